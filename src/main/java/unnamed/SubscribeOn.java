package unnamed;

public final class SubscribeOn<T> extends Observable<T> {
    public final OnSubscribe<T> source;
    public final CompletableSource scheduler;

    public SubscribeOn(OnSubscribe<T> source, CompletableSource scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // The observer is wrapped together with the scheduler before the source sees it.
        this.source.subscribe(new SerialSubscriber(this.scheduler, observer));
    }
}

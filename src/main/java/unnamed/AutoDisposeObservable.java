package unnamed;

public final class AutoDisposeObservable<T> extends Observable<T> {
    public final OnSubscribe<T> source;
    public final CompletableSource scope;

    public AutoDisposeObservable(OnSubscribe<T> source, CompletableSource scope) {
        this.source = source;
        this.scope = scope;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // The observer is wrapped together with the scope before the source sees it.
        this.source.subscribe(new AutoDisposingObserver(this.scope, observer));
    }
}

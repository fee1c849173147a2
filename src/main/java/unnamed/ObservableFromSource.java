package unnamed;

/**
 * Observable.wrap's view of a plain OnSubscribe source.
 */
public final class ObservableFromSource<T> extends Observable<T> {
    public final OnSubscribe<T> source;

    public ObservableFromSource(OnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}

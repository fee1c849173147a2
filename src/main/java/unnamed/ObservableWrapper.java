/*
 * Turns an OnSubscribe source into a Completable. Each subscriber gets an ObserverWrapper that
 * ignores items and forwards only subscription, error and completion to the ResultListener, and
 * disposing the wrapper disposes the upstream Disposable.
 */
package unnamed;

public final class ObservableWrapper extends Completable {
    public final OnSubscribe source;

    public ObservableWrapper(OnSubscribe onSubscribe) {
        source = onSubscribe;
    }

    @Override
    public void subscribeActual(ResultListener observer) {
        source.subscribe(new ObserverWrapper<>(observer));
    }

    public static final class ObserverWrapper<T> implements Observer<T>, Disposable {
        public final ResultListener downstream;
        public Disposable disposable;

        public ObserverWrapper(final ResultListener observer) {
            downstream = observer;
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
            // It is stored before downstream.onSubscribe runs, so that a dispose called from the
            // downstream during that call reaches a non-null upstream.
            this.disposable = disposable;
            downstream.onSubscribe(this);
        }

        /**
         * Items are dropped, because only termination is passed on.
         */
        @Override
        public void onNext(final T value) {
        }

        @Override
        public void onError(final Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            disposable.dispose();
        }
    }
}

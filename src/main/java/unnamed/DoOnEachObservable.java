package unnamed;

/**
 * Observable.doOnEach: runs the callbacks on each signal before passing it on.
 */
public final class DoOnEachObservable<T> extends AbstractUpstreamObservable<T, T> {
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Action onAfterTerminate;

    public DoOnEachObservable(OnSubscribe<T> source, Consumer<? super T> onNext,
                              Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
        super(source);
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new DoOnEachObserver<>(observer, onNext, onError, onComplete, onAfterTerminate));
    }

    public static final class DoOnEachObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final Consumer<? super T> onNext;
        public final Consumer<? super Throwable> onError;
        public final Action onComplete;
        public final Action onAfterTerminate;
        public Disposable upstream;
        public boolean done;

        public DoOnEachObserver(Observer<? super T> downstream, Consumer<? super T> onNext,
                                Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
            this.downstream = downstream;
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper2.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                ErrorHandler.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            try {
                onError.accept(t);
            } catch (Throwable e) {
                ErrorHandler.throwIfFatal(e);
                t = new CompositeException(t, e);
            }
            downstream.onError(t);
            afterTerminate();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            try {
                onComplete.run();
            } catch (Throwable e) {
                ErrorHandler.throwIfFatal(e);
                onError(e);
                return;
            }
            done = true;
            downstream.onComplete();
            afterTerminate();
        }

        public void afterTerminate() {
            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                ErrorHandler.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}

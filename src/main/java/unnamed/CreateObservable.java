package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observable.create: the action gets an emitter; what it emits reaches the observer until the
 * emitter ends with onError or onComplete, or the observer disposes it.
 */
public final class CreateObservable<T> extends Observable<T> {
    public final SubscribeAction<T> source;

    public CreateObservable(SubscribeAction<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        CreateEmitter<T> parent = new CreateEmitter<>(observer);
        observer.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            ErrorHandler.throwIfFatal(ex);
            parent.onError(ex);
        }
    }

    public static final class CreateEmitter<T> extends AtomicBoolean implements TypedListener<T>, Disposable {
        public final Observer<? super T> observer;

        public CreateEmitter(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onNext(T t) {
            if (t == null) {
                onError(new NullPointerException("onNext called with a null value."));
                return;
            }
            if (!isDisposed()) {
                observer.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (t == null) {
                t = new NullPointerException("onError called with a null Throwable.");
            }
            // After the end or a dispose the error has no observer left, so it goes to RxPlugins.
            if (compareAndSet(false, true)) {
                observer.onError(t);
            } else {
                RxPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (compareAndSet(false, true)) {
                observer.onComplete();
            }
        }

        @Override
        public void dispose() {
            set(true);
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}

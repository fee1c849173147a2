package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Emits the one value of Observable.just, then completes, unless disposed first.
 */
public final class ScalarEmitter<T> extends AtomicBoolean implements Disposable, Runnable {
    public final Observer<? super T> observer;
    public final T value;

    public ScalarEmitter(Observer<? super T> observer, T value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        if (!get()) {
            observer.onNext(value);
            if (compareAndSet(false, true)) {
                observer.onComplete();
            }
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

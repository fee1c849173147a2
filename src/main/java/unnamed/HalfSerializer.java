package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serializes one thread's onNext calls with a terminal signal that may come from another thread
 * (the AutoDispose scope ending): a terminal signal that arrives during onNext is delivered by the
 * onNext thread once that call returns.
 */
public final class HalfSerializer {

    /**
     * @return true if a terminal signal was delivered after the value
     */
    public static <T> boolean onNext(Observer<? super T> observer, T value, AtomicInteger wip, AtomicReference<Throwable> error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = ErrorTerminator.terminate(error);
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
                return true;
            }
        }
        return false;
    }

    public static void onError(Observer<?> observer, Throwable ex, AtomicInteger wip, AtomicReference<Throwable> error) {
        if (ErrorTerminator.addError(error, ex)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(ErrorTerminator.terminate(error));
            }
        } else {
            RxPlugins.onError(ex);
        }
    }

    public static void onComplete(Observer<?> observer, AtomicInteger wip, AtomicReference<Throwable> error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = ErrorTerminator.terminate(error);
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }
}

package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper2 implements Disposable {

    DISPOSED;

    /**
     * Sets the content of the AtomicReference to DISPOSED.
     * @param atomic the atomic reference to hold on to a Disposable
     * @return true if succeeded
     */
    public static boolean disposeReference(AtomicReference<Disposable> atomic) {
        Disposable current = atomic.get();
        if (current != DISPOSED) {
            current = atomic.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the Disposable is the globally shared
     * DISPOSED enum instance.
     * @param d the disposable to check, null allowed
     * @return true if the Disposable is the shared DISPOSED instance.
     */
    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /**
     * Atomically sets the Disposable in the field if the old contents was null.
     * @param atomic the target atomic reference
     * @param next the Disposable to set, not null
     * @return true if successful
     */
    public static boolean setOnce(AtomicReference<Disposable> atomic, Disposable next) {
        Objects.requireNonNull(next, "d is null");
        if (!atomic.compareAndSet(null, next)) {
            next.dispose();
            if (atomic.get() != DISPOSED) {
                reportDoubleSet();
            }
            return false;
        }
        return true;
    }

    public static void reportDoubleSet() {
        RxPlugins.onError(new IllegalStateFailure("Disposable already set!"));
    }

    /**
     * Checks that {@code next} is not null and {@code current} is still null;
     * otherwise disposes {@code next} where needed and reports the error.
     *
     * @param current the Disposable already set, null allowed
     * @param next the Disposable to set
     * @return true if {@code current} was null and {@code next} was not null
     */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            reportDoubleSet();
            return false;
        }
        return true;
    }

    @Override
    public void dispose() {
        // deliberately no-op
    }

}

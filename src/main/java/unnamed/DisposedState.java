package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposedState implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
        // deliberately ignored
    }

    /**
     * Atomically switch to the disposed state and dispose of the underlying Disposable.
     *
     * @param container the target container to terminate
     * @return true if the caller successfully terminated the container
     */
    public static boolean replaceWithDisposed(AtomicReference<Disposable> container) {
        // The plain read skips the atomic write once disposed; getAndSet then lets exactly one
        // caller dispose the previous value and get true.
        Disposable d = container.get();
        if (d != DISPOSED) {
            d = container.getAndSet(DISPOSED);
            if (d != DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return true;
            }
        }
        return false;
    }

}

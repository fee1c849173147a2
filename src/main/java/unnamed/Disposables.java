package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposables.fromRunnable: a Disposable that runs its action once, on the first dispose.
 */
public final class Disposables {
    public static Disposable fromRunnable(Runnable run) {
        final AtomicReference<Runnable> action = new AtomicReference<>(run);
        return new Disposable() {
            @Override
            public void dispose() {
                Runnable r = action.getAndSet(null);
                if (r != null) {
                    r.run();
                }
            }

            @Override
            public boolean isDisposed() {
                return action.get() == null;
            }
        };
    }
}

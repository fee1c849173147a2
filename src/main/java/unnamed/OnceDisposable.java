/*
 * Disposable whose onDispose runs at most once: directly when dispose is called on the main
 * thread, otherwise scheduled on MainThreadExecutors.mainExecutor().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OnceDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of any concurrent callers through; later calls do
        // nothing.
        if (disposed.compareAndSet(false, true)) {
            if (CommonUtils2.isMainThread()) {
                onDispose();
            } else {
                MainThreadExecutors.mainExecutor().schedule(this::onDispose);
            }
        }
    }

    public abstract void onDispose();
}

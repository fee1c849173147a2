/*
 * Keeps the upstream Disposable in an atomic reference. onStart runs only when
 * DisposableHelper2.setOnce reports success, and dispose passes that reference to
 * DisposableHelper2.disposeReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableHolder implements ResultListener, Disposable {

    public final AtomicReference<Disposable> disposable;

    public DisposableHolder() {
        this.disposable = new AtomicReference<>();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper2.setOnce(disposable, d)) {
            onStart();
        }
    }

    public void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper2.disposeReference(disposable);
    }
}

/*
 * Container that holds disposables and disposes each one once when it is itself disposed. Adds and
 * removes check the volatile disposed flag, then check it again under the instance lock, so any
 * addition made after disposal is disposed at once instead of being stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable2 implements Disposable, EntityMatcher {
    /**
     * The set of disposables.
     */

    public DisposableSet<Disposable> disposables;

    /**
     * Indicates if this container is disposed.
     */
    public volatile boolean disposed;

    /**
     * Removes the disposable and disposes it only if it was in the set; returns false without
     * disposing when it is absent or the container is already disposed.
     */
    @Override
    public boolean isValid(Disposable disposable) {
        if (isExpired(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Adds the disposable and returns true, creating the set on first use. If the container is
     * already disposed, including when dispose takes the lock first, the argument is disposed and
     * false is returned.
     */
    @Override
    public boolean isPending(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new DisposableSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    /**
     * Removes without disposing; returns true only when the disposable was actually in the set.
     */
    @Override
    public boolean isExpired(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            DisposableSet<Disposable> set = disposables;
            if (set != null && set.remove(disposable)) {
                return true;
            }

            return false;
        }
    }

    /**
     * Keeps disposing after a failure. Each error goes to throwIfFatal and is then collected. A
     * single error is rethrown through propagate, and two or more become one CompositeException.
     * Example: with three entries where only the second throws, the third is still disposed and
     * that one error is rethrown.
     */
    public void disposeAll(DisposableSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        // The instanceof test skips any key that is not a Disposable, including null slots.
        for (Object o : set.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    ErrorHandler.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ErrorHandler.propagate(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Returns true if this container has been disposed.
     *
     * @return true if this container has been disposed
     */
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * The flag is set and the set detached under the lock, but disposal runs outside it, so the
     * entries' own dispose code never runs while this lock is held; repeat calls return early.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        DisposableSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }
}

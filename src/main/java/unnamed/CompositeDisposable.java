/*
 * Holds Disposables that are released together: isPending adds one, isExpired removes one without
 * disposing it, isValid removes and disposes it, and dispose releases all of them once. The
 * volatile disposed flag is checked without locking, then checked again under synchronized (this)
 * before the list is touched. After disposal, anything passed to isPending is disposed at once
 * instead of being stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, EntityMatcher {

    /**
     * Read without the lock as a fast path and set only inside synchronized (this), so once true
     * it stays true.
     */
    public volatile boolean disposed;
    /**
     * Created lazily on the first add and set to null on dispose, so null means either nothing was
     * added yet or the container is already disposed.
     */
    public List<Disposable> disposables;

    @Override
    public boolean isValid(Disposable disposable) {
        // The item is disposed only when isExpired actually removed it, so a Disposable that was
        // never added, or was already removed, is left alone.
        if (isExpired(disposable)) {
            disposable.dispose();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isPending(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> list = disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // if disposed or just transitioned to disposed
        disposable.dispose();
        return false;
    }

    @Override
    public boolean isExpired(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            // LinkedList.remove drops only the first equal entry, so an item added twice needs two
            // removals.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Disposes every item of the list and rethrows the collected
     * Throwables once all items were disposed.
     * 
     * @param disposables the list of Disposables to dispose, null ignored
     */
    public void disposeAll(List<Disposable> disposables) {
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable d : disposables) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                // Each error is collected rather than thrown so the remaining items are still
                // disposed.
                ErrorHandler.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // A single failure is rethrown through ErrorHandler.propagate, while two or more are
            // wrapped together in a CompositeException.
            if (errors.size() == 1) {
                throw ErrorHandler.propagate(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag and the list are swapped under the lock, so a concurrent isPending sees
            // disposed and disposes its own item; the detached list is then disposed outside the
            // lock.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }
}

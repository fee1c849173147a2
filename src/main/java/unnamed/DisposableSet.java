package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The set CompositeDisposable2 keeps its disposables in: add, remove, and keys() to walk them.
 */
public final class DisposableSet<T> {
    public final Set<T> items = new HashSet<>();

    public boolean add(T value) {
        return items.add(value);
    }

    public boolean remove(T value) {
        return items.remove(value);
    }

    public Object[] keys() {
        return items.toArray();
    }
}

package unnamed;

/**
 * A plain queue: offer, poll, isEmpty, clear (BoundedQueue, IndexedQueue).
 */
public interface BasicQueue<T> {
    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}

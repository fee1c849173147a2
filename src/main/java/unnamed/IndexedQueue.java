/*
 * Extends BasicQueue with a mapping from a sequence to an int index.
 */
package unnamed;

public interface IndexedQueue<T> extends BasicQueue<T> {
    int toIndex(int sequence);
}

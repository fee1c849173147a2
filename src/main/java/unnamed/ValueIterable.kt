/*
 * Declares a covariant source that hands out an iterator over its values.
 */
package unnamed

public interface ValueIterable<out T> {
    public fun iterator(): Iterator<T>
}

/*
 * Declares an internal generic interface exposing one read-only value of type T.
 */
package unnamed

internal interface ValueHolder<T> {
    public val value: T
}

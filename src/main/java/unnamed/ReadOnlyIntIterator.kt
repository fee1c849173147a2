/*
 * Adapts a primitive nextInt to Iterator<Int>: subclasses supply nextInt, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

public abstract class ReadOnlyIntIterator : MutableIterator<Int>, KMappedMarker {
    override fun next(): Int = nextInt()

    abstract fun nextInt(): Int

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}

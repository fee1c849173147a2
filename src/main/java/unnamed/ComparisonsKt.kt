/*
 * Orders nullable comparables with null first, so compareNullable(null, 5) returns -1;
 * naturalOrder delegates to the standard library comparator.
 */
package unnamed

fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b as Any)
}

public fun <T: Comparable<T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder()

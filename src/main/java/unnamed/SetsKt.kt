package unnamed

public fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()

// Replaces empty and single-element sets with their compact read-only forms.
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> {
    return when (size) {
        0 -> emptySet()
        // One element becomes a singleton set; larger sets are returned as-is.
        1 -> setOf(iterator().next())
        else -> this
    }
}

package unnamed

public fun <T> emptySet(): Set<T> = EmptySet

// Replaces empty and single-element sets with their compact read-only forms.
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> {
    return when (size) {
        0 -> emptySet()
        // One element becomes a singleton set; larger sets are returned as-is.
        1 -> iterator().next().toSingletonSet()
        else -> this
    }
}

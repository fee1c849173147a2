/*
 * Shared read-only map with no entries; Nothing as value type lets it serve as an empty Map of any
 * value type.
 */
package unnamed

import java.io.Serializable

public object EmptyMap : Map<Any?, Nothing>, Serializable {
    private const val serialVersionUID: Long = 8246714829545688274L

    /**
     * Deserialization substitutes this return value, keeping one instance.
     */
    private fun readResolve(): Any = EmptyMap

    /**
     * Equals any empty Map; hash 0 matches an empty map's zero sum of entry hashes.
     */
    public override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "{}"

    public override val size: Int get() = 0
    public override fun isEmpty(): Boolean = true
    public override fun containsKey(key: Any?): Boolean = false
    public override fun containsValue(value: Nothing): Boolean = false
    public override fun get(key: Any?): Nothing? = null
    public override val keys: Set<Nothing> get() = emptySet()
    public override val values: Collection<Nothing> get() = emptyList()
    public override val entries: Set<Map.Entry<Any?, Nothing>> get() = emptySet()
}

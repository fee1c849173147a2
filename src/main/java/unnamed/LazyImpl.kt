/*
 * Computes a value on first read and caches it, using the EmptyHolder sentinel rather than null so
 * that a computed null still counts as initialized.
 */
package unnamed

import java.io.Serializable

class LazyImpl<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = EmptyHolder

    /**
     * Serialization forces computation and writes lazyOf(value) in place of this object.
     */
    private fun writeReplace(): Any = lazyOf(value)

    override fun isInitialized(): Boolean = _value !== EmptyHolder

    // Runs the initializer on first access and drops it afterwards
    override val value: T
        get() {
            if (_value === EmptyHolder) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

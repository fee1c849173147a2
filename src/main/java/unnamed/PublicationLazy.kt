/*
 * Computes a value lazily on first read and lets several threads run the initializer at once. A
 * compare-and-set on storedValue keeps only the first result, so readers then get that one value.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class PublicationLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    @JvmField
    var initializer: (() -> T)? = initializer

    // field name is looked up by valueUpdater
    @Volatile
    @JvmField
    var storedValue: Any? = EmptyHolder

    override val value: T
        get() {
            val _value = storedValue
            if (_value !== EmptyHolder) {
                return _value as T
            }

            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue()
                // If another thread stored its value first, the CAS fails, this result is dropped
                // and the stored winner is returned below.
                if (valueUpdater.compareAndSet(this, EmptyHolder, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            return storedValue as T
        }

    override fun isInitialized(): Boolean = storedValue !== EmptyHolder

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializes as an already-initialized Lazy holding the value, forcing initialization if
     * needed.
     */
    private fun writeReplace(): Any = lazyOf(value)

    companion object {
        @JvmField
        val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(PublicationLazy::class.java, Any::class.java, "storedValue")
    }
}

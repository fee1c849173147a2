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
    var OooO0OO: Any? = EmptyHolder.INSTANCE

    override val value: T
        get() {
            val _value = OooO0OO
            // EmptyHolder marks the unset state, so a computed null is still cached.
            if (_value !== EmptyHolder.INSTANCE) {
                return _value as T
            }

            val initializerValue = initializer
            if (initializerValue != null) {
                // Several threads may run the initializer at once; only the first compare-and-set
                // stores its value, and the others return that stored value below.
                val newValue = initializerValue()
                if (valueUpdater.compareAndSet(this, EmptyHolder.INSTANCE, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            return OooO0OO as T
        }

    fun isInitialized(): Boolean = OooO0OO !== EmptyHolder.INSTANCE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and writes only the value.
     */
    private fun writeReplace(): Any = SerializedValue(value)

    companion object {
        @JvmField
        val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(PublicationLazy::class.java, Any::class.java, "OooO0OO")
    }
}

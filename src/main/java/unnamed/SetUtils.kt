/*
 * Wraps Collections.singleton to give an immutable one-element set, allowing null.
 */
package unnamed

import java.util.Collections

open class SetUtils {
    companion object {
        @JvmStatic
        fun <T> singleton2(value: T): Set<T> {
            val set = Collections.singleton(value)
            return set
        }
    }
}

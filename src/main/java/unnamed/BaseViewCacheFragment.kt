/*
 * Requires every concrete ViewCacheFragment subclass to report whether it is ready.
 */
package unnamed

abstract class BaseViewCacheFragment : ViewCacheFragment() {

    abstract fun isReady(): Boolean

}

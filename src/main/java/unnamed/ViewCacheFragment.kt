/*
 * A Fragment base class that keeps a map of views keyed by Int and clears it when its view is
 * destroyed.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment

abstract class ViewCacheFragment : Fragment() {

    @JvmField
    var viewCache: MutableMap<Int,View> = LinkedHashMap()

    init {
        javaClass.simpleName
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clearing after super.onDestroyView drops the cached views, so stale references are not kept
     * past the view lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

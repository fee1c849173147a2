package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View

/** Told when the soft keyboard opens or closes over an activity. */
interface KeyboardListener {
    fun onKeyboardShown()
    fun onKeyboardHidden()
}

/**
 * Watches the activity's visible height: the keyboard counts as shown while it hides more than a
 * quarter of the window, and the listener hears each change.
 */
object SoftKeyboardWatcher {
    @JvmStatic
    fun attach(activity: Activity, listener: KeyboardListener) {
        val root: View = activity.window.decorView
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val nowShown = root.height - visible.height() > root.height / 4
            if (nowShown != shown) {
                shown = nowShown
                if (shown) listener.onKeyboardShown() else listener.onKeyboardHidden()
            }
        }
    }
}

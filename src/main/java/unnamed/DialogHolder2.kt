/*
 * Inflates the DialogQlTypeBinding layout and wraps its root in a DialogFactory dialog.
 */
package unnamed

import android.app.Activity

class DialogHolder2(val activity: Activity) {
    val binding = DialogQlTypeBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(binding.root)

}

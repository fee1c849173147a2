/*
 * Inflates a layout binding, then builds a dialog around its root view.
 */
package unnamed

import android.app.Activity

class DialogHolder3(private val activity: Activity) {
   val binding = DialogRegisterTypeBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(binding.root)
}

/*
 * Inflates the dialog layout for an activity and wraps its root in a dialog from DialogFactory.
 */
package unnamed

import android.app.Activity

class DialogHolder(act: Activity) {
    val binding: DialogGxTypeBinding = DialogGxTypeBinding.inflate(act.layoutInflater)
    val dialog = DialogFactory.createDialog(binding.root)

}

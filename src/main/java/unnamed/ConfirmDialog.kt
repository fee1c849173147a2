/*
 * A confirmation dialog whose content view is inflated from NormalTipDialogBinding and handed to
 * DialogFactory.createDialog. Callers chain the setters to fill in the title, subtitle, message
 * and button text, and tapping the positive button dismisses the dialog.
 */
package unnamed

import android.app.Activity
import android.view.View

class ConfirmDialog(act: Activity, cancellable: Boolean) {

    val binding: NormalTipDialogBinding = NormalTipDialogBinding.inflate(act.layoutInflater)
    val dialog = DialogFactory.createDialog(act, binding.getRoot(), cancellable)

    init {
        // The positive button's only action is to dismiss the dialog; the clicked view is passed
        // along but not used.
        binding.positiveButton.setOnClickListener { view -> dismissDialog(this, view)  }
    }

    /**
     * Each setter returns this, so calls can be chained, for example setTitle(a).setMessage(b).
     */
    fun setTitle(content: String): ConfirmDialog {
        binding.titleView.text = content
        return this
    }

    fun setSubtitle(content: String): ConfirmDialog {
        binding.subtitleView.text = content
        return this
    }

    fun setPositiveText(content: String): ConfirmDialog {
        binding.positiveButton.text = content
        return this
    }

    fun setMessage(content: String): ConfirmDialog {
        binding.messageView.text = content
        return this
    }

    companion object {

        private fun dismissDialog(confirmDialog: ConfirmDialog, view: View?) {
            confirmDialog.dialog.dismiss()
        }
    }
}

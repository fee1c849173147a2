package unnamed

import android.app.Activity

/**
 * A message with cancel and confirm buttons. Cancel closes it; the caller sets the text and the
 * confirm click.
 */
class CommonTipDialog(activity: Activity) {
    val binding: DialogCommonTipBinding = DialogCommonTipBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(activity, binding.root, true)

    init {
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
    }
}

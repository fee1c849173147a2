package unnamed

import android.app.Activity

/**
 * Asks for one of photo, video or voice; the caller sets each option's click.
 */
class ChoiceDialog(activity: Activity) {
    val binding: DialogChoiceBinding = DialogChoiceBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(activity, binding.root, true)

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}

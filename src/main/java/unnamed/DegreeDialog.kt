package unnamed

import android.app.Activity

/**
 * The bottom picker of the accepted degree (接受尺度) on the profile editors: three options.
 */
class DegreeDialog(activity: Activity) {
    val binding: DialogJscdTypeBinding = DialogJscdTypeBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(binding.root)
}

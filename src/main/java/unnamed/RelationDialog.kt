package unnamed

import android.app.Activity

/**
 * The bottom picker of the relation asked for (关系要求) on the profile editors: two options.
 */
class RelationDialog(activity: Activity) {
    val binding: DialogYqTypeBinding = DialogYqTypeBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(binding.root)
}

package unnamed

import android.app.Activity

/**
 * Tells the user the diamonds are not enough; confirm opens the diamond recharge list.
 */
class RechargeTipDialog(activity: Activity) {
    val binding: DialogCommonTipBinding = DialogCommonTipBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(activity, binding.root, true)

    init {
        binding.tvContent.text = "您当前钻石不足，是否立即充值？"
        binding.tvConfirm.text = "立即充值"
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            RouterHub.getInstance().build("/ui/user/GifListActivity").navigation()
            dialog.dismiss()
        }
    }
}

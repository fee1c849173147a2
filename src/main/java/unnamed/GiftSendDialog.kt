package unnamed

import android.app.Activity
import com.sydatra.ttcc.bean.LoginBean

/**
 * Offers to send the given gift; the caller sets the send click.
 */
class GiftSendDialog(activity: Activity, gift: LoginBean) {
    val binding: DialogGiftSendBinding = DialogGiftSendBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(activity, binding.root, true)

    init {
        binding.tvContent.text = "赠送「${gift.name ?: ""}」即可陪伴"
    }
}

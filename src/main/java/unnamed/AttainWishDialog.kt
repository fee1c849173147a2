package unnamed

import android.app.Activity
import com.sydatra.ttcc.eventmessage.ImAttainWishEvent

/**
 * Shows a received wish and its gift; cancel closes it, the caller sets the confirm click that
 * fulfils the wish.
 */
class AttainWishDialog(activity: Activity) {
    val binding: DialogAttainWishBinding = DialogAttainWishBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(activity, binding.root, true)

    init {
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
    }

    fun setEvent(event: ImAttainWishEvent) {
        binding.tvContent.text = "${event.bean.content ?: ""}\n礼物：${event.bean.giftName ?: ""}"
    }
}

/*
 * Backs a RecyclerView list of GatheringMessage items. Each row shows the sender's avatar,
 * nickname, content and send time, plus an unread marker. Tapping a row marks that message as read
 * in GatheringMessageStore and opens a chat with the sender through ChartActivity.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.ttcc.im.message.GatheringMessage
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity

/**
 * messages is a public var, so the list can be swapped or edited from outside; getItemCount and
 * onBindViewHolder read it directly.
 */
class GatheringAdapter(
    var messages: ArrayList<GatheringMessage> = ArrayList()
) : RecyclerView.Adapter<GatheringAdapter.GatheringViewHolder>() {

    inner class GatheringViewHolder(val binding: GatheringItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onBindViewHolder(holder: GatheringViewHolder, position: Int) {
        val message = messages[position]
        val binding = holder.binding
        ImageLoader.loadImage(message.sendIcon, binding.ivAvatar)
        binding.tvName.setText(message.sendNick)
        binding.tvContent.setText(message.content)
        /**
         * The unread marker is shown only when isRead is exactly 0; any other value hides it with
         * GONE, which also frees its space.
         */
        binding.tvUnread.setVisibility(if (message.isRead == 0) View.VISIBLE else View.GONE)
        /**
         * sendTime is converted to a Long before formatting, so "MM-dd HH:mm" renders as month-day
         * hour:minute.
         */
        binding.tvTime.setText(DateFormatter.format(
        message
            .sendTime.toLong(), "MM-dd HH:mm"))
        /**
         * The listener is set again on every bind, so a recycled row always opens the chat for the
         * message it currently shows.
         */
        binding.getRoot().setOnClickListener { view -> onMessageClick(message, binding, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatheringViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding: GatheringItemBinding = GatheringItemBinding.inflate(LayoutInflater.from(parent
            .getContext()), parent, false)
        return GatheringViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    companion object {
        /**
         * The message is marked as read before the chat is opened, with "0" and "" passed as the
         * last two arguments.
         */
        private fun onMessageClick(message: GatheringMessage, binding: GatheringItemBinding, view: View?) {
            GatheringMessageStore.instance.markAsRead(message)
            ChartActivity.startChat(binding.getRoot().getContext(), message.sendUserID,
                message.sendNick, "0", "")
        }
    }
}

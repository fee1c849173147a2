package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.eventmessage.ImAttainWishEvent;
import com.sydatra.ttcc.eventmessage.ImRefreshItemEvent;
import com.sydatra.ttcc.im.message.ImWishMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;

/**
 * 心愿消息 item of the chat: the wish text and its gift. Tapping a received wish posts
 * ImAttainWishEvent, which ChartActivity answers by offering to fulfil it with the gift.
 */
public class ChatMessageProvider extends BaseMessageItemProvider<ImWishMessage> {

    public ChatMessageProvider() {
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.im_item_wish, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImWishMessage content,
                                             UiMessage message, int position, List<UiMessage> messages,
                                             IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.tv_wish_content, content.content);
        holder.setText(R.id.tv_wish_gift, content.giftName);
        holder.getView(R.id.ll_wish_bg).setOnClickListener(v -> {
            HashMap<String, String> expansion = message.getMessage().getExpansion() == null
                    ? new HashMap<>() : new HashMap<>(message.getMessage().getExpansion());
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                EventBus.getDefault().post(new ImAttainWishEvent(content,
                        new ImRefreshItemEvent(position, message.getMessage().getUId(), expansion)));
            }
        });
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ImWishMessage content, UiMessage message, int position,
                               List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImWishMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImWishMessage content) {
        return new SpannableString("[心愿]");
    }
}

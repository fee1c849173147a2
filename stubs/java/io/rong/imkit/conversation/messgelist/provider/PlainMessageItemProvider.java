// Stand-in for RongCloud IM kit, not the vendor's code: the kit's own rows for the message types that
// the app has no provider for (text, notices, places and any other content), as plain text.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

public class PlainMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
    private final Class<? extends MessageContent> type;

    /** Rows for contents of this type; notices are centred, without portrait or bubble. */
    public PlainMessageItemProvider(Class<? extends MessageContent> type) {
        this.type = type;
        if (type == InformationNotificationMessage.class) {
            mConfig.centerInHorizontal = true;
            mConfig.showPortrait = false;
            mConfig.showContentBubble = false;
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return type.isInstance(messageContent);
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        if (mConfig.centerInHorizontal) {
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
        } else {
            text.setTextColor(Color.BLACK);
        }
        return new ViewHolder(parent.getContext(), text);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content,
                                             UiMessage uiMessage, int position, List<UiMessage> list,
                                             IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.itemView).setText(textOf(content));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position,
                               List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        return new SpannableString(textOf(content));
    }

    private static String textOf(MessageContent content) {
        if (content instanceof TextMessage) {
            return String.valueOf(((TextMessage) content).getContent());
        }
        if (content instanceof InformationNotificationMessage) {
            return String.valueOf(((InformationNotificationMessage) content).getContent());
        }
        if (content instanceof LocationMessage) {
            return "[位置] " + ((LocationMessage) content).getPoi();
        }
        return "[" + content.getClass().getSimpleName() + "]";
    }
}

// Stand-in for RongCloud IM kit (io.rong.imkit.conversation.MessageListAdapter), not the vendor's code:
// written from the app's calls.
package io.rong.imkit.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * The rows of a conversation. Each row is the sender's portrait, the content that the message's
 * provider draws (in a bubble, if the provider wants one) and, under the current user's own
 * messages, the read state.
 */
public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> implements IViewProviderListener<UiMessage> {
    private List<UiMessage> data = new ArrayList<>();
    // a row's view type is the index of its provider here
    private final List<BaseMessageItemProvider<?>> viewTypes = new ArrayList<>();

    public List<UiMessage> getData() {
        return data;
    }

    public void setData(List<UiMessage> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseMessageItemProvider<?> provider = RongConfigCenter.conversationConfig()
                .findMessageProvider(data.get(position).getMessage().getContent());
        int type = viewTypes.indexOf(provider);
        if (type < 0) {
            viewTypes.add(provider);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout line = new LinearLayout(context);
        line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        line.setPadding(size / 4, size / 4, size / 4, size / 4);
        ImageView left = new ImageView(context);
        ImageView right = new ImageView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        TextView readState = new TextView(context);
        readState.setTextSize(10);
        readState.setTextColor(Color.GRAY);
        column.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(readState);
        line.addView(left, new LinearLayout.LayoutParams(size, size));
        line.addView(column, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        line.addView(right, new LinearLayout.LayoutParams(size, size));
        BaseMessageItemProvider<?> provider = viewTypes.get(viewType);
        ViewHolder content = provider.onCreateMessageContentViewHolder(bubble, viewType);
        bubble.addView(content.itemView);
        return new RowHolder(context, line, provider, content, left, right, bubble, readState);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RowHolder row = (RowHolder) holder;
        UiMessage uiMessage = data.get(position);
        Message message = uiMessage.getMessage();
        Context context = row.getContext();
        MessageItemProviderConfig config = row.provider.getConfig();
        boolean send = uiMessage.getMessageDirection() == Message.MessageDirection.SEND;
        ((LinearLayout) row.itemView).setGravity(config.centerInHorizontal ? Gravity.CENTER_HORIZONTAL
                : send ? Gravity.END : Gravity.START);

        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        boolean portrait = config.showPortrait && !config.centerInHorizontal;
        ImageView shown = send ? row.right : row.left;
        row.left.setVisibility(portrait && !send ? View.VISIBLE : View.GONE);
        row.right.setVisibility(portrait && send ? View.VISIBLE : View.GONE);
        if (portrait && sender != null && sender.getPortraitUri() != null) {
            Glide.with(shown).load(sender.getPortraitUri()).into(shown);
        }
        shown.setOnClickListener(v -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            if (listener != null) {
                listener.onUserPortraitClick(context, message.getConversationType(), sender, message.getSenderUserId());
            }
        });

        if (config.showContentBubble) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
            bubble.setColor(send ? Color.parseColor("#9EEA6A") : Color.WHITE);
            row.bubble.setBackground(bubble);
        } else {
            row.bubble.setBackground(null);
        }
        row.readState.setVisibility(config.showReadState && send ? View.VISIBLE : View.GONE);
        row.readState.setText(message.getSentStatus() == Message.SentStatus.READ ? "已读" : "未读");

        // set before the provider binds, so a click listener of its own on the same view wins
        row.content.itemView.setOnClickListener(v -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            if (listener == null || !listener.onMessageClick(context, v, message)) {
                row.provider.click(row.content, uiMessage, row.getBindingAdapterPosition(), data, this);
            }
        });
        row.provider.bind(row.content, row, uiMessage, position, data, this);
    }

    private static class RowHolder extends ViewHolder {
        final BaseMessageItemProvider<?> provider;
        final ViewHolder content;
        final ImageView left;
        final ImageView right;
        final LinearLayout bubble;
        final TextView readState;

        RowHolder(Context context, View itemView, BaseMessageItemProvider<?> provider, ViewHolder content,
                  ImageView left, ImageView right, LinearLayout bubble, TextView readState) {
            super(context, itemView);
            this.provider = provider;
            this.content = content;
            this.left = left;
            this.right = right;
            this.bubble = bubble;
            this.readState = readState;
        }
    }
}

// Stand-in for RongCloud IM kit (io.rong.imkit.config.ConversationListConfig), not the vendor's code:
// written from the app's calls.
package io.rong.imkit.config;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.KitResources;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * The conversation list's rows, from the app's layout rc_conversationlist_item (ids
 * rc_conversation_portrait, rc_conversation_title, rc_conversation_content, rc_conversation_date,
 * rc_conversation_unread; the views that are there are filled).
 */
public class ConversationListConfig {
    private final ProviderManager<BaseUiConversation> providerManager = new ProviderManager<BaseUiConversation>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            View row = LayoutInflater.from(context).inflate(KitResources.layout(context, "rc_conversationlist_item"),
                    parent, false);
            return new ViewHolder(context, row);
        }

        @Override
        public void bindViewHolder(ViewHolder holder, BaseUiConversation item) {
            Context context = holder.getContext();
            Conversation conversation = item.mCore;
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            setText(holder, "rc_conversation_title",
                    user != null && user.getName() != null ? user.getName() : conversation.getTargetId());
            setText(holder, "rc_conversation_content", conversation.getLatestMessage() == null ? ""
                    : RongConfigCenter.conversationConfig().findMessageProvider(conversation.getLatestMessage())
                    .summary(context, conversation.getLatestMessage()));
            setText(holder, "rc_conversation_date", DateFormat.format("MM-dd HH:mm", conversation.getSentTime()));
            TextView unread = holder.getView(KitResources.id(context, "rc_conversation_unread"));
            if (unread != null) {
                int count = conversation.getUnreadMessageCount();
                unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                unread.setText(count > 99 ? "99+" : String.valueOf(count));
            }
            ImageView portrait = holder.getView(KitResources.id(context, "rc_conversation_portrait"));
            if (portrait != null && user != null && user.getPortraitUri() != null) {
                Glide.with(portrait).load(user.getPortraitUri()).into(portrait);
            }
        }

        private void setText(ViewHolder holder, String idName, CharSequence text) {
            TextView view = holder.getView(KitResources.id(holder.getContext(), idName));
            if (view != null) {
                view.setText(text);
            }
        }
    };

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providerManager;
    }
}

/*
 * Extends the conversation list adapter to change each row after the base binding: it shows or
 * hides the conversation tag view based on the latest message, and colors the content text by
 * unread count. Item view type and view-holder creation only delegate to the base class.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydatra.ttcc.ui.activity.group.DynamicInfoMessage;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

public class ConversationTagAdapter extends ConversationListAdapter {

    public ConversationTagAdapter() {
        super();
        // Uses the provider manager from the global conversation list config, so rows render with
        // the configured providers.
        mProviderManager = RongConfigCenter.conversationListConfig().getProviderManager();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 处理拓展字段处理显示会话标签的优化
        if(mDataList.get(position).mCore.getLatestMessage()!=null) {
            // Reads the extra string of the latest message. The visibility is only updated when a
            // latest message exists.
            String content = mDataList.get(position).mCore.getLatestMessage().getExtra();
            UiDialogUtils.logWarning("extra==>"+content);
            // Java's && binds tighter than ||, so the tag shows when the extra contains the marker
            // text in a private chat, or when the latest message is a DynamicInfoMessage of any
            // conversation type.
            if (!TextUtils.isEmpty(content) && content.contains("日记消息") && mDataList.get(position).mCore.getConversationType() == Conversation.ConversationType.PRIVATE
                    || mDataList.get(position).mCore.getLatestMessage() instanceof DynamicInfoMessage) {
                holder.setVisible(R.id.rc_conversation_tags, true);
            } else {
                // Hidden explicitly because recycled holders may keep visibility from an earlier
                // row.
                holder.setVisible(R.id.rc_conversation_tags, false);
            }
        }

        // 如果有未读消息就让消息变红
        if (mDataList.get(position).mCore.getUnreadMessageCount()>0){
            ((TextView)holder.getView(io.rong.callkit.R.id.rc_conversation_content)).setTextColor(holder.getContext().getResources().getColor(com.sydatra.ttcc.R.color.red_end));
        }else {
            ((TextView)holder.getView(io.rong.callkit.R.id.rc_conversation_content)).setTextColor(holder.getContext().getResources().getColor(io.rong.imkit.R.color.rc_auxiliary_color));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}

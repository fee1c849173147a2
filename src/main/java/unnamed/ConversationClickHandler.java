package unnamed;

import android.content.Context;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Taps in a chat: a tapped portrait opens that user's page, except on the system chat (page type
 * "2"), whose other side is no user. Message taps keep the kit's own handling.
 */
public class ConversationClickHandler implements RongIM.ConversationClickListener {
    public final String pageType;

    public ConversationClickHandler(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId) {
        if ("2".equals(pageType) || user == null) {
            return false;
        }
        RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", user.getUserId()).navigation();
        return true;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }
}

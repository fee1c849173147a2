// Stand-in for RongCloud IM kit (io.rong.imkit.RongIM), not the vendor's code: written from the app's calls.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * The UI kit's entry: the signed-in user, user info, sending (through {@link IMCenter}) and the
 * current user's messages and unread counts from the in-memory IM.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    /** What taps on a message row do before the kit's own handling. */
    public interface ConversationClickListener {
        /** A user's portrait was tapped; true when handled. */
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        /** A message was tapped; true when handled (the row's own handling is then skipped). */
        boolean onMessageClick(Context context, View view, Message message);
    }

    private static volatile ConversationClickListener conversationClickListener;

    private String quietHoursStart;
    private int quietHoursSpanMinutes;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    /** The signed-in user: the side of the IM that is shown and that sends. */
    public void setCurrentUserInfo(UserInfo info) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(info);
        LocalMessageStore.get().setCurrentUserId(info == null ? null : info.getUserId());
    }

    /** Signs the user out of the IM; the messages stay for the next sign-in. */
    public void logout() {
        LocalMessageStore.get().setCurrentUserId(null);
    }

    public void refreshUserInfoCache(UserInfo info) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(info);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    /** Notifications stay silent from startTime ("HH:mm:ss") for spanMinutes minutes each day. */
    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        if (startTime == null || !startTime.matches("\\d{2}:\\d{2}:\\d{2}") || spanMinutes <= 0 || spanMinutes >= 1440) {
            if (callback != null) {
                LocalMessageStore.post(() -> callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        synchronized (this) {
            quietHoursStart = startTime;
            quietHoursSpanMinutes = spanMinutes;
        }
        if (callback != null) {
            LocalMessageStore.post(callback::onSuccess);
        }
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        synchronized (this) {
            quietHoursStart = null;
            quietHoursSpanMinutes = 0;
        }
        if (callback != null) {
            LocalMessageStore.post(callback::onSuccess);
        }
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Integer> callback) {
        int count = LocalMessageStore.get().getUnreadCount(type, targetId);
        if (callback != null) {
            LocalMessageStore.post(() -> callback.onSuccess(count));
        }
    }

    /** Up to count of the newest messages, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  RongIMClient.ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /**
     * Up to count messages older than the one with oldestMessageId (-1: from the newest), newest
     * first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> all = LocalMessageStore.get().getMessages(type, targetId);
        Collections.reverse(all);
        List<Message> page = new ArrayList<>();
        for (Message m : all) {
            if (page.size() >= count) {
                break;
            }
            if (oldestMessageId < 0 || m.getMessageId() < oldestMessageId) {
                page.add(m);
            }
        }
        if (callback != null) {
            LocalMessageStore.post(() -> callback.onSuccess(page));
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }
}

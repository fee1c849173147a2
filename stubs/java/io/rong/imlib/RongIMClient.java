// Stand-in for RongCloud IM (io.rong.imlib.RongIMClient), not the vendor's code: written from the app's calls.
package io.rong.imlib;

import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The IM client. Messages live in {@link LocalMessageStore}, in memory; callbacks run on the main
 * thread.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The app's own message types: only registered ones can be sent. */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        LocalMessageStore.get().registerTypes(types);
    }

    public enum ErrorCode {
        PARAMETER_ERROR, MESSAGE_NOT_FOUND, EXPANSION_NOT_ALLOWED
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface MessageExpansionListener {
        /** Another user changed the expansion of a message the current user holds. */
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keys, Message message);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /**
         * @param left messages still queued behind this one (0 here: the in-memory IM hands them
         *             over one by one)
         * @return whether the listener consumed the message
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private MessageExpansionListener expansionListener;

    /** Sends without the UI kit's interceptor. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, type, content);
        if (content != null && !LocalMessageStore.get().isRegistered(content)) {
            if (callback != null) {
                LocalMessageStore.post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        LocalMessageStore.get().send(message, true, callback);
    }

    /**
     * Merges the entries into the expansion of every copy of the message with this UId. The message
     * must have been sent with expansion allowed.
     */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        ErrorCode error = LocalMessageStore.get().updateExpansion(messageUId, expansion);
        LocalMessageStore.post(() -> {
            if (callback == null) {
                return;
            }
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(error);
            }
        });
    }

    /**
     * Keeps the listener for changes that other users make; the current user's own changes are
     * reported to the caller of {@link #updateMessageExpansion} instead.
     */
    public void setMessageExpansionListener(MessageExpansionListener listener) {
        expansionListener = listener;
    }

    /**
     * The typing state is shown only on the other user's screen, which this in-memory IM has not:
     * nothing to do here.
     */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean changed = LocalMessageStore.get().markRead(type, targetId);
        if (callback != null) {
            LocalMessageStore.post(() -> callback.onSuccess(changed));
        }
    }
}

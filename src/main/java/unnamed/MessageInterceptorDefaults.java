/*
 * Forwards the callback-taking interceptOnInsertOutgoingMessage to the interceptor's five-argument
 * method.
 */
package unnamed;

import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public final class MessageInterceptorDefaults {

    /**
     * The callback is neither invoked nor passed on; the result comes only from the interceptor.
     */
    public static boolean $default$interceptOnInsertOutgoingMessage(MessageInterceptor messageInterceptor, Conversation.ConversationType conversationType, String targetId, Message.SentStatus status, MessageContent content, long sentTime, RongIMClient.ResultCallback callback) {
        return messageInterceptor.interceptOnInsertOutgoingMessage(conversationType, targetId, status, content, sentTime);
    }
}

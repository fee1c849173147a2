// Stand-in for RongCloud IM kit (io.rong.imkit.MessageInterceptor), not the vendor's code: written
// from the app's calls.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The app's say in what the UI kit sends and receives. Each method returns true to stop the step
 * it is asked about.
 */
public interface MessageInterceptor {
    /** A message is about to be sent; true drops it. */
    boolean interceptOnSendMessage(Message message);

    /** A sent message is about to be stored on this side; true keeps it out of the conversation. */
    boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType type, String targetId,
                                             Message.SentStatus sentStatus, MessageContent content, long sentTime);

    /** A message has been sent; the return value is not used. */
    boolean interceptOnSentMessage(Message message);

    /** A received message is about to be stored; true keeps it out of the conversation. */
    boolean interceptOnInsertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                             Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime);

    /** A message has arrived; true keeps it from the receive listeners. */
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);
}

/*
 * Holds an empty static default for the received-status-change callback, so calling it does
 * nothing.
 */
package unnamed;

import io.rong.imkit.ConversationEventListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public final class ConversationListenerDefaults {
    public static void $default$onMessageReceivedStatusChange(ConversationEventListener conversationEventListener, int i, Conversation.ConversationType conversationType, String str, Message.ReceivedStatus receivedStatus) {
    }
}

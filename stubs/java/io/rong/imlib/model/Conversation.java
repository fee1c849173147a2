// Stand-in for RongCloud IM (io.rong.imlib.model.Conversation), not the vendor's code: written from the app's calls.
package io.rong.imlib.model;

import java.util.Locale;

/**
 * One conversation of the current user, as the in-memory IM sums it up from its messages.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM;

        /** The type's name in lower case ("private"), as conversation links carry it. */
        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;
    private final long sentTime;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, MessageContent latestMessage,
                        long sentTime, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.sentTime = sentTime;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}

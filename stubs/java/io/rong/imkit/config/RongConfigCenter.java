// Stand-in for RongCloud IM kit (io.rong.imkit.config.RongConfigCenter), not the vendor's code:
// written from the app's calls.
package io.rong.imkit.config;

/** The kit's settings for the conversation and the conversation list. */
public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST;
    }
}

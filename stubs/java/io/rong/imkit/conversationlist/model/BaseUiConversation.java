// Stand-in for RongCloud IM kit (io.rong.imkit.conversationlist.model.BaseUiConversation), not the
// vendor's code: written from the app's calls.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

/** A conversation as one row of the conversation list shows it. */
public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }
}

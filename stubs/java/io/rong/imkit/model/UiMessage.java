// Stand-in for RongCloud IM kit (io.rong.imkit.model.UiMessage), not the vendor's code: written from the app's calls.
package io.rong.imkit.model;

import java.util.HashMap;

import io.rong.imlib.model.Message;

/** A message as one row of the conversation list shows it. */
public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public String getExtra() {
        return message.getExtra();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getUId() {
        return message.getUId();
    }

    public void setExpansion(HashMap<String, String> expansion) {
        message.setExpansion(expansion);
    }
}

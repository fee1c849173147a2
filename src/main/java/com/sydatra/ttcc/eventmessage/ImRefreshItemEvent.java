package com.sydatra.ttcc.eventmessage;

import java.util.HashMap;

/**
 * Asks the conversation list to redraw one message: its list index, its UId and the expansion
 * to put on it.
 */
public class ImRefreshItemEvent {
    public int index;
    public String msgId;
    public HashMap<String, String> expansion;

    public ImRefreshItemEvent(int index, String msgId, HashMap<String, String> expansion) {
        this.index = index;
        this.msgId = msgId;
        this.expansion = expansion;
    }
}

package com.sydatra.ttcc.eventmessage;

/**
 * Posted when a received photo-exchange request is tapped: its list index and message UId.
 */
public class IMExchangePicEvent {
    public int index;
    public String msgId;

    public IMExchangePicEvent(int index, String msgId) {
        this.index = index;
        this.msgId = msgId;
    }
}

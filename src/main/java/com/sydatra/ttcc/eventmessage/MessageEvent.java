package com.sydatra.ttcc.eventmessage;

/**
 * The EventBus event that EvBusUtils.postMsg sends: a payload and the tag that says what it is.
 */
public class MessageEvent {
    public Object eventMsg;
    public int tagid;

    public MessageEvent(Object eventMsg, int tagid) {
        this.eventMsg = eventMsg;
        this.tagid = tagid;
    }

    public Object getEventMsg() {
        return eventMsg;
    }

    public int getTagid() {
        return tagid;
    }
}

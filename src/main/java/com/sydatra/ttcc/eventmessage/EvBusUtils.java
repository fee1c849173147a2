package com.sydatra.ttcc.eventmessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a payload with its tag as a MessageEvent on the default EventBus.
 */
public class EvBusUtils {

    public static void postMsg(Object msg, int tag) {
        EventBus.getDefault().post(new MessageEvent(msg, tag));
    }
}

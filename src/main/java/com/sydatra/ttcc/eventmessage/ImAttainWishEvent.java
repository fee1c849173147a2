package com.sydatra.ttcc.eventmessage;

import com.sydatra.ttcc.im.message.ImWishMessage;

/**
 * Posted when a received wish is tapped: the wish message and the refresh event of its list item.
 */
public class ImAttainWishEvent {
    public ImWishMessage bean;
    public ImRefreshItemEvent msgEvent;

    public ImAttainWishEvent(ImWishMessage bean, ImRefreshItemEvent msgEvent) {
        this.bean = bean;
        this.msgEvent = msgEvent;
    }
}

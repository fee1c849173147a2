package com.sydatra.ttcc.bean;

/**
 * @Note 礼物兑换成功后发出的事件
 */
public class EvGiftMsg {
    public String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }
}

package com.sydatra.ttcc.bean;

import io.rong.imkit.model.UiMessage;

/**
 * @Note 阅后即焚消息的点击事件
 */
public class RxDestroyMsg {
    public String rid;
    public String userid;
    public UiMessage message;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setMessage(UiMessage message) {
        this.message = message;
    }
}

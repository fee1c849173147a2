package com.sydatra.ttcc.bean;

import io.rong.imkit.model.UiMessage;

/**
 * @Note 聊天里动态消息的点赞、打赏点击事件
 */
public class RxDynamic {
    public String tid;
    public UiMessage message;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setMessage(UiMessage message) {
        this.message = message;
    }
}

package com.sydatra.ttcc.bean;

/**
 * @Note 支付成功后发出的事件
 */
public class PayMsg {
    public String type;
    public String payType;
    public String otherId;
    public boolean success;
    public String indentId;

    public PayMsg(String type, String payType, String otherId, boolean success) {
        this.type = type;
        this.payType = payType;
        this.otherId = otherId;
        this.success = success;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }
}

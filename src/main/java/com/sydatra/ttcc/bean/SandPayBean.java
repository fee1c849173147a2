package com.sydatra.ttcc.bean;

/**
 * @Note 杉德支付下单结果，整体转成 JSON 交给收银台
 */
public class SandPayBean {
    public String productCode;
}

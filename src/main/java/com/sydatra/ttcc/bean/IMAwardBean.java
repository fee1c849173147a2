package com.sydatra.ttcc.bean;

/**
 * @Note 陪伴奖励
 */
public class IMAwardBean {
    public String content;
    public String icon;
    public int integral;//所需陪伴值
    public int price;//礼物价值（钻石）
}

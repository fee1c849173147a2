package com.sydatra.ttcc.bean;

/**
 * @Note 签到奖励的一天
 */
public class SignInBean {
    public String icon;
    public String content;
}

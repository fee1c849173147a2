package com.sydatra.ttcc.bean;

/**
 * @Note 钻石和余额
 */
public class BalanceBean {
    public int dia;
    public String money;
}

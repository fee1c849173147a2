package com.sydatra.ttcc.bean;

/**
 * @Note 收入账单的一条记录
 */
public class UserIncomeBean {
    public String userheads;
    public String price;//带符号的金额
    public String createTime;
    public int contentType;//1..7 收入来源
}

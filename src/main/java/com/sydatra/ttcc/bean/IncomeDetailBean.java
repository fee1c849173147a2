package com.sydatra.ttcc.bean;

/**
 * @Note 收入汇总
 */
public class IncomeDetailBean {
    public String sumYesterday;
    public String sumToDay;
    public String sumThisMonth;
}

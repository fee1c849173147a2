package com.sydatra.ttcc.bean;

/**
 * @Note 钻石账单的一条记录
 */
public class DiamondListBean {
    public String content;
    public int diaNum;//带符号的钻石数
    public String createTime;
}

package com.sydatra.ttcc.bean;

/**
 * @Note 亲密关系列表的一条记录
 * The row of HomeListFragment's list (ListAdapter) shows the user's avatar, the text and the SM role.
 */
public class IntimacyBean {
    public String userheads;
    public String content;
    public String sm;
}

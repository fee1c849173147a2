package com.sydatra.ttcc.bean;

/**
 * @Note 钻石账单的一条记录
 * Callers only pass it through as a list element, so it declares no fields.
 */
public class DiamondListBean {
}

package com.sydatra.ttcc.bean;

/**
 * @Note 亲密关系列表的一条记录
 * Callers only name it as the reply type, so it declares no fields.
 */
public class IntimacyBean {
}

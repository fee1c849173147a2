/*
 * Serializable holder of common request fields, all public and mutable; only sysNum, mobile and
 * comeFrom start with non-null or non-zero defaults, and every other field stays null or 0 until
 * set.
 */
package com.sydatra.ttcc.bean;

import java.io.Serializable;

/**
 * @Note 公共请求字段数据内容
 */
public class CustomModel implements Serializable {
    public CustomModel() {
    }

    public String userId;
    public String trendsId;
    public String pwd;
    /**
     * 应用版本
     */
    public int appVersion;
    /**
     * 手机系统号
     */
    public String sysNum = "7";
    /**
     * 操作编号
     */
    public String code;
    public int mobile = 2;
    /**
     * 用户的token
     */
    public String token;

    public String action;

    public String id;
    public String targetId;
    public String otherId;
    public String comeFrom = "43";
    public String type;
    public String sign;
    public String giftId;
}

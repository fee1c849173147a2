package com.sydatra.ttcc.bean;

import java.util.List;

/**
 * @Note 红包任务提交结果
 */
public class RedPackTaskBean {
    public String money;
    public List<RedPacketsMedia> redPacketsMediaList;

    public List<RedPacketsMedia> getRedPacketsMediaList() {
        return redPacketsMediaList;
    }
}

package com.sydatra.ttcc.bean;

/**
 * @Note 红包任务的状态
 */
public class RedPackInfoBean {
    public int isGet;//1 可做 2 已领取 3 待确认
    public int playType;//2 语音 3 视频 4 图片

    public int getPlayType() {
        return playType;
    }

    public int isGet() {
        return isGet;
    }
}

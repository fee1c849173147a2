package com.sydatra.ttcc.bean;

/**
 * @Note 动态红包的点击事件
 */
public class RxEgeMsg {
    public String id;
    public int isGet;
    public DynamicBean dynamicBean;

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public void setDynamicBean(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }
}

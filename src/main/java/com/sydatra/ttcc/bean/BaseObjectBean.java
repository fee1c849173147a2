package com.sydatra.ttcc.bean;

/**
 * @Note 接口返回的统一外层：status、msg、data
 * tag is not part of the reply: presenters set it to tell their views which request a result
 * belongs to.
 */
public class BaseObjectBean<T> {
    public int status;
    public String msg;
    public T data;
    public int tag;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}

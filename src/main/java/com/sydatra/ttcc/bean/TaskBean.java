package com.sydatra.ttcc.bean;

import java.io.Serializable;

/**
 * @Note 陪伴任务
 */
public class TaskBean implements Serializable {
    public String type;
    public String task;
    public int isOk;//1 已完成
    public String integral;
    public String duration;
    public String detail;
    public String secondNum;//剩余秒数
}

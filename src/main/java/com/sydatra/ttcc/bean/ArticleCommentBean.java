package com.sydatra.ttcc.bean;

/**
 * @Note 文章评论
 */
public class ArticleCommentBean {
    public String id;
    // "0" for a top-level comment, as the server sends it and as one written here stays unless it replies
    public String parentId = "0";
    public String superId = "0";
    public String content;
    public long createTime;
    public String nick;
    public String replyNick;
    public String userheads;
    public int sex;
    public int age;
    public String definition;
    public int vipState;
    public int wealthHide;
    public int wealthOrCharm;
    public int action;//1 已点赞

    public String getParentId() {
        return parentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getNick() {
        return nick;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public String getUserheads() {
        return userheads;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getDefinition() {
        return definition;
    }

    public int getVipState() {
        return vipState;
    }

    public int getWealthHide() {
        return wealthHide;
    }

    public int getWealthOrCharm() {
        return wealthOrCharm;
    }

    public int getAction() {
        return action;
    }
}

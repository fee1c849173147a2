package com.sydatra.ttcc.bean;

/**
 * @Note 登录页展示的用户条目
 */
public class LoginItem {
    public int avatar;//头像资源
    public int age;
    public String city;
    public String tag;

    public int getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getTag() {
        return tag;
    }
}

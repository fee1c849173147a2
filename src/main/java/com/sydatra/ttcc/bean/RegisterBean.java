package com.sydatra.ttcc.bean;

/**
 * @Note 注册资料
 * One instance is shared by the registration screens (RegisterBaseActivty.registerBean) and sent
 * as the registration request.
 */
public class RegisterBean {
    public String phoneNum;
    public String password;
    public String checkCode;
    public String nick;
    public int sex;
    public int age;
    public String province;
    public String city;
    public String userHeads;
    public String headBucket;
    public String headKey;
    public String wechatNum;
    public String wechatState;
    public String qq;
    public String name;
    public String cardNum;
    public String idCardImg;
    public String idCardImgBucket;
    public String idCardImgKey;
    public String definition;
    public String degree;
    public String concern;
    public String circleTime;
    public String relationShip;
    public String ask;
    public String isPractice;
    public int comeFrom;
    public String mobile;
    public String sysNum;
    public String equipmentId;
    public String sign;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUserHeads() {
        return userHeads;
    }

    public void setUserHeads(String userHeads) {
        this.userHeads = userHeads;
    }

    public void setHeadBucket(String headBucket) {
        this.headBucket = headBucket;
    }

    public void setHeadKey(String headKey) {
        this.headKey = headKey;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public void setWechatState(String wechatState) {
        this.wechatState = wechatState;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public void setIdCardImgBucket(String idCardImgBucket) {
        this.idCardImgBucket = idCardImgBucket;
    }

    public void setIdCardImgKey(String idCardImgKey) {
        this.idCardImgKey = idCardImgKey;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

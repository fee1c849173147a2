package com.sydatra.ttcc.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * @Note 登录用户和用户资料
 * Login, refresh and profile replies fill appUser, userDesc and userQrCode; card, order and balance
 * replies fill the flat fields. Serializable because PrefsStore keeps it with ObjectOutputStream and
 * screens pass it in Intents, so every nested type is Serializable too.
 */
public class LoginBean implements Serializable {
    public AppUser appUser;
    public UserDesc userDesc;
    public UserQrCode userQrCode;
    public String id;
    public String userId;
    public String nick;
    public String name;
    public int sex;
    public int age;
    public String userheads;
    public String img;
    public String xiaoImg;
    public String codeImg;
    public String cardId;
    public String addr;
    public String province;
    public String city;
    public String cityCode;
    public String site;
    public String latitude;
    public String longitude;
    public int distance;
    public long onlineTime;
    public int isOnline;
    public String createTime;
    public String activityTime;
    public String bodyHeight;
    public String bodyWeight;
    public String hobby;
    public String signature;
    public String likeType;
    public String myType;
    public String makeFiendSkill;
    public String otherInfo;
    public String voice;
    public String voiceBucket;
    public String voiceKey;
    public int voiceTime;
    public String video;
    public String authVideoUrl;
    public String carBrandImg;
    public String phone;
    public int isAuth2;
    public int isEnroll;
    public int isPay;//相册付费状态
    public int hasAttention;
    public int freeWatchAlbum;
    public int freeWatchWechat;
    public int dia;
    public String money;
    public String position;//今日可提现
    public List<Albums> albums;
    public List<UserVideosBean> userVideos;
    public List<DynamicBean> trends;
    public DynamicBean xingGetTrendsVO;
    public List<BaseBean> list;
    public LoginBean redPackets;
    public LoginBean enrollUserCode;
    public List<TaskBean> relationTasks;
    public int integral;//陪伴值
    public int wealthOrCharm;
    public String sid;
    public List<ClockIn> clockIns;
    public int clockInDay;//连续打卡天数
    public String orderString;//支付宝下单串
    public String indentId;//订单号
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;

    public AppUser getAppUser() {
        return appUser;
    }

    public UserDesc getUserDesc() {
        return userDesc;
    }

    public UserQrCode getUserQrCode() {
        return userQrCode;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getXiaoImg() {
        return xiaoImg;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public String getCardId() {
        return cardId;
    }

    public String getAddr() {
        return addr;
    }

    public String getProvince() {
        return province;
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

    public String getSite() {
        return site;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getDistance() {
        return distance;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getBodyHeight() {
        return bodyHeight;
    }

    public String getBodyWeight() {
        return bodyWeight;
    }

    public String getHobby() {
        return hobby;
    }

    public String getSignature() {
        return signature;
    }

    public String getLikeType() {
        return likeType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getMakeFiendSkill() {
        return makeFiendSkill;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceBucket() {
        return voiceBucket;
    }

    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }

    public String getVoiceKey() {
        return voiceKey;
    }

    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getVideo() {
        return video;
    }

    public String getAuthVideoUrl() {
        return authVideoUrl;
    }

    public String getCarBrandImg() {
        return carBrandImg;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsAuth2() {
        return isAuth2;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    public int getIsPay() {
        return isPay;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public int getFreeWatchAlbum() {
        return freeWatchAlbum;
    }

    public int getFreeWatchWechat() {
        return freeWatchWechat;
    }

    public int getDia() {
        return dia;
    }

    public String getMoney() {
        return money;
    }

    public String getPosition() {
        return position;
    }

    public List<Albums> getAlbums() {
        return albums;
    }

    public List<UserVideosBean> getUserVideos() {
        return userVideos;
    }

    public List<DynamicBean> getTrends() {
        return trends;
    }

    public DynamicBean getXingGetTrendsVO() {
        return xingGetTrendsVO;
    }

    public List<BaseBean> getList() {
        return list;
    }

    public LoginBean getRedPackets() {
        return redPackets;
    }

    public LoginBean getEnrollUserCode() {
        return enrollUserCode;
    }

    public String getIndentId() {
        return indentId;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * 用户基本信息
     */
    public static class AppUser implements Serializable {
        public String id;
        public String token;
        public String nick;
        public int sex;
        public int age;
        public String userheads;
        public String phoneNum;
        public String province;
        public String city;
        public String cityCode;
        public String constellation;
        public String job;
        public String wechatNum;
        public int wechatState;
        public String qq;
        public int vipState;
        public int vipLv;
        public int scale;//会员进度
        public int diamondNum;
        public int registerPay;
        public int isCarPay;
        public int send;
        public int signNum;//累计签到天数
        public int isSign;//1 今天已签到

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getUserheads() {
            return userheads;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getWechatNum() {
            return wechatNum;
        }

        public int getWechatState() {
            return wechatState;
        }

        public void setWechatState(int wechatState) {
            this.wechatState = wechatState;
        }

        public String getQq() {
            return qq;
        }

        public int getVipState() {
            return vipState;
        }

        public void setVipState(int vipState) {
            this.vipState = vipState;
        }

        public int getVipLv() {
            return vipLv;
        }

        public int getScale() {
            return scale;
        }

        public int getDiamondNum() {
            return diamondNum;
        }

        public void setDiamondNum(int diamondNum) {
            this.diamondNum = diamondNum;
        }

        public int getRegisterPay() {
            return registerPay;
        }

        public int getIsCarPay() {
            return isCarPay;
        }

        public void setIsCarPay(int isCarPay) {
            this.isCarPay = isCarPay;
        }

        public void setSend(int send) {
            this.send = send;
        }
    }

    /**
     * 用户资料：认证状态、身高体重、隐私开关、打招呼内容
     */
    public static class UserDesc implements Serializable {
        public int authRealPhoto;
        public int authVideo;
        public int authVoice;
        public int authWechat;
        public int authIdCard;
        public int authCar;
        public int hide;
        public int bodyHeight;
        public int bodyWeight;
        public String education;
        public String label;
        public String definition;
        public String concern;
        public String circleTime;
        public String degree;
        public String relationShip;
        public String sayHelloTxt;
        public String sayHelloVoice;
        public int wealthHide;
        public int positionHide;
        public int vipHide;
        public int matchingOff;

        public int getAuthRealPhoto() {
            return authRealPhoto;
        }

        public int getAuthVideo() {
            return authVideo;
        }

        public void setAuthVideo(int authVideo) {
            this.authVideo = authVideo;
        }

        public int getAuthVoice() {
            return authVoice;
        }

        public void setAuthVoice(int authVoice) {
            this.authVoice = authVoice;
        }

        public int getAuthWechat() {
            return authWechat;
        }

        public void setAuthWechat(int authWechat) {
            this.authWechat = authWechat;
        }

        public int getAuthIdCard() {
            return authIdCard;
        }

        public int getAuthCar() {
            return authCar;
        }

        public int getHide() {
            return hide;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public int getBodyHeight() {
            return bodyHeight;
        }

        public int getBodyWeight() {
            return bodyWeight;
        }

        public String getEducation() {
            return education;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * 用户名片
     */
    public static class UserQrCode implements Serializable {
        public String id;
        public String cardId;
        public String img;
        public String xiaoImg;
        public String hobby;
        public String likeType;
        public String myType;
        public String makeFiendSkill;
        public String signature;
        public String voice;
        public String voiceBucket;
        public String voiceKey;
        public String voiceTime;

        public String getId() {
            return id;
        }

        public String getCardId() {
            return cardId;
        }

        public String getImg() {
            return img;
        }

        public String getXiaoImg() {
            return xiaoImg;
        }

        public String getHobby() {
            return hobby;
        }

        public String getLikeType() {
            return likeType;
        }

        public String getMyType() {
            return myType;
        }

        public String getMakeFiendSkill() {
            return makeFiendSkill;
        }

        public String getSignature() {
            return signature;
        }

        public String getVoice() {
            return voice;
        }

        public String getVoiceBucket() {
            return voiceBucket;
        }

        public String getVoiceKey() {
            return voiceKey;
        }

        public String getVoiceTime() {
            return voiceTime;
        }
    }

    /**
     * 陪伴打卡的一个阶段：打满 day 天可领取 content（图标 icon）
     */
    public static class ClockIn implements Serializable {
        public int day;
        public String content;
        public String icon;
    }
}

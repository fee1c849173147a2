package com.sydatra.ttcc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Note 通用的数据条目：用户列表项、礼物、地区、横幅、价格配置和全局配置都用它
 * Each reply fills only the fields it carries; the rest stay null, 0 or false. Serializable because
 * PrefsStore keeps it with ObjectOutputStream and a chosen gift travels in an Intent.
 */
public class BaseBean implements Serializable {
    public String id;
    public String userId;
    public String nick;
    public String name;
    public int sex;
    public int age;
    public String headImage;
    public String headerUri;
    public String userheads;
    public String userHand;
    public String province;
    public String city;
    public int distance;
    public long onlineTime;
    public long visitorTime;
    public String createTime;
    public String updateTime;
    public int vipLv;
    public int vipState;
    public int scoreLv;
    public int authRealPhoto;
    public int authVideo;
    public int albumNum;
    public int wechatState;
    public String wechatNum;
    public String qqnum;
    public int isMutual;//1 互相关注
    public int otherTag;//所在列表的类型
    public int action;
    public boolean check;
    public String typeStr;
    public int state;
    public int count;
    public int todayCount;
    public int connect;
    public String content;
    public String msgContent;
    public String otherId;
    public String otherNick;
    public String otherHead;
    public String otherAge;
    public int otherSex;
    public String image;
    public String img;
    public String imgBucket;
    public String imgKey;
    public String giftName;
    public String giftImage;
    public int price;
    public int diaNum;
    public List<String> real;//省份下的城市
    public String title;
    public int noticeType;
    public String noticeUrl;
    public String sysUserName;
    public String label;
    public String signature;
    public String definition;
    public String concern;
    public String seekRelation;
    public int wealthOrCharm;
    public int wealthHide;
    public int vipHide;
    public int positionHide;
    public ArrayList<String> trendImages;
    public int payState;
    public int isSendLocation;//1 聊天里可发送位置
    public int openDaTing;
    public String regBgImgStr;
    public int versionCode;//最新版本号（appVersion/getLastVersion）
    public int globalScale;
    public int sayHelloPrice;
    public int unlockChatPirice;
    public int lookWechatDia;
    public int lookWechatVipDia;
    public int lookWomenPhotoDia;
    public int lookWomenPhotoVipDia;
    public int minDraw;
    public int womenDrawRmb;
    public int vipWomenDrawRmb;
    public int activityGet;
    public int svip;
    public int halfMonthVip;
    public int monthVip;
    public int quarterVip;
    public int halfMonthVipFreeDia;
    public int monthVipFreeDia;
    public int quarterVipFreeDia;
    public int isOnline;
    public String why;
    public int isPopup;
    public String popupWechat;
    public String popupContent;
    public String qiniuDomainName;
    public int isAuthIdCard;
    public int isFollowVip;
    public int newVipRed;
    public int newRegisterRed;
    public int aliPayState;
    public int wechatPayState;
    public int activity2002Max;
    public int showBiao;
    public String useH5RegImg;
    public String inviteStr1;
    public String manHowPlay;
    public String womenHowPlay;
    public String mayunUserStrCall;
    public String mayunUserStrCallBack;
    public String vipBannerImg;
    public String vipPrivilegeImg;
    public int vipDayNum1;
    public int vipDayNum2;
    public int vipDayNum3;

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

    public String getHeadImage() {
        return headImage;
    }

    public String getHeaderUri() {
        return headerUri;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getUserHand() {
        return userHand;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getDistance() {
        return distance;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getVipLv() {
        return vipLv;
    }

    public int getVipState() {
        return vipState;
    }

    public int getScoreLv() {
        return scoreLv;
    }

    public int getAuthRealPhoto() {
        return authRealPhoto;
    }

    public int getAuthVideo() {
        return authVideo;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public int getWechatState() {
        return wechatState;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public String getQqnum() {
        return qqnum;
    }

    public int getIsMutual() {
        return isMutual;
    }

    public void setIsMutual(int isMutual) {
        this.isMutual = isMutual;
    }

    public int getOtherTag() {
        return otherTag;
    }

    public void setOtherTag(int otherTag) {
        this.otherTag = otherTag;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public boolean isCheck() {
        return check;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public int getState() {
        return state;
    }

    public int getCount() {
        return count;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public int getConnect() {
        return connect;
    }

    public String getContent() {
        return content;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public String getOtherHead() {
        return otherHead;
    }

    public String getOtherAge() {
        return otherAge;
    }

    public int getOtherSex() {
        return otherSex;
    }

    public String getImage() {
        return image;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getPrice() {
        return price;
    }

    public int getDiaNum() {
        return diaNum;
    }

    public List<String> getReal() {
        return real;
    }

    public int getOpenDaTing() {
        return openDaTing;
    }

    public String getRegBgImgStr() {
        return regBgImgStr;
    }

    public int getGlobalScale() {
        return globalScale;
    }

    public int getSayHelloPrice() {
        return sayHelloPrice;
    }

    public int getUnlockChatPirice() {
        return unlockChatPirice;
    }

    public int getLookWechatDia() {
        return lookWechatDia;
    }

    public int getLookWechatVipDia() {
        return lookWechatVipDia;
    }

    public int getLookWomenPhotoDia() {
        return lookWomenPhotoDia;
    }

    public int getLookWomenPhotoVipDia() {
        return lookWomenPhotoVipDia;
    }

    public int getMinDraw() {
        return minDraw;
    }

    public int getWomenDrawRmb() {
        return womenDrawRmb;
    }

    public int getVipWomenDrawRmb() {
        return vipWomenDrawRmb;
    }

    public int getActivityGet() {
        return activityGet;
    }

    public int getSvip() {
        return svip;
    }

    public int getHalfMonthVip() {
        return halfMonthVip;
    }

    public int getMonthVip() {
        return monthVip;
    }

    public int getQuarterVip() {
        return quarterVip;
    }

    public int getHalfMonthVipFreeDia() {
        return halfMonthVipFreeDia;
    }

    public int getMonthVipFreeDia() {
        return monthVipFreeDia;
    }

    public int getQuarterVipFreeDia() {
        return quarterVipFreeDia;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getIsPopup() {
        return isPopup;
    }

    public String getPopupWechat() {
        return popupWechat;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public String getQiniuDomainName() {
        return qiniuDomainName;
    }

    public int getIsAuthIdCard() {
        return isAuthIdCard;
    }

    public int getIsFollowVip() {
        return isFollowVip;
    }

    public int getNewVipRed() {
        return newVipRed;
    }

    public int getNewRegisterRed() {
        return newRegisterRed;
    }

    public int getAliPayState() {
        return aliPayState;
    }

    public int getWechatPayState() {
        return wechatPayState;
    }

    public int getActivity2002Max() {
        return activity2002Max;
    }

    public String getUseH5RegImg() {
        return useH5RegImg;
    }

    public String getInviteStr1() {
        return inviteStr1;
    }

    public String getManHowPlay() {
        return manHowPlay;
    }

    public String getWomenHowPlay() {
        return womenHowPlay;
    }

    public String getMayunUserStrCall() {
        return mayunUserStrCall;
    }

    public String getMayunUserStrCallBack() {
        return mayunUserStrCallBack;
    }

    public String getVipBannerImg() {
        return vipBannerImg;
    }

    public String getVipPrivilegeImg() {
        return vipPrivilegeImg;
    }

    public int getVipDayNum1() {
        return vipDayNum1;
    }

    public int getVipDayNum2() {
        return vipDayNum2;
    }

    public int getVipDayNum3() {
        return vipDayNum3;
    }
}

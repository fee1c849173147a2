// Stand-in for the app's backend (not the real server), used by tests and the start command:
// the in-memory state its handlers answer from. A test may change any of it directly.
package com.sydatra.ttcc.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class State {

    /** Users by id. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** What globalConfig/get answers; the app keeps it as Global.getGlobalConfig(). */
    public final GlobalConfig config = new GlobalConfig();
    private int nextUserId = 10001;

    /** A new user has no VIP (vipState 1) and no diamonds. */
    public User newUser(String phone) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.phone = phone;
        user.token = UUID.randomUUID().toString();
        users.put(user.id, user);
        return user;
    }

    public static class User {
        public String id;
        public String phone;
        public String nick;
        public int sex;
        public String token;
        public int vipState = 1;
        public int diamondNum = 0;
    }

    /**
     * The global config. Field names are the JSON keys behind the getters the app calls on
     * Global.getGlobalConfig() (and on PrefsStore.getGlobalInfo(), the same bean kept in prefs).
     * The values are a working server's for a fresh account: features and pay methods open, no
     * forced popup, paywalls in force. Empty texts and images leave the app's own defaults.
     */
    public static class GlobalConfig {
        /** 1 shows the service-WeChat dialog in place of most actions. */
        public int isPopup = 0;
        public String popupWechat = "";
        public String popupContent = "";
        /** 1 makes following a user VIP-only. */
        public int isFollowVip = 0;
        /** VIP level needed before a contact can be viewed without the VIP-unlock dialog (2 = 会员). */
        public int newVipRed = 2;
        /** 1 shows the WeChat button in chat. */
        public int newRegisterRed = 1;
        /** Global.isOnline(): 1 = live, diamond prices apply. */
        public int isOnline = 1;
        /** 0 hides that pay method. */
        public int aliPayState = 1;
        public int wechatPayState = 1;
        /** 2 sends every order to Sandpay. */
        public int payState = 1;
        /** 1 shows the ID-card verification row. */
        public int isAuthIdCard = 1;
        /** 1 shows the article tab. */
        public int openDaTing = 1;
        /** 1 shows the send-location button in chat. */
        public int isSendLocation = 1;
        /** 1 warns before chatting with an offline user. */
        public int activity2002Max = 0;
        /** 2 shows the rotating chat tips held in useH5RegImg ("A|B"). */
        public int showBiao = 1;
        public String useH5RegImg = "";
        /** Text shown over an empty home list. */
        public String why = "";
        /** Days of the three VIP packages. */
        public int vipDayNum1 = 7;
        public int vipDayNum2 = 30;
        public int vipDayNum3 = 90;
        public String vipBannerImg = "";
        public String vipPrivilegeImg = "";
        public String manHowPlay = "";
        public String womenHowPlay = "";
        public String inviteStr1 = "";
        public String qiniuDomainName = "";
        public String mayunUserStrCall = "";
        public String mayunUserStrCallBack = "";
        /** Download address of the app update. */
        public String regBgImgStr = "";
    }
}

// Stand-in for the app's backend (not the real server), used by tests and the start command:
// the in-memory state its handlers answer from. A test may change any of it directly.
package com.sydatra.ttcc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Plain data that Gson writes and reads whole: the start command keeps it between runs
 * (target/phone/server.json) and -Dapp.state seeds it from a file in this same JSON. So every field
 * must stay Gson-serialisable: public non-final fields of plain classes, lists and maps with string
 * keys; no listeners, threads, lambdas or references to the server. A part's state goes in one
 * block marked with its name.
 */
public class State {

    /** Users by id. */
    public Map<String, User> users = new LinkedHashMap<>();
    /** What globalConfig/get answers; the app keeps it as Global.getGlobalConfig(). */
    public GlobalConfig config = new GlobalConfig();
    public int nextUserId = 10001;

    /** A new user has no VIP (vipState 1), no diamonds and no token until a login. */
    public User newUser(String phone) {
        User user = new User();
        while (users.containsKey(String.valueOf(nextUserId))) {
            nextUserId++;
        }
        user.id = String.valueOf(nextUserId++);
        user.phone = phone;
        users.put(user.id, user);
        return user;
    }

    /** The user with this plain phone number, or null. */
    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** A new token for the user, replacing the one it had (a login elsewhere ends that session). */
    public String newToken(User user) {
        user.token = UUID.randomUUID().toString();
        return user.token;
    }

    /**
     * A user: the phone and password the server keeps, and the profile under the names of the
     * app's LoginBean.AppUser/UserDesc fields (the login answer is this minus the password).
     */
    public static class User {
        public String id;
        public String phone;
        public String password;
        public String token;
        public String nick;
        public int sex;
        public int age;
        public String province;
        public String city;
        public String userheads;
        public String headBucket;
        public String headKey;
        public String wechatNum;
        public int wechatState;
        public String qq;
        public int vipState = 1;
        public int diamondNum = 0;
        /** Register: the man's wizard answers (RegisterBean's names). */
        public String definition;
        public String degree;
        public String concern;
        public String circleTime;
        public String relationShip;
        public String ask;
        public String isPractice;
        /** Register: the ID card sent with it; the check stays under review (authIdCard 0). */
        public String name;
        public String cardNum;
        public String idCardImg;
        public int authIdCard;
        public long createTime;
        /** When the app last said the user is online (its heartbeat), in ms. */
        public long onlineTime;
    }

    // ---- registration and login (UserHandlers) ----

    /** SMS codes not used yet: by the phone they were sent to, as the request named it. */
    public Map<String, String> smsCodes = new LinkedHashMap<>();
    /** The last code sent, for the start command's {sms}. */
    public String lastSmsCode;
    /** Codes checked by appUser/checkPhone, by plain phone: register takes each once. */
    public Map<String, String> checkedCodes = new LinkedHashMap<>();
    /** Types a user may give himself or look for, by sex ("1" men, "2" women): getLikeTypeList2. */
    public Map<String, List<String>> userTypes = new LinkedHashMap<>();

    {
        userTypes.put("1", new ArrayList<>(List.of("商务精英", "阳光运动", "成熟稳重", "幽默风趣", "文艺青年")));
        userTypes.put("2", new ArrayList<>(List.of("温柔体贴", "活泼可爱", "知性优雅", "御姐范", "邻家女孩")));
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

    // ---- messages tab: chat, red packets, wishes, the companion space, customer service (ChatHandlers) ----

    /** The chat's prices and the companion space's rewards. */
    public ChatConfig chatConfig = new ChatConfig();
    /** Chats a user unlocked with diamonds: "userId>otherId". */
    public List<String> chatUnlocks = new ArrayList<>();
    /** When a user last spoke to another (sayHelloTime/speakToTimer): "userId>otherId" -> ms. */
    public Map<String, Long> helloTimes = new LinkedHashMap<>();
    /** Chat cards a user enrolled in: "userId>cardOwnerId". */
    public List<String> cardEnrolls = new ArrayList<>();
    /** Red packets by id. */
    public Map<String, RedPacket> redPackets = new LinkedHashMap<>();
    /** Wishes by id. */
    public Map<String, Wish> wishes = new LinkedHashMap<>();
    /** Companion relations by the pair's ids, sorted and joined by "|". */
    public Map<String, Relation> relations = new LinkedHashMap<>();
    /** Posts in a pair's companion space. */
    public List<CompanionPost> companionPosts = new ArrayList<>();
    /** The customer-service accounts (sysUser/getCus), by user id. */
    public List<String> serviceAccounts = new ArrayList<>();
    public int nextChatId = 1;

    public static class ChatConfig {
        /** Diamonds a man's message costs. */
        public int sayHelloPrice = 10;
        /** Diamonds that unlock a chat. */
        public int unlockChatPirice = 50;
        /** Diamonds a red packet costs its sender and brings its taker. */
        public int redPacketDia = 20;
        /** Diamonds that make a woman's wish come true, paid by the man to her. */
        public int wishDia = 20;
        /** The gift that starts a companion relation, and its price in diamonds. */
        public String relationGiftId = "collar";
        public String relationGiftName = "项圈";
        public int relationGiftDia = 66;
        /** Companion value the lucky bag needs, and the diamonds in it. */
        public int awardIntegral = 100;
        public int awardDia = 66;
        public String awardContent = "福袋";
        /** Companion value a day's task brings. */
        public int taskIntegral = 10;
        /** The clock-in stages: consecutive days and their reward. */
        public List<ClockIn> clockIns = new ArrayList<>(List.of(new ClockIn(3, "玫瑰"), new ClockIn(7, "项链")));
    }

    public static class ClockIn {
        public int day;
        public String content;
        public String icon = "";

        public ClockIn(int day, String content) {
            this.day = day;
            this.content = content;
        }
    }

    /** A red packet: its sender, text and task (playType 2 voice, 3 video, 4 photo) and its taker. */
    public static class RedPacket {
        public String id;
        public String from;
        public String content;
        public int playType;
        public String giftId;
        public int price;
        public String takenBy;
        public List<Media> medias = new ArrayList<>();
    }

    /** A reply to a red packet's task; state 0 waits for the sender, 1 agreed, 2 refused. */
    public static class Media {
        public String id;
        public String packetsId;
        public String from;
        public int mediaType;
        public String voice;
        public int voiceTime;
        public String video;
        public int videoTime;
        public String img;
        public int state;
    }

    /** A woman's wish to a man; done once he makes it come true. */
    public static class Wish {
        public String id;
        public String from;
        public String to;
        public String giftId;
        public String content;
        public int playType;
        public String url;
        public boolean done;
    }

    /** A companion relation: sid is the id of the user who gave the relation gift. */
    public static class Relation {
        public String sid;
        public String other;
        public long createTime;
        public int integral;
        public int clockInDay;
        /** The day (yyyy-MM-dd) of the last clock-in. */
        public String lastClockIn;
        public boolean awardTaken;
        public List<Integer> clockInsTaken = new ArrayList<>();
    }

    public static class CompanionPost {
        public String id;
        public String userId;
        public String otherId;
        public String content;
        public String image1;
        public String video;
        public String voice;
        public long createTime;
    }
}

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

    // ---- diaries: posts, comments, likes, tips, articles (DynamicHandlers) ----

    /** Posts (diaries) by id; their likes, comments and tips are kept once, counts are derived. */
    public Map<String, Post> posts = new LinkedHashMap<>();
    /** Comments and replies on posts by id. */
    public Map<String, Comment> comments = new LinkedHashMap<>();
    /** Articles by id, and their comments by id. */
    public Map<String, Article> articles = new LinkedHashMap<>();
    public Map<String, Comment> articleComments = new LinkedHashMap<>();
    /** The next id of a post, comment or article. */
    public int nextDiaryId = 1;
    /** Refusals of a new post: 409 without a passed ID check (authIdCard 1), 405 without VIP. */
    public boolean postNeedsAuth;
    public boolean postNeedsVip;
    /** Diary tags by post kind ("1" pictures, "2" video). */
    public Map<String, List<String>> trendsLabels = new LinkedHashMap<>();
    /** Texts the quick-post dialog offers at random. */
    public List<DiaryText> diaryTexts = new ArrayList<>();
    public List<String> articleTypes = new ArrayList<>(List.of("情感", "生活", "故事", "经验"));
    /** Banners of the square (and of the trends notices). */
    public List<Banner> banners = new ArrayList<>();

    {
        trendsLabels.put("1", new ArrayList<>(List.of("日常", "美食", "旅行", "心情")));
        trendsLabels.put("2", new ArrayList<>(List.of("Vlog", "才艺", "运动")));
        diaryTexts.add(new DiaryText("今天的晚霞特别好看，想和你一起看。", "心情"));
        diaryTexts.add(new DiaryText("周末去了一家新开的咖啡馆，味道不错。", "美食"));
        diaryTexts.add(new DiaryText("一个人的旅行，也可以很精彩。", "旅行"));
    }

    /** A diary; label holds its tags (the app sends them as the trends' voiceBucket). */
    public static class Post {
        public String id;
        public String userId;
        public String content;
        public String image1;
        public String image2;
        public String image3;
        public String image4;
        public String video;
        public String voice;
        public int multimediaType;
        public int multimediaTime;
        public int trendsType = 1;
        public String label;
        public String site;
        public String province;
        public String city;
        public long createTime;
        /** Who liked it, once each. */
        public List<String> likes = new ArrayList<>();
        public List<Tip> tips = new ArrayList<>();
    }

    public static class Tip {
        public String userId;
        public int price;
        public long time;
    }

    /** A comment (parentId "0") or a reply: parentId the comment replied to, superId its top comment. */
    public static class Comment {
        public String id;
        public String postId;
        public String userId;
        public String content;
        public String parentId = "0";
        public String superId = "0";
        public long createTime;
        public List<String> likes = new ArrayList<>();
        public List<String> dislikes = new ArrayList<>();
    }

    public static class Article {
        public String id;
        public String userId;
        public String headline;
        public String describe;
        public String content;
        public String image1;
        public String articleType;
        public long createTime;
        public int browseCount;
        public List<String> likes = new ArrayList<>();
    }

    public static class DiaryText {
        public String content;
        public String label;

        public DiaryText(String content, String label) {
            this.content = content;
            this.label = label;
        }
    }

    /** noticeType 1 opens the post noticeUrl, 2 the web page noticeUrl, 4 noticeUrl outside the app. */
    public static class Banner {
        public String id;
        public String title;
        public String img;
        public int noticeType;
        public String noticeUrl;
        public String content;
    }
}

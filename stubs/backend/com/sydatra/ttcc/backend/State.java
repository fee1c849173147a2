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


    // ---- mine: my page, profile, card, album, videos, settings, authentication, feedback (MineHandlers) ----

    /** What each user set on the mine screens, by user id. */
    public Map<String, Mine> mine = new LinkedHashMap<>();
    /** Feedback and refund requests as sent (their fields by the app's names, plus userId). */
    public List<Map<String, String>> feedbacks = new ArrayList<>();
    public List<Map<String, String>> refunds = new ArrayList<>();
    /** The friend-making skills a user may pick (getSkillTypeList2). */
    public List<String> skills = new ArrayList<>(List.of("聊天", "看电影", "旅行", "健身", "美食", "唱歌", "摄影", "游戏"));
    public int nextMineId = 1;

    /** The user's own part of the mine state. */
    public Mine mine(String userId) {
        return mine.computeIfAbsent(userId, id -> new Mine());
    }

    public static class Mine {
        /** Profile, card, greeting and privacy fields under the names of LoginBean's fields. */
        public Map<String, String> profile = new LinkedHashMap<>();
        /** Album photos: id, photo, photoBucket, photoKey, type (1 public, 3 private). */
        public List<Map<String, String>> albums = new ArrayList<>();
        /** Videos: id, video, videoBucket, videoKey. */
        public List<Map<String, String>> videos = new ArrayList<>();
        /**
         * Authentication results by the userDesc field (authRealPhoto, authVoice, authVideo,
         * authIdCard, authCar): 0 under review once submitted; 1 verified and 2 rejected only as the
         * operator (a test) sets them. Absent: 3, not submitted.
         */
        public Map<String, Integer> auth = new LinkedHashMap<>();
        /** The files of each authentication submission: kind, then the app's fields. */
        public List<Map<String, String>> submissions = new ArrayList<>();
    }

    // ---- home: lists, search, sign-in, version, positions (HomeHandlers) ----

    /** Where each user last was (position/addPosition), by user id. */
    public Map<String, Position> positions = new LinkedHashMap<>();
    /** The days (yyyy-MM-dd) each user signed in on, by user id. */
    public Map<String, List<String>> signIns = new LinkedHashMap<>();
    /** The reward of each day of a seven-day sign-in run. */
    public List<String> signInRewards = new ArrayList<>(List.of("积分+5", "积分+10", "积分+15", "积分+20", "积分+25", "积分+30", "积分+50"));
    /** The version code of the app's last release (appVersion/getLastVersion). */
    public int lastVersionCode = 1;
    /** Greetings sent by the home lists' one-key greeting (sayHello/jingLiaoToUser). */
    public List<Greeting> greetings = new ArrayList<>();

    public static class Position {
        public double latitude;
        public double longitude;
        public String city;
    }

    public static class Greeting {
        public String from;
        public String to;
        public long time;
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

    // ---- gifts, VIP, diamonds and the wallet (MoneyHandlers) ----

    /** The gift catalogue by id (price in diamonds; state 1 = members only). */
    public Map<String, Gift> gifts = new LinkedHashMap<>();
    /** The diamond packages by id (price in fen). */
    public Map<String, DiamondPackage> diamondPackages = new LinkedHashMap<>();
    /** What lv2/androidPrice/get answers: VIP prices, diamond rate, withdrawal rules, unlock prices. */
    public Prices prices = new Prices();
    /** Cash balance, VIP end and records by user id; a user without one has nothing. */
    public Map<String, Wallet> wallets = new LinkedHashMap<>();
    /** Orders by id; each stays unpaid unless a test calls {@link #payOrder}. */
    public Map<String, Order> orders = new LinkedHashMap<>();
    /** Every gift bought and sent, in order. */
    public List<GiftRecord> giftRecords = new ArrayList<>();
    public int nextMoneyId = 1;

    {
        String[][] catalogue = {{"玫瑰", "10", "0"}, {"棒棒糖", "20", "0"}, {"香水", "66", "0"},
                {"项链", "188", "0"}, {"跑车", "520", "1"}, {"城堡", "1314", "1"}};
        for (int i = 0; i < catalogue.length; i++) {
            Gift gift = new Gift();
            gift.id = String.valueOf(i + 1);
            gift.name = catalogue[i][0];
            gift.image = "";
            gift.price = Integer.parseInt(catalogue[i][1]);
            gift.state = Integer.parseInt(catalogue[i][2]);
            gifts.put(gift.id, gift);
        }
        int[][] packages = {{60, 600}, {300, 3000}, {680, 6800}, {1280, 12800}, {3280, 32800}, {6480, 64800}};
        for (int i = 0; i < packages.length; i++) {
            DiamondPackage pack = new DiamondPackage();
            pack.id = String.valueOf(i + 1);
            pack.diaNum = packages[i][0];
            pack.price = packages[i][1];
            pack.title = pack.diaNum + "钻石";
            diamondPackages.put(pack.id, pack);
        }
    }

    public Wallet wallet(String userId) {
        return wallets.computeIfAbsent(userId, id -> new Wallet());
    }

    /**
     * What a payment would do (only a test calls this: payments are not rebuilt): marks the order
     * paid and gives what it bought, a VIP plan's days (and its free diamonds) or a package's
     * diamonds. Other orders (album, video, contact, fees) are only marked paid. Returns the order.
     */
    public Order payOrder(String indentId) {
        Order order = orders.get(indentId);
        if (order == null || order.paid) {
            throw new IllegalStateException("no unpaid order " + indentId);
        }
        order.paid = true;
        User user = users.get(order.userId);
        Wallet wallet = wallet(order.userId);
        if ("1".equals(order.type)) {
            long now = System.currentTimeMillis();
            wallet.vipEnd = Math.max(wallet.vipEnd, now) + order.vipDays * 86_400_000L;
            user.vipState = "6".equals(order.kind) ? 8 : Math.max(user.vipState, 2);
            addDiamonds(user, order.diamonds, "开通会员赠送");
        } else if ("2".equals(order.type)) {
            addDiamonds(user, order.diamonds, "充值");
        }
        return order;
    }

    /** Diamonds in or out of the user's balance, with their record. */
    public void addDiamonds(User user, int diamonds, String content) {
        if (diamonds == 0) {
            return;
        }
        user.diamondNum += diamonds;
        Record record = new Record();
        record.content = content;
        record.diaNum = diamonds;
        record.createTime = String.valueOf(System.currentTimeMillis());
        wallet(user.id).diamondRecords.add(0, record);
    }

    /** Whole yuan in or out of the user's cash balance, with its record (contentType as the app labels it). */
    public void addMoney(User user, int yuan, int contentType, String content, String otherHeads) {
        Wallet wallet = wallet(user.id);
        wallet.money += yuan;
        Record record = new Record();
        record.content = content;
        record.price = yuan;
        record.contentType = contentType;
        record.userheads = otherHeads;
        record.createTime = String.valueOf(System.currentTimeMillis());
        wallet.moneyRecords.add(0, record);
    }

    public static class Gift {
        public String id;
        public String name;
        public String image;
        public int price;
        public int state;
    }

    public static class DiamondPackage {
        public String id;
        public String title;
        public int diaNum;
        public int price;
    }

    /** Prices in fen, diamonds in diamonds, rates in percent; globalScale diamonds make 1 yuan. */
    public static class Prices {
        public int halfMonthVip = 3000;
        public int monthVip = 6800;
        public int quarterVip = 16800;
        public int svip = 19800;
        public int halfMonthVipFreeDia = 0;
        public int monthVipFreeDia = 0;
        public int quarterVipFreeDia = 0;
        public int globalScale = 10;
        public int minDraw = 50;
        public int womenDrawRmb = 20;
        public int vipWomenDrawRmb = 10;
        public int sayHelloPrice = 10;
        public int unlockChatPirice = 50;
        public int lookWechatDia = 100;
        public int lookWechatVipDia = 50;
        public int lookWomenPhotoDia = 30;
        public int lookWomenPhotoVipDia = 15;
        public int activityGet = 9900;
    }

    public static class Wallet {
        /** Cash in whole yuan (every rule moves whole yuan, as the app's exchange dialog counts). */
        public int money;
        /** When the VIP ends (ms); 0 never had one. */
        public long vipEnd;
        public List<Record> moneyRecords = new ArrayList<>();
        public List<Record> diamondRecords = new ArrayList<>();
        public List<Draw> draws = new ArrayList<>();
    }

    /** A money record (price in yuan, contentType) or a diamond record (diaNum). */
    public static class Record {
        public String content;
        public int price;
        public int diaNum;
        public int contentType;
        public String userheads;
        public String createTime;
    }

    public static class Order {
        public String id;
        public String userId;
        /** "1" VIP (kind: 8, 2, 3 plans, 6 super VIP), "2" diamonds (kind: package id), others as the app names them. */
        public String type;
        public String kind;
        /** "1" Alipay, "2" WeChat, "3" Sandpay. */
        public String payType;
        public int price;
        public int vipDays;
        public int diamonds;
        public boolean paid;
        public long createTime;
    }

    /** A gift bought by fromId for toId, in toId's depot until exchanged. */
    public static class GiftRecord {
        public String id;
        public String giftId;
        public String fromId;
        public String toId;
        public boolean exchanged;
        public long createTime;
    }

    /** A withdrawal request: kept for review; the fee follows VIP at the time. */
    public static class Draw {
        public String account;
        public String name;
        public int money;
        public int fee;
        public long createTime;
    }

    // ---- other users: follows, blacklist, visits, albums and videos, unlocks, complaints, greetings (OtherUserHandlers) ----

    /** Whom each user follows: follower id -> followed ids. */
    public Map<String, List<String>> follows = new LinkedHashMap<>();
    /** Whom each user has blocked: blocker id -> blocked ids; they leave the blocker's lists. */
    public Map<String, List<String>> blacklist = new LinkedHashMap<>();
    /** Profile visits, oldest first. */
    public List<Visit> visits = new ArrayList<>();
    /** Unlocks paid for, by kind ("album", "video", "contact"): "userId>targetId" keys. */
    public Map<String, List<String>> unlocks = new LinkedHashMap<>();
    /** Free views a VIP used, by "kind|userId|day" (day as yyyy-MM-dd). */
    public Map<String, Integer> freeViewsUsed = new LinkedHashMap<>();
    /** Free views a VIP gets a day, by kind ("album", "contact"). */
    public Map<String, Integer> vipFreeViewsPerDay = new LinkedHashMap<>(Map.of("album", 1, "contact", 1));
    /** Diamonds a user's videos cost to open (the album and contact prices are in prices). */
    public int lookVideoDia = 30;
    public List<Complaint> complaints = new ArrayList<>();
    /** Greetings sent with their text (sayHello/oneSayHello). */
    public List<SayHello> sayHellos = new ArrayList<>();

    /** True when the user has blocked the other. */
    public boolean blocked(String userId, String otherId) {
        List<String> list = blacklist.get(userId);
        return list != null && list.contains(otherId);
    }

    public static class Visit {
        public String from;
        public String to;
        public long time;
    }

    public static class Complaint {
        public String from;
        public String to;
        public String reason;
        public String content;
        public List<String> images = new ArrayList<>();
        public long time;
    }

    public static class SayHello {
        public String from;
        public String to;
        public String text;
        public long time;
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
        /** Diamonds a red packet costs its sender and brings its taker. */
        public int redPacketDia = 20;
        /** Diamonds that make a woman's wish come true, paid by the man to her. */
        public int wishDia = 20;
        /** The gift that starts a companion relation, and its price in diamonds. */
        public String relationGiftId = "collar";
        public String relationGiftName = "颈圈";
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

    /** A post in a pair's companion space: a trend, liked and tipped by its id as a diary is. */
    public static class CompanionPost extends Post {
        public String otherId;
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

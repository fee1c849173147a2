// Stand-in for the app's backend (not the real server): the messages tab, the endpoints that
// ChartActivity, CreateRedPackActivity, WishDialog, AwardDialog, SMZoneActivity, AddSMDynamicActivity
// and AssistantActivity call (chat checks and prices, red packets, wishes, companion relations and
// their space, customer service).
package com.sydatra.ttcc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.sydatra.ttcc.backend.BackendServer.Params;
import com.sydatra.ttcc.backend.BackendServer.Refusal;

/**
 * Two men can't chat. A man chats once he is VIP or has unlocked the chat with diamonds, and each
 * of his messages costs the hello price; a woman chats freely. Red packets, wishes and the
 * companion gift cost diamonds the user must have (a new user has none); a red packet is taken
 * once: by its sender agreeing to a reply to its task, or grabbed by an authenticated user. A
 * companion relation (after the gift) opens the companion space, its daily task, clock-in stages
 * and lucky bag.
 */
class ChatHandlers {

    private final BackendServer server;
    private final Gson gson = new Gson();

    ChatHandlers(BackendServer server) {
        this.server = server;
        server.route("appUser/getImage", this::image);
        server.route("sayHello/queryCanChat", this::canChat);
        server.route("sayHello/diaUnlockSayHello", this::unlock);
        server.route("sayHelloTime/diamondToSpeak", this::speak);
        server.route("sayHelloTime/speakToTimer", this::helloTime);
        server.route("lv2/makeFriendCard/chatEnrollCard", this::enrollCard);
        server.route("lv2/makeFriendCard/addCardEnroll", this::enrollCard);
        server.route("lv2/redPackets/addRedPackets", this::addRedPacket);
        server.route("lv2/redPackets/getRedPacketInfo", this::redPacketInfo);
        server.route("lv2/redPackets/addRedPacketMedia", this::addMedia);
        server.route("lv2/redPackets/grabMediaRedEnvelope", this::judgeMedia);
        server.route("lv2/redPackets/grabRedEnvelope", this::grab);
        server.route("lv2/redPackets/addWishList", this::addWish);
        server.route("lv2/redPackets/untieWishList", this::fulfilWish);
        server.route("appUser/getSmRelationGiftId", p -> relationGift());
        server.route("appUser/smRelation", this::relation);
        server.route("lv2/appUser/inquireSMAward", this::award);
        server.route("lv2/appUser/getLuckyBagAward", this::takeAward);
        server.route("lv2/appUser/getTaskIntegral", this::task);
        server.route("lv2/appUser/getClockInAward", this::clockInAward);
        server.route("lv2/trends/getAccompanyTrends", this::companionPosts);
        server.route("lv2/trends/accompanyTrends", this::addCompanionPost);
        server.route("sysUser/getCus", p -> services());
    }

    private State state() {
        return server.state();
    }

    // ---- chat ----

    /** getImage: userId; the nick and head the IM shows. */
    private Object image(Params p) {
        State.User user = user(p.get("userId"));
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("nick", user.nick);
        answer.put("headImage", user.userheads == null ? "" : user.userheads);
        return answer;
    }

    /** queryCanChat: userId, token, otherId. 406 until the man may chat. */
    private Object canChat(Params p) {
        State.User caller = server.caller(p);
        State.User other = user(p.get("otherId"));
        if (caller.sex == 1 && other.sex == 1) {
            throw new Refusal(403, "不支持聊天");
        }
        if (caller.sex != 1 || caller.vipState > 1 || state().chatUnlocks.contains(caller.id + ">" + other.id)) {
            return null;
        }
        throw new Refusal(406, "解锁后才能聊天");
    }

    /** diaUnlockSayHello: userId, token, otherId; the unlock price in diamonds. */
    private Object unlock(Params p) {
        State.User caller = server.caller(p);
        State.User other = user(p.get("otherId"));
        String key = caller.id + ">" + other.id;
        if (state().chatUnlocks.contains(key)) {
            return null;
        }
        pay(caller, state().prices.unlockChatPirice, 407, "您当前钻石不足以解锁聊天");
        state().chatUnlocks.add(key);
        return null;
    }

    /** diamondToSpeak: userId, otherId; a man's message costs the hello price. */
    private Object speak(Params p) {
        State.User user = user(p.get("userId"));
        user(p.get("otherId"));
        if (user.sex == 1) {
            pay(user, state().prices.sayHelloPrice, 405, "钻石不足，请先充值");
        }
        return null;
    }

    /** speakToTimer: userId, otherId; when the user last spoke to the other. */
    private Object helloTime(Params p) {
        State.User user = user(p.get("userId"));
        State.User other = user(p.get("otherId"));
        state().helloTimes.put(user.id + ">" + other.id, System.currentTimeMillis());
        return null;
    }

    /** chatEnrollCard, and addCardEnroll (a diary's sign-up): userId, token, careId (the card's owner). */
    private Object enrollCard(Params p) {
        State.User caller = server.caller(p);
        String key = caller.id + ">" + user(p.get("careId")).id;
        if (state().cardEnrolls.contains(key)) {
            throw new Refusal(400, "已报名");
        }
        state().cardEnrolls.add(key);
        return null;
    }

    // ---- red packets ----

    /** addRedPackets: userId, token, content, playType, giftId; the new packet's id. */
    private Object addRedPacket(Params p) {
        State.User caller = server.caller(p);
        p.need("giftId", "playType");
        int price = state().chatConfig.redPacketDia;
        pay(caller, price, 405, "钻石不足，请先充值");
        State.RedPacket packet = new State.RedPacket();
        packet.id = "rp" + state().nextChatId++;
        packet.from = caller.id;
        packet.content = p.get("content");
        packet.playType = number(p.get("playType"));
        packet.giftId = p.get("giftId");
        packet.price = price;
        state().redPackets.put(packet.id, packet);
        return packet.id;
    }

    /** getRedPacketInfo: userId, token, packetsId; isGet 1 open, 2 taken, 3 the caller's reply waits. */
    private Object redPacketInfo(Params p) {
        State.User caller = server.caller(p);
        State.RedPacket packet = packet(p.get("packetsId"), caller);
        int isGet = 1;
        if (packet.takenBy != null) {
            isGet = 2;
        } else if (pendingMedia(packet, caller.id) != null) {
            isGet = 3;
        }
        Map<String, Integer> answer = new LinkedHashMap<>();
        answer.put("isGet", isGet);
        answer.put("playType", packet.playType);
        return answer;
    }

    /** addRedPacketMedia: userId, token, packetsId, mediaType and its voice, video or img; waits for the sender. */
    private Object addMedia(Params p) {
        State.User caller = server.caller(p);
        State.RedPacket packet = open(packet(p.get("packetsId"), caller));
        if (number(p.get("mediaType")) != packet.playType) {
            throw new Refusal(400, "请按红包要求发送");
        }
        if (pendingMedia(packet, caller.id) != null) {
            throw new Refusal(400, "等待对方确认中");
        }
        State.Media media = new State.Media();
        media.id = "m" + state().nextChatId++;
        media.packetsId = packet.id;
        media.from = caller.id;
        media.mediaType = packet.playType;
        media.voice = p.get("voice");
        media.voiceTime = number(p.get("voiceTime"));
        media.video = p.get("video");
        media.videoTime = number(p.get("videoTime"));
        media.img = p.get("img");
        packet.medias.add(media);
        return taskBean(null, media);
    }

    /** grabMediaRedEnvelope: userId (the sender), token, packetId, mediaId, isAgree (1 agree, 2 refuse). */
    private Object judgeMedia(Params p) {
        State.User caller = server.caller(p);
        State.RedPacket packet = state().redPackets.get(p.get("packetId"));
        if (packet == null) {
            throw new Refusal(404, "红包不存在");
        }
        if (!packet.from.equals(caller.id)) {
            throw new Refusal(403, "只有发红包的人可以判定");
        }
        State.Media media = null;
        for (State.Media m : packet.medias) {
            if (m.id.equals(p.get("mediaId")) && m.state == 0) {
                media = m;
            }
        }
        if (media == null) {
            throw new Refusal(400, "该任务已判定");
        }
        if (number(p.get("isAgree")) != 1) {
            media.state = 2;
            return taskBean(null, media);
        }
        open(packet);
        media.state = 1;
        take(packet, state().users.get(media.from));
        return taskBean(String.valueOf(packet.price), media);
    }

    /** grabRedEnvelope: userId, token, packetId; an authenticated user takes it (408 until then). */
    private Object grab(Params p) {
        State.User caller = server.caller(p);
        State.RedPacket packet = open(packet(p.get("packetId"), caller));
        if (caller.authIdCard != 1) {
            throw new Refusal(408, "您还未完成实名认证，");
        }
        take(packet, caller);
        Map<String, Integer> answer = new LinkedHashMap<>();
        answer.put("price", packet.price);
        return answer;
    }

    /** The packet; its sender can't take it. */
    private State.RedPacket packet(String id, State.User caller) {
        State.RedPacket packet = state().redPackets.get(id);
        if (packet == null) {
            throw new Refusal(404, "红包不存在");
        }
        if (packet.from.equals(caller.id)) {
            throw new Refusal(400, "不能领取自己的红包");
        }
        return packet;
    }

    /** The packet, if nobody took it yet. */
    private static State.RedPacket open(State.RedPacket packet) {
        if (packet.takenBy != null) {
            throw new Refusal(400, "红包已被领取");
        }
        return packet;
    }

    private static void take(State.RedPacket packet, State.User taker) {
        packet.takenBy = taker.id;
        taker.diamondNum += packet.price;
    }

    private static State.Media pendingMedia(State.RedPacket packet, String userId) {
        for (State.Media m : packet.medias) {
            if (m.from.equals(userId) && m.state == 0) {
                return m;
            }
        }
        return null;
    }

    /** RedPackTaskBean: the money taken (or null) and the reply. */
    private static Object taskBean(String money, State.Media media) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("money", money);
        answer.put("redPacketsMediaList", List.of(media));
        return answer;
    }

    // ---- wishes ----

    /** addWishList: userId, token, otherId, giftId, content, playType, url; the new wish's id. */
    private Object addWish(Params p) {
        State.User caller = server.caller(p);
        p.need("giftId");
        State.Wish wish = new State.Wish();
        wish.id = "w" + state().nextChatId++;
        wish.from = caller.id;
        wish.to = user(p.get("otherId")).id;
        wish.giftId = p.get("giftId");
        wish.content = p.get("content");
        wish.playType = number(p.get("playType"));
        wish.url = p.get("url");
        state().wishes.put(wish.id, wish);
        return wish.id;
    }

    /** untieWishList: userId, token, otherId, wishListId, giftId; the man pays the wish to the woman. */
    private Object fulfilWish(Params p) {
        State.User caller = server.caller(p);
        State.Wish wish = state().wishes.get(p.get("wishListId"));
        if (wish == null) {
            throw new Refusal(404, "心愿不存在", new LinkedHashMap<>());
        }
        if (!wish.to.equals(caller.id) || wish.done) {
            throw new Refusal(400, wish.done ? "心愿已达成" : "这不是给你的心愿", new LinkedHashMap<>());
        }
        int price = state().chatConfig.wishDia;
        if (caller.diamondNum < price) {
            throw new Refusal(407, "钻石不足，请先充值", new LinkedHashMap<>());
        }
        caller.diamondNum -= price;
        state().users.get(wish.from).diamondNum += price;
        wish.done = true;
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("money", String.valueOf(price));
        return answer;
    }

    // ---- companion relations and their space ----

    /** getSmRelationGiftId: the gift that starts a relation. */
    private Object relationGift() {
        State.ChatConfig chat = state().chatConfig;
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("id", chat.relationGiftId);
        gift.put("name", chat.relationGiftName);
        gift.put("price", chat.relationGiftDia);
        return gift;
    }

    /**
     * smRelation, two requests on one path: with giftId (userId, targetId, nick) the user gives
     * the relation gift and the relation starts; without (userId, token, targetId) the pair's
     * relation: the other user, its time, value and clock-ins.
     */
    private Object relation(Params p) {
        if (p.get("giftId") == null) {
            State.User caller = server.caller(p);
            State.User other = user(p.get("targetId"));
            relationOf(caller.id, other.id);
            JsonObject answer = new JsonObject();
            answer.add("appUser", profile(other));
            addRelation(state(), answer, caller.id, other.id);
            return answer;
        }
        State.User giver = user(p.get("userId"));
        State.User other = user(p.get("targetId"));
        if (state().relations.containsKey(pair(giver.id, other.id))) {
            throw new Refusal(400, "你们已经是陪伴关系");
        }
        if (!state().chatConfig.relationGiftId.equals(p.get("giftId"))) {
            throw new Refusal(400, "礼物不存在");
        }
        pay(giver, state().chatConfig.relationGiftDia, 405, "钻石不足，请先充值");
        State.Relation relation = new State.Relation();
        relation.sid = giver.id;
        relation.other = other.id;
        relation.createTime = System.currentTimeMillis();
        state().relations.put(pair(giver.id, other.id), relation);
        return null;
    }

    /** inquireSMAward: userId, token, otherId; the lucky bag and the companion value still missing. */
    private Object award(Params p) {
        State.User caller = server.caller(p);
        State.Relation relation = relationOf(caller.id, user(p.get("otherId")).id);
        State.ChatConfig chat = state().chatConfig;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("content", chat.awardContent);
        answer.put("icon", "");
        answer.put("integral", Math.max(0, chat.awardIntegral - relation.integral));
        answer.put("price", chat.awardDia);
        return answer;
    }

    /** getLuckyBagAward: userId, token, otherId; once the companion value is reached. */
    private Object takeAward(Params p) {
        State.User caller = server.caller(p);
        State.Relation relation = relationOf(caller.id, user(p.get("otherId")).id);
        if (relation.awardTaken) {
            throw new Refusal(400, "福袋已领取");
        }
        if (relation.integral < state().chatConfig.awardIntegral) {
            throw new Refusal(400, "陪伴值不足");
        }
        relation.awardTaken = true;
        caller.diamondNum += state().chatConfig.awardDia;
        return null;
    }

    /** getTaskIntegral: userId, otherId, type; the day's task done: companion value and a clock-in. */
    private Object task(Params p) {
        State.User user = user(p.get("userId"));
        State.Relation relation = relationOf(user.id, user(p.get("otherId")).id);
        String today = day(0);
        if (today.equals(relation.lastClockIn)) {
            throw new Refusal(400, "今日任务已完成");
        }
        relation.integral += state().chatConfig.taskIntegral;
        relation.clockInDay = day(-1).equals(relation.lastClockIn) ? relation.clockInDay + 1 : 1;
        relation.lastClockIn = today;
        return null;
    }

    /** getClockInAward: userId, token, otherId, day; a clock-in stage's reward, once reached. */
    private Object clockInAward(Params p) {
        State.User caller = server.caller(p);
        State.Relation relation = relationOf(caller.id, user(p.get("otherId")).id);
        int day = number(p.get("day"));
        if (relation.clockInDay < day) {
            throw new Refusal(400, "打卡天数不足");
        }
        if (relation.clockInsTaken.contains(day)) {
            throw new Refusal(400, "已领取");
        }
        relation.clockInsTaken.add(day);
        return null;
    }

    /** getAccompanyTrends: userId, otherId, page, pageSize; the pair's posts, newest first. */
    private Object companionPosts(Params p) {
        String a = user(p.get("userId")).id;
        String b = user(p.get("otherId")).id;
        List<Map<String, Object>> posts = new ArrayList<>();
        for (State.CompanionPost post : state().companionPosts) {
            if (pair(a, b).equals(pair(post.userId, post.otherId))) {
                posts.add(0, post(post));
            }
        }
        int size = Math.max(1, number(p.get("pageSize")));
        int from = Math.max(0, number(p.get("page")) - 1) * size;
        return posts.subList(Math.min(from, posts.size()), Math.min(from + size, posts.size()));
    }

    /** accompanyTrends: token, userId, otherId, trends {content, image1, video, voice}; needs the relation. */
    private Object addCompanionPost(Params p) {
        State.User caller = server.caller(p);
        State.User other = user(p.get("otherId"));
        if (!state().relations.containsKey(pair(caller.id, other.id))) {
            throw new Refusal(400, "还未建立陪伴关系，无法发布");
        }
        JsonObject trends = p.get("trends") == null ? new JsonObject() : JsonParser.parseString(p.get("trends")).getAsJsonObject();
        State.CompanionPost post = new State.CompanionPost();
        post.id = "cp" + state().nextChatId++;
        post.userId = caller.id;
        post.otherId = other.id;
        post.content = text(trends, "content");
        post.image1 = text(trends, "image1");
        post.video = text(trends, "video");
        post.voice = text(trends, "voice");
        post.createTime = System.currentTimeMillis();
        state().companionPosts.add(post);
        return post(post);
    }

    /** A companion post as DynamicBean, with its poster's nick and head. */
    private Map<String, Object> post(State.CompanionPost post) {
        State.User poster = state().users.get(post.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", post.id);
        bean.put("userId", post.userId);
        bean.put("nick", poster.nick);
        bean.put("userheads", poster.userheads);
        bean.put("content", post.content);
        bean.put("image1", post.image1);
        bean.put("video", post.video);
        bean.put("voice", post.voice);
        bean.put("createTime", post.createTime);
        return bean;
    }

    /**
     * Adds the pair's relation to a LoginBean answer: sid, its start (createTime), companion value,
     * clock-in stages and streak, and the day's task (with the seconds left of the day).
     */
    static void addRelation(State state, JsonObject answer, String userId, String otherId) {
        State.Relation relation = state.relations.get(pair(userId, otherId));
        if (relation == null) {
            return;
        }
        Gson gson = new Gson();
        answer.addProperty("sid", relation.sid);
        answer.addProperty("createTime", String.valueOf(relation.createTime));
        answer.addProperty("integral", relation.integral);
        answer.addProperty("clockInDay", relation.clockInDay);
        answer.add("clockIns", gson.toJsonTree(state.chatConfig.clockIns));
        JsonObject task = new JsonObject();
        task.addProperty("type", "1");
        task.addProperty("task", "互相聊天打卡");
        task.addProperty("isOk", day(0).equals(relation.lastClockIn) ? 1 : 0);
        task.addProperty("integral", String.valueOf(state.chatConfig.taskIntegral));
        task.addProperty("duration", String.valueOf(relation.clockInDay));
        task.addProperty("detail", "1");
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        task.addProperty("secondNum", String.valueOf((midnight.getTimeInMillis() - System.currentTimeMillis()) / 1000));
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        answer.add("relationTasks", tasks);
    }

    private State.Relation relationOf(String a, String b) {
        State.Relation relation = state().relations.get(pair(a, b));
        if (relation == null) {
            throw new Refusal(400, "还未建立陪伴关系");
        }
        return relation;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    // ---- customer service ----

    /** getCus: the service accounts; connect counts the users who spoke to each. */
    private Object services() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : state().serviceAccounts) {
            State.User agent = state().users.get(id);
            if (agent == null) {
                continue;
            }
            int connect = 0;
            for (String key : state().helloTimes.keySet()) {
                if (key.endsWith(">" + id)) {
                    connect++;
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", agent.id);
            bean.put("nick", agent.nick);
            bean.put("headImage", agent.userheads == null ? "" : agent.userheads);
            bean.put("connect", connect);
            list.add(bean);
        }
        return list;
    }

    // ---- helpers ----

    private State.User user(String id) {
        State.User user = id == null ? null : state().users.get(id);
        if (user == null) {
            throw new Refusal(404, "用户不存在");
        }
        return user;
    }

    /** The user's public profile (no password, token, phone or ID card). */
    private JsonObject profile(State.User user) {
        JsonObject profile = gson.toJsonTree(user).getAsJsonObject();
        for (String secret : new String[] {"password", "token", "phone", "name", "cardNum", "idCardImg"}) {
            profile.remove(secret);
        }
        return profile;
    }

    /** Takes the price from the user's diamonds, or refuses with that status and text. */
    private static void pay(State.User user, int price, int status, String refusal) {
        if (user.diamondNum < price) {
            throw new Refusal(status, refusal);
        }
        user.diamondNum -= price;
    }

    /** Today (0) or another day as yyyy-MM-dd. */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

// Stand-in for the app's backend (not the real server): other users, the endpoints that the
// profile (OtherInfoActivity2), its albums (PicListActivity), videos and contact unlocks, the
// visitor lists (FgVisterData), the friend lists (FgMyFriend, PersonListAdapter, UserActions),
// reports (ComplaintActivity), blocking and greetings (SayHelloActivity) reach.
package com.sydatra.ttcc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sydatra.ttcc.backend.BackendServer.Params;
import com.sydatra.ttcc.backend.BackendServer.Refusal;

/**
 * A visit to a profile is recorded for both users. Following toggles (following again cancels,
 * status 403) and needs VIP when the config's isFollowVip is 1 (405). Unlocks: what was paid for
 * stays open; a VIP first uses the day's free views (which open only that once), then pays the VIP
 * price; others pay the normal price; too few diamonds is 403 (album, video) or 405 (contact).
 * A user someone blocked is left out of that user's lists.
 */
class OtherUserHandlers {

    static final String[] PRIVATE_FIELDS = {"password", "token", "phone", "phoneNum", "wechatNum", "qq", "name",
            "cardNum", "idCardImg", "headBucket", "headKey"};

    private final BackendServer server;
    private final Gson gson = new Gson();

    OtherUserHandlers(BackendServer server) {
        this.server = server;
        server.route("lv2/appUser/xingBarOtherPage", this::otherPage);
        server.route("sayHelloTime/userGetSayHelloTime", this::freeViews);
        server.route("album/getTaAlbum", this::albums);
        server.route("lv2/album/xingBarGetTaAlbum", this::payAlbum);
        server.route("lv2/diaConsRecord/viewTaVideo", this::payVideo);
        server.route("lv2/appUser/seeTaContact", this::contactState);
        server.route("lv2/diaConsRecord/seeTaWechat", this::payContact);
        server.route("attentionList/add", this::follow);
        server.route("attentionList/remove", this::unfollow);
        server.route("attentionList/selectMyA", p -> page(p, follows(caller(p))));
        server.route("attentionList/selectAMy", p -> page(p, fans(caller(p))));
        server.route("appUser/getMyFriend", this::friends);
        server.route("blackList/add", this::block);
        server.route("blackList/delete", this::unblock);
        server.route("blackList/selectAll", this::blacklist);
        server.route("visitor/record", this::visitors);
        server.route("lv2/visitor/myVisitorOtherRecord", this::visited);
        server.route("complaint/addComplaint", this::complain);
        server.route("sayHello/getOneSayHello", this::greetingCandidates);
        server.route("sayHello/oneSayHello", this::greet);
    }

    private State state() {
        return server.state();
    }

    private State.User caller(Params p) {
        return server.caller(p);
    }

    private State.User user(String id) {
        State.User user = id == null ? null : state().users.get(id);
        if (user == null) {
            throw new Refusal(400, "用户不存在");
        }
        return user;
    }

    // ---- profile ----

    /** xingBarOtherPage: otherId (targetId), userId, sign, token; the visit is recorded. */
    private Object otherPage(Params p) {
        State.User me = caller(p);
        State.User other = user(p.get("otherId") != null ? p.get("otherId") : p.get("targetId"));
        State.Visit visit = new State.Visit();
        visit.from = me.id;
        visit.to = other.id;
        visit.time = System.currentTimeMillis();
        state().visits.add(visit);
        JsonObject profile = publicProfile(other);
        if (other.definition == null) {
            profile.addProperty("definition", "");
        }
        JsonObject qrCode = publicProfile(other);
        qrCode.addProperty("cardId", other.id);
        JsonObject answer = new JsonObject();
        answer.add("appUser", profile);
        answer.add("userDesc", profile);
        answer.add("userQrCode", qrCode);
        answer.addProperty("hasAttention", following(me.id, other.id) ? 1 : 0);
        answer.addProperty("isPay", unlocked("album", me, other) ? 1 : 0);
        answer.addProperty("onlineTime", other.onlineTime);
        answer.add("albums", gson.toJsonTree(photos(other)));
        JsonArray videos = new JsonArray();
        for (Map<String, String> video : state().mine(other.id).videos) {
            JsonObject item = new JsonObject();
            item.addProperty("video", video.get("video"));
            videos.add(item);
        }
        answer.add("userVideos", videos);
        answer.addProperty("isOnline", System.currentTimeMillis() - other.onlineTime < 5 * 60_000 ? 1 : 0);
        State.Position here = state().positions.get(me.id);
        State.Position there = state().positions.get(other.id);
        if (here != null && there != null) {
            answer.addProperty("distance", HomeHandlers.distance(here, there) / 1000);
        }
        ChatHandlers.addRelation(state(), answer, me.id, other.id);
        return answer;
    }

    /** userGetSayHelloTime: id, sign, token; the free album and contact views left today. */
    private Object freeViews(Params p) {
        State.User me = caller(p);
        Map<String, Integer> answer = new LinkedHashMap<>();
        answer.put("freeWatchAlbum", freeViewsLeft("album", me));
        answer.put("freeWatchWechat", freeViewsLeft("contact", me));
        return answer;
    }

    // ---- albums, videos, contact ----

    /** getTaAlbum: sign, token, userId, otherId; the albums and whether they were paid for. */
    private Object albums(Params p) {
        State.User me = caller(p);
        State.User other = user(p.get("otherId"));
        JsonObject answer = new JsonObject();
        answer.add("albums", gson.toJsonTree(photos(other)));
        answer.addProperty("isPay", unlocked("album", me, other) ? 1 : 0);
        return answer;
    }

    /** xingBarGetTaAlbum: sign, token, userId, appVersion, mobile, otherId; unlocks the private album. */
    private Object payAlbum(Params p) {
        State.User me = caller(p);
        State.User other = user(p.get("otherId"));
        unlock("album", me, other, state().prices.lookWomenPhotoDia, state().prices.lookWomenPhotoVipDia, 403);
        return null;
    }

    /** viewTaVideo: otherId, userId, sign, token, mobile, appVersion; unlocks the user's videos. */
    private Object payVideo(Params p) {
        State.User me = caller(p);
        State.User other = user(p.get("otherId"));
        if (!unlocked("video", me, other)) {
            pay(me, state().lookVideoDia, 403);
            state().unlocks.computeIfAbsent("video", k -> new ArrayList<>()).add(me.id + ">" + other.id);
        }
        return null;
    }

    /**
     * seeTaContact: userId, sign, token, mobile, otherId. 200 with the contact once paid for, 403
     * none set, 406 not open to view, 407 to be unlocked.
     */
    private Object contactState(Params p) {
        State.User me = caller(p);
        State.User other = user(p.get("otherId"));
        if (empty(other.wechatNum) && empty(other.qq)) {
            throw new Refusal(403, "对方还未设置联系方式");
        }
        if (other.wechatState == 0) {
            throw new Refusal(406, "对方不允许查看联系方式");
        }
        if (!unlocked("contact", me, other)) {
            throw new Refusal(407, "解锁后可查看联系方式");
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("wechatNum", other.wechatNum);
        answer.put("qqnum", other.qq);
        return answer;
    }

    /** seeTaWechat: otherId, userId, appVersion, mobile, sign, token; "wechat,qq" once unlocked. */
    private Object payContact(Params p) {
        State.User me = caller(p);
        State.User other = user(p.get("otherId"));
        if (empty(other.wechatNum) && empty(other.qq)) {
            throw new Refusal(403, "对方还未设置联系方式");
        }
        if (other.wechatState == 0) {
            throw new Refusal(406, "对方不允许查看联系方式");
        }
        unlock("contact", me, other, state().prices.lookWechatDia, state().prices.lookWechatVipDia, 405);
        return (empty(other.wechatNum) ? "未设置" : other.wechatNum) + "," + (empty(other.qq) ? "未设置" : other.qq);
    }

    /**
     * Opens kind of other's for me: already paid for, or a VIP's free view of the day (this time
     * only), or paid with diamonds at the VIP or normal price; too few diamonds refuses with
     * poorStatus.
     */
    private void unlock(String kind, State.User me, State.User other, int price, int vipPrice, int poorStatus) {
        if (unlocked(kind, me, other)) {
            return;
        }
        if (me.vipState > 1 && freeViewsLeft(kind, me) > 0) {
            state().freeViewsUsed.merge(kind + "|" + me.id + "|" + today(), 1, Integer::sum);
            return;
        }
        pay(me, me.vipState > 1 ? vipPrice : price, poorStatus);
        state().unlocks.computeIfAbsent(kind, k -> new ArrayList<>()).add(me.id + ">" + other.id);
    }

    private void pay(State.User me, int diamonds, int poorStatus) {
        if (me.diamondNum < diamonds) {
            throw new Refusal(poorStatus, "您的钻石余额不足");
        }
        me.diamondNum -= diamonds;
    }

    private boolean unlocked(String kind, State.User me, State.User other) {
        return me.id.equals(other.id) || state().unlocks.getOrDefault(kind, List.of()).contains(me.id + ">" + other.id);
    }

    private int freeViewsLeft(String kind, State.User me) {
        if (me.vipState <= 1) {
            return 0;
        }
        int used = state().freeViewsUsed.getOrDefault(kind + "|" + me.id + "|" + today(), 0);
        return Math.max(0, state().vipFreeViewsPerDay.getOrDefault(kind, 0) - used);
    }

    private List<Map<String, String>> photos(State.User user) {
        return state().mine(user.id).albums;
    }

    // ---- follows ----

    /** attentionList/add: token, attentionId, id, sign; following again cancels (403). */
    private Object follow(Params p) {
        State.User me = caller(p);
        State.User other = user(p.get("attentionId"));
        List<String> mine = state().follows.computeIfAbsent(me.id, k -> new ArrayList<>());
        if (mine.remove(other.id)) {
            throw new Refusal(403, "已取消关注");
        }
        if (state().config.isFollowVip == 1 && me.vipState < 2) {
            throw new Refusal(405, "为保证日记玩法，会员方可关注对方");
        }
        mine.add(other.id);
        return null;
    }

    /** attentionList/remove: token, attentionId, id, sign. */
    private Object unfollow(Params p) {
        State.User me = caller(p);
        state().follows.getOrDefault(me.id, new ArrayList<>()).remove(p.get("attentionId"));
        return null;
    }

    private boolean following(String from, String to) {
        return state().follows.getOrDefault(from, List.of()).contains(to);
    }

    /** Whom I follow, as rows {id, headImage, nick, sex, age, isMutual}. */
    private List<Map<String, Object>> follows(State.User me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : state().follows.getOrDefault(me.id, List.of())) {
            State.User other = state().users.get(id);
            if (other != null && !state().blocked(me.id, id)) {
                rows.add(row(other, following(id, me.id)));
            }
        }
        return rows;
    }

    /** Who follows me. */
    private List<Map<String, Object>> fans(State.User me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.User other : state().users.values()) {
            if (following(other.id, me.id) && !state().blocked(me.id, other.id)) {
                rows.add(row(other, following(me.id, other.id)));
            }
        }
        return rows;
    }

    /** getMyFriend: page, rows, userId, sign, token; who follows me back, as {userId, userHand, ...}. */
    private Object friends(Params p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : fans(caller(p))) {
            if ((int) row.get("isMutual") == 1) {
                row.put("userId", row.get("id"));
                row.put("userHand", row.get("headImage"));
                rows.add(row);
            }
        }
        return page(p, rows);
    }

    // ---- blacklist ----

    /** blackList/add: sign, blackId, token, id. */
    private Object block(Params p) {
        State.User me = caller(p);
        State.User other = user(p.get("blackId"));
        List<String> list = state().blacklist.computeIfAbsent(me.id, k -> new ArrayList<>());
        if (!list.contains(other.id)) {
            list.add(other.id);
        }
        return null;
    }

    /** blackList/delete: sign, blackId, token, sysNum, id. */
    private Object unblock(Params p) {
        state().blacklist.getOrDefault(caller(p).id, new ArrayList<>()).remove(p.get("blackId"));
        return null;
    }

    /** blackList/selectAll: page, rows, sign, token, id. */
    private Object blacklist(Params p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : state().blacklist.getOrDefault(caller(p).id, List.of())) {
            State.User other = state().users.get(id);
            if (other != null) {
                rows.add(row(other, false));
            }
        }
        return page(p, rows);
    }

    // ---- visitors ----

    /** visitor/record: page, rows, sign, token, type, userId; who saw me (members only). */
    private Object visitors(Params p) {
        State.User me = caller(p);
        if (me.vipState < 2) {
            throw new Refusal(405, "开通会员即可查看谁看过我");
        }
        return page(p, visitRows(me, true));
    }

    /** myVisitorOtherRecord: sign, token, userId, page, rows; whom I saw. */
    private Object visited(Params p) {
        return page(p, visitRows(caller(p), false));
    }

    /**
     * The latest visit per user, newest first, as visitor rows; the first row also carries the
     * number of users (count) and of those today (todayCount).
     */
    private List<Map<String, Object>> visitRows(State.User me, boolean toMe) {
        Map<String, Long> latest = new LinkedHashMap<>();
        for (State.Visit visit : state().visits) {
            String other = toMe ? (visit.to.equals(me.id) ? visit.from : null) : (visit.from.equals(me.id) ? visit.to : null);
            if (other != null && !other.equals(me.id) && !state().blocked(me.id, other) && state().users.containsKey(other)) {
                latest.remove(other);
                latest.put(other, visit.time);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int today = 0;
        for (Map.Entry<String, Long> entry : latest.entrySet()) {
            Map<String, Object> row = row(state().users.get(entry.getKey()), false);
            row.put("visitorTime", entry.getValue());
            rows.add(0, row);
            if (entry.getValue() >= dayStart) {
                today++;
            }
        }
        if (!rows.isEmpty()) {
            rows.get(0).put("count", rows.size());
            rows.get(0).put("todayCount", today);
        }
        return rows;
    }

    // ---- reports and greetings ----

    /** complaint/addComplaint: complainedId, reason, content, image1-3, initiatorId, sign, token... */
    private Object complain(Params p) {
        State.User me = caller(p);
        p.need("reason");
        State.Complaint complaint = new State.Complaint();
        complaint.from = me.id;
        complaint.to = user(p.get("complainedId")).id;
        complaint.reason = p.get("reason");
        complaint.content = p.get("content");
        for (String image : new String[]{p.get("image1"), p.get("image2"), p.get("image3")}) {
            if (!empty(image)) {
                complaint.images.add(image);
            }
        }
        complaint.time = System.currentTimeMillis();
        state().complaints.add(complaint);
        return null;
    }

    /** getOneSayHello: appVersion, mobile, sign, token, userId; users of the other sex to greet. */
    private Object greetingCandidates(Params p) {
        State.User me = caller(p);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.User other : state().users.values()) {
            if (other.sex != me.sex && !state().blocked(me.id, other.id) && rows.size() < 12) {
                rows.add(row(other, false));
            }
        }
        return rows;
    }

    /** oneSayHello: userId, passiveId (a list), sayHelloContent, sign, token, type. */
    private Object greet(Params p) {
        State.User me = caller(p);
        p.need("passiveId", "sayHelloContent");
        for (com.google.gson.JsonElement id : JsonParser.parseString(p.get("passiveId")).getAsJsonArray()) {
            State.SayHello hello = new State.SayHello();
            hello.from = me.id;
            hello.to = user(id.getAsString()).id;
            hello.text = p.get("sayHelloContent");
            hello.time = System.currentTimeMillis();
            state().sayHellos.add(hello);
        }
        return null;
    }

    // ---- helpers ----

    /** A user as the others see them: the profile less the password, token, contact and ID data. */
    private JsonObject publicProfile(State.User user) {
        JsonObject profile = gson.toJsonTree(user).getAsJsonObject();
        for (String field : PRIVATE_FIELDS) {
            profile.remove(field);
        }
        return profile;
    }

    /** A list row (BaseBean's names). */
    private Map<String, Object> row(State.User user, boolean mutual) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", user.id);
        row.put("nick", user.nick);
        row.put("headImage", user.userheads);
        row.put("sex", user.sex);
        row.put("age", user.age);
        row.put("city", user.city);
        row.put("vipState", user.vipState);
        row.put("onlineTime", user.onlineTime);
        row.put("isMutual", mutual ? 1 : 0);
        return row;
    }

    /** Page page (from 1) of rows rows each, 10 by default. */
    private static <T> List<T> page(Params p, List<T> all) {
        int page = Math.max(1, number(p.get("page"), 1));
        int rows = Math.max(1, number(p.get("rows"), 10));
        int from = Math.min(all.size(), (page - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static String today() {
        return LocalDate.now().toString();
    }
}

// Stand-in for the app's backend (not the real server): the mine tab's endpoints, reached by
// FgMine, the profile editors and their pickers, the friend card, MyPicActivity, MyVideoActivity,
// MyContactActivity, AppSettingActivity, VipSettingActivity, the greeting screens, the
// authentication screens, ProposalActivity, ReFunActivity and SettingActivity's log-off.
package com.sydatra.ttcc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sydatra.ttcc.backend.BackendServer.Params;
import com.sydatra.ttcc.backend.BackendServer.Refusal;

/**
 * Every answer is computed from State: my page (LoginBean) is the user's account joined with what
 * the mine screens saved (State.Mine). An authentication submission is kept and stays under review
 * (0): only the operator, a test writing State.Mine.auth, decides it. Albums hold at most 12 photos
 * of each kind, videos at most 3.
 */
class MineHandlers {

    static final int ALBUM_LIMIT = 12;
    static final int VIDEO_LIMIT = 3;

    /** The fields updateUserInfo, userSetCard and the greeting/privacy endpoints save. */
    private static final Set<String> PROFILE = Set.of("nick", "age", "province", "city", "constellation", "education",
            "bodyHeight", "bodyWeight", "hobby", "label", "likeType", "myType", "makeFiendSkill", "signature", "job",
            "activityTime", "otherInfo", "img", "xiaoImg", "voice", "voiceBucket", "voiceKey", "voiceTime",
            "definition", "concern", "circleTime", "degree", "relationShip");
    /** Fields kept on the account itself (State.User). */
    private static final Set<String> ACCOUNT = Set.of("nick", "age", "province", "city");
    private static final String[] AUTH = {"authRealPhoto", "authVoice", "authVideo", "authIdCard", "authCar"};

    private final BackendServer server;
    private final Gson gson = new Gson();

    MineHandlers(BackendServer server) {
        this.server = server;
        server.route("lv2/appUser/xingBarMyPage", p -> myPage(server.caller(p)));
        server.route("lv2/appUser/updateUserInfo", this::updateInfo);
        server.route("lv2/appUser/updateBgImage", this::background);
        server.route("authHeadImage/addImage", this::headImage);
        server.route("lv2/makeFriendCard/getSkillTypeList2", this::skills);
        server.route("lv2/makeFriendCard/getACard", this::card);
        server.route("lv2/makeFriendCard/userSetCard", this::setCard);
        server.route("lv2/makeFriendCard/sendMyCard", this::sendCard);
        server.route("album/getMyAlbum", p -> mine(server.caller(p)).albums);
        server.route("album/addAlbum", this::addAlbum);
        server.route("album/deleteAlbum", this::deleteAlbum);
        server.route("userVideo/addUserVideo", this::addVideo);
        server.route("userVideo/deleteUserVideo", this::deleteVideo);
        server.route("appUserDesc/setWechat", this::setWechat);
        server.route("appUserDesc/wechatPay", this::wechatPay);
        server.route("appUserDesc/setHide", this::setHide);
        server.route("lv2/appUser/updateVipInfo", this::vipInfo);
        server.route("appUser/setSayHello", this::sayHello);
        server.route("authRealPhoto/addPhoto", p -> submit(p, "authRealPhoto", "photoAddr"));
        server.route("authUserVoice/addVoice", p -> submit(p, "authVoice", "voiceAddr"));
        server.route("authUserVideo/addVideo", p -> submit(p, "authVideo", "videoAddr"));
        server.route("lv2/authIdCard/addAuthIdCard", p -> submit(p, "2".equals(p.get("type")) ? "authCar" : "authIdCard", "cardImg"));
        server.route("feedback/addFeedback", p -> keep(p, state().feedbacks, "content"));
        server.route("backMoney/add", p -> keep(p, state().refunds, "money"));
        server.route("appUser/logOff", this::logOff);
    }

    private State state() {
        return server.state();
    }

    private State.Mine mine(State.User user) {
        return state().mine(user.id);
    }

    /**
     * xingBarMyPage: the LoginBean the app stores: appUser and userDesc are the account joined with
     * the saved profile and the authentication results, userQrCode the friend card, then the album
     * and the videos.
     */
    Object myPage(State.User user) {
        State.Mine mine = mine(user);
        JsonObject profile = gson.toJsonTree(user).getAsJsonObject();
        profile.remove("password");
        profile.addProperty("phoneNum", user.phone);
        HomeHandlers.addSignIn(state(), profile, user.id);
        for (Map.Entry<String, String> field : mine.profile.entrySet()) {
            if (!field.getValue().isEmpty()) {
                profile.addProperty(field.getKey(), field.getValue());
            }
        }
        // userDesc's height and weight are numbers
        for (String number : new String[]{"bodyHeight", "bodyWeight"}) {
            if (profile.has(number) && !profile.get(number).getAsString().matches("\\d+")) {
                profile.remove(number);
            }
        }
        if (!mine.auth.containsKey("authIdCard") && (user.cardNum == null || user.cardNum.isEmpty())) {
            profile.addProperty("authIdCard", 3);
        }
        for (String auth : AUTH) {
            if (mine.auth.containsKey(auth)) {
                profile.addProperty(auth, mine.auth.get(auth));
            } else if (!auth.equals("authIdCard")) {
                profile.addProperty(auth, 3);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("appUser", profile);
        answer.add("userDesc", profile);
        // every user has a card (its id is the user's); a voice length of 0 until one is recorded
        JsonObject card = profile.deepCopy();
        card.addProperty("id", user.id);
        card.addProperty("cardId", user.id);
        if (!card.has("voiceTime")) {
            card.addProperty("voiceTime", "0");
        }
        answer.add("userQrCode", card);
        answer.add("albums", gson.toJsonTree(mine.albums));
        answer.add("userVideos", gson.toJsonTree(mine.videos));
        if (mine.profile.containsKey("video")) {
            answer.addProperty("video", mine.profile.get("video"));
        }
        return answer;
    }

    /** updateUserInfo: the profile fields sent (BaseModel); the nickname stays one of its own. */
    private Object updateInfo(Params p) {
        State.User user = server.caller(p);
        String nick = p.get("nick");
        if (nick != null && !nick.equals(user.nick)) {
            for (State.User other : state().users.values()) {
                if (other != user && nick.equals(other.nick)) {
                    throw new Refusal(400, "该昵称已被使用");
                }
            }
        }
        save(user, p);
        return myPage(user);
    }

    private void save(State.User user, Params p) {
        for (String field : PROFILE) {
            String value = p.get(field);
            if (value == null) {
                continue;
            }
            mine(user).profile.put(field, value);
            if (ACCOUNT.contains(field)) {
                switch (field) {
                    case "nick": user.nick = value; break;
                    case "age": user.age = number(value); break;
                    case "province": user.province = value; break;
                    default: user.city = value; break;
                }
            }
        }
    }

    /** updateBgImage: the background picture (img, xiaoImg). */
    private Object background(Params p) {
        State.User user = server.caller(p);
        p.need("img");
        save(user, p);
        return myPage(user);
    }

    /** authHeadImage/addImage: imageAddr, imageBucket, imageKey; the new avatar. */
    private Object headImage(Params p) {
        State.User user = server.caller(p);
        p.need("imageAddr");
        user.userheads = p.get("imageAddr");
        user.headBucket = p.get("imageBucket");
        user.headKey = p.get("imageKey");
        return myPage(user);
    }

    /** getSkillTypeList2: the skills as BaseBean {id, typeStr}. */
    private Object skills(Params p) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < state().skills.size(); i++) {
            Map<String, String> skill = new LinkedHashMap<>();
            skill.put("id", String.valueOf(i + 1));
            skill.put("typeStr", state().skills.get(i));
            list.add(skill);
        }
        return list;
    }

    /** getACard: otherId's card, to a logged-in user: its my page less the private fields, the card's fields on top. */
    private Object card(Params p) {
        server.caller(p);
        State.User owner = state().users.get(p.get("otherId"));
        if (owner == null) {
            throw new Refusal(404, "用户不存在");
        }
        JsonObject card = (JsonObject) myPage(owner);
        JsonObject fields = card.getAsJsonObject("appUser");
        for (String field : OtherUserHandlers.PRIVATE_FIELDS) {
            fields.remove(field);
            card.getAsJsonObject("userQrCode").remove(field);
        }
        for (String field : new String[]{"id", "nick", "sex", "age", "userheads", "province", "city"}) {
            if (fields.has(field)) {
                card.add(field, fields.get(field));
            }
        }
        for (Map.Entry<String, String> field : mine(owner).profile.entrySet()) {
            if (PROFILE.contains(field.getKey()) && !field.getValue().isEmpty()) {
                card.addProperty(field.getKey(), field.getValue());
            }
        }
        return card;
    }

    /** userSetCard: the card's fields (type, skills, picture, voice, place, time, more). */
    private Object setCard(Params p) {
        State.User user = server.caller(p);
        save(user, p);
        return myPage(user);
    }

    /** sendMyCard: publishes the card (the time it was sent). */
    private Object sendCard(Params p) {
        State.User user = server.caller(p);
        mine(user).profile.put("cardSendTime", String.valueOf(System.currentTimeMillis()));
        return myPage(user);
    }

    /** addAlbum: albums [{photoAddr, photoBucket, photoKey, type}], at most 12 of each type. */
    private Object addAlbum(Params p) {
        State.User user = server.caller(p);
        p.need("albums");
        JsonArray albums = JsonParser.parseString(p.get("albums")).getAsJsonArray();
        List<Map<String, String>> kept = mine(user).albums;
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Map<String, String> album : kept) {
            count.merge(album.get("type"), 1, Integer::sum);
        }
        List<Map<String, String>> added = new ArrayList<>();
        for (int i = 0; i < albums.size(); i++) {
            JsonObject album = albums.get(i).getAsJsonObject();
            String type = album.has("type") ? album.get("type").getAsString() : "1";
            if (count.merge(type, 1, Integer::sum) > ALBUM_LIMIT) {
                throw new Refusal(400, "相册最多" + ALBUM_LIMIT + "张");
            }
            Map<String, String> photo = new LinkedHashMap<>();
            photo.put("id", String.valueOf(state().nextMineId++));
            photo.put("photo", album.get("photoAddr").getAsString());
            photo.put("photoBucket", album.has("photoBucket") ? album.get("photoBucket").getAsString() : "");
            photo.put("photoKey", album.has("photoKey") ? album.get("photoKey").getAsString() : "");
            photo.put("type", type);
            added.add(photo);
        }
        kept.addAll(added);
        return null;
    }

    /** deleteAlbum: id, one of the caller's photos. */
    private Object deleteAlbum(Params p) {
        State.User user = server.caller(p);
        if (!mine(user).albums.removeIf(photo -> photo.get("id").equals(p.get("id")))) {
            throw new Refusal(404, "照片不存在");
        }
        return null;
    }

    /** addUserVideo: video, videoBucket, videoKey; at most 3. */
    private Object addVideo(Params p) {
        State.User user = server.caller(p);
        p.need("video");
        if (mine(user).videos.size() >= VIDEO_LIMIT) {
            throw new Refusal(400, "最多上传" + VIDEO_LIMIT + "个视频");
        }
        Map<String, String> video = new LinkedHashMap<>();
        video.put("id", String.valueOf(state().nextMineId++));
        video.put("video", p.get("video"));
        video.put("videoBucket", p.get("videoBucket"));
        video.put("videoKey", p.get("videoKey"));
        mine(user).videos.add(video);
        return myPage(user);
    }

    /** deleteUserVideo: videoId. */
    private Object deleteVideo(Params p) {
        State.User user = server.caller(p);
        if (!mine(user).videos.removeIf(video -> video.get("id").equals(p.get("videoId")))) {
            throw new Refusal(404, "视频不存在");
        }
        return myPage(user);
    }

    /** setWechat: wechat, qqNum. */
    private Object setWechat(Params p) {
        State.User user = server.caller(p);
        user.wechatNum = p.get("wechat");
        user.qq = p.get("qqNum");
        return null;
    }

    /** wechatPay: wechatState, 1 when viewing the WeChat takes a payment. */
    private Object wechatPay(Params p) {
        State.User user = server.caller(p);
        p.need("wechatState");
        user.wechatState = number(p.get("wechatState"));
        return null;
    }

    /** setHide: hide, 1 public, 2 hidden. */
    private Object setHide(Params p) {
        State.User user = server.caller(p);
        p.need("hide");
        mine(user).profile.put("hide", p.get("hide"));
        return null;
    }

    /** updateVipInfo: one of wealthHide, positionHide, vipHide, matchingOff; for women and VIPs only. */
    private Object vipInfo(Params p) {
        State.User user = server.caller(p);
        if (user.sex != 2 && user.vipState <= 1) {
            throw new Refusal(405, "开通会员后可设置");
        }
        for (String field : new String[]{"wealthHide", "positionHide", "vipHide", "matchingOff"}) {
            if (p.get(field) != null) {
                mine(user).profile.put(field, String.valueOf(number(p.get(field))));
            }
        }
        return null;
    }

    /** setSayHello: content (the text greeting) or voice (the recorded one). */
    private Object sayHello(Params p) {
        State.User user = server.caller(p);
        if (p.get("content") == null && p.get("voice") == null) {
            throw new Refusal(400, "缺少参数content");
        }
        if (p.get("content") != null) {
            mine(user).profile.put("sayHelloTxt", p.get("content"));
        }
        if (p.get("voice") != null) {
            mine(user).profile.put("sayHelloVoice", p.get("voice"));
        }
        return null;
    }

    /**
     * An authentication submission: its files are kept and the item goes under review (0) until
     * the operator decides; one under review or verified is not taken again.
     */
    private Object submit(Params p, String kind, String file) {
        State.User user = server.caller(p);
        p.need(file);
        Integer status = mine(user).auth.get(kind);
        if (status != null && status == 0) {
            throw new Refusal(400, "正在审核中");
        }
        if (status != null && status == 1) {
            throw new Refusal(400, "已认证");
        }
        Map<String, String> submission = fields(p);
        submission.put("kind", kind);
        mine(user).submissions.add(submission);
        mine(user).auth.put(kind, 0);
        if (kind.equals("authVideo")) {
            mine(user).profile.put("video", p.get(file));
        }
        return null;
    }

    /** Feedback and refund requests: kept as sent, with the caller's id. */
    private Object keep(Params p, List<Map<String, String>> list, String required) {
        State.User user = server.caller(p);
        p.need(required);
        Map<String, String> request = fields(p);
        request.put("userId", user.id);
        list.add(request);
        return null;
    }

    /** logOff: password; the account and its data are gone, its phone may register again. */
    private Object logOff(Params p) {
        State.User user = server.caller(p);
        p.need("password");
        if (!p.get("password").equals(user.password)) {
            throw new Refusal(400, "密码错误");
        }
        state().users.remove(user.id);
        state().mine.remove(user.id);
        return null;
    }

    private static Map<String, String> fields(Params p) {
        Map<String, String> fields = new LinkedHashMap<>(p.values);
        fields.remove("token");
        fields.remove("sign");
        return fields;
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

// Stand-in for the app's backend (not the real server): registration, login and passwords, the
// endpoints that TanpuApi's register/login calls reach (UserModel, RegisterPhoneActivity,
// RegisterCodeActivity, RegisterUserInfoActivity2, ForgetPwdActivity, UpdatePwdActivity, the login screen).
package com.sydatra.ttcc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.sydatra.ttcc.backend.BackendServer.Params;
import com.sydatra.ttcc.backend.BackendServer.Refusal;

/**
 * A phone registers once, after an SMS code checked by appUser/checkPhone; each code is good once;
 * passwords are kept as given. A login (password or code) gives the user a new token that later
 * requests carry (BackendServer.caller) and answers the LoginBean the app stores.
 */
class UserHandlers {

    private static final String[] NICK_FIRST = {"晚风", "星河", "清欢", "南栀", "半夏", "听雨", "北辰"};
    private static final String[] NICK_SECOND = {"少年", "姑娘", "旅人", "知己", "故人", "归客"};

    private final BackendServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    UserHandlers(BackendServer server) {
        this.server = server;
        server.route("lv2/appUser/getRegisterCode", this::registerCode);
        server.route("appUser/checkPhone", this::checkPhone);
        server.route("lv2/appUser/register", this::register);
        server.route("appUser/checkNick", this::checkNick);
        server.route("trends/getRandNick", this::randomNick);
        server.route("appUser/passwordLogin", this::passwordLogin);
        server.route("lv2/appUser/getLoginCode", this::loginCode);
        server.route("appUser/checkCodeLogin", this::codeLogin);
        server.route("lv2/appUser/getModifyCode", this::modifyCode);
        server.route("appUser/forgetPassword", p -> resetPassword(p, "password1"));
        server.route("xj/appUser/forgetPassword", p -> resetPassword(p, "password"));
        server.route("lv2/makeFriendCard/getLikeTypeList2", this::types);
        server.route("appUserOnline/refresh", this::online);
    }

    private State state() {
        return server.state();
    }

    /** getRegisterCode: phone (RSA-encrypted by the app), sysNum. */
    private Object registerCode(Params p) {
        p.need("phone");
        if (state().userByPhone(p.get("phone")) != null) {
            throw new Refusal(400, "该手机号已注册");
        }
        server.sendSms(p.get("phone"));
        return null;
    }

    /** checkPhone: phone, checkCode, sign. The checked code is what register then takes. */
    private Object checkPhone(Params p) {
        p.need("phone", "checkCode");
        String phone = p.get("phone");
        if (state().userByPhone(phone) != null) {
            throw new Refusal(400, "该手机号已注册");
        }
        if (!server.useSmsCode(phone, p.get("checkCode"))) {
            throw new Refusal(400, "验证码错误");
        }
        state().checkedCodes.put(phone, p.get("checkCode"));
        return null;
    }

    /** register: the RegisterBean as JSON. */
    private Object register(Params p) {
        p.need("phoneNum", "password", "checkCode", "nick");
        String phone = p.get("phoneNum");
        if (state().userByPhone(phone) != null) {
            throw new Refusal(400, "该手机号已注册");
        }
        if (!p.get("checkCode").equals(state().checkedCodes.get(phone))) {
            throw new Refusal(400, "验证码错误");
        }
        state().checkedCodes.remove(phone);
        State.User user = state().newUser(phone);
        user.password = p.get("password");
        user.nick = p.get("nick");
        user.sex = number(p.get("sex"));
        user.age = number(p.get("age"));
        user.province = p.get("province");
        user.city = p.get("city");
        // a user without a head image has an empty one, as the app's readers (Uri.parse) expect
        user.userheads = p.get("userHeads") == null ? "" : p.get("userHeads");
        user.headBucket = p.get("headBucket");
        user.headKey = p.get("headKey");
        user.wechatNum = p.get("wechatNum");
        // the wizard's switch sends 2 on, 1 off; the settings read 0 off, 1 on
        user.wechatState = number(p.get("wechatState")) == 2 ? 1 : 0;
        user.qq = p.get("qq");
        user.name = p.get("name");
        user.cardNum = p.get("cardNum");
        user.idCardImg = p.get("idCardImg");
        user.definition = p.get("definition");
        user.degree = p.get("degree");
        user.concern = p.get("concern");
        user.circleTime = p.get("circleTime");
        user.relationShip = p.get("relationShip");
        user.ask = p.get("ask");
        user.isPractice = p.get("isPractice");
        user.createTime = System.currentTimeMillis();
        return null;
    }

    /** checkNick: nick. */
    private Object checkNick(Params p) {
        p.need("nick");
        if (nickTaken(p.get("nick"))) {
            throw new Refusal(400, "该昵称已被使用");
        }
        return null;
    }

    /** getRandNick: a nickname nobody has, as LoginBean.nick. */
    private Object randomNick(Params p) {
        String nick;
        do {
            nick = NICK_FIRST[random.nextInt(NICK_FIRST.length)] + NICK_SECOND[random.nextInt(NICK_SECOND.length)]
                    + (random.nextInt(900) + 100);
        } while (nickTaken(nick));
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("nick", nick);
        return answer;
    }

    /** passwordLogin: equipmentId, phone, sign, type, comeFrom, sysNum, password. */
    private Object passwordLogin(Params p) {
        p.need("phone", "password");
        State.User user = registered(p.get("phone"));
        if (!p.get("password").equals(user.password)) {
            throw new Refusal(400, "密码错误");
        }
        return login(user);
    }

    /** getLoginCode: phone, sysNum. */
    private Object loginCode(Params p) {
        p.need("phone");
        if (BackendServer.isPlainPhone(p.get("phone"))) {
            registered(p.get("phone"));
        }
        server.sendSms(p.get("phone"));
        return null;
    }

    /** checkCodeLogin: checkCode, equipmentId, phone, sign, type, sysNum, comeFrom. */
    private Object codeLogin(Params p) {
        p.need("phone", "checkCode");
        State.User user = registered(p.get("phone"));
        if (!server.useSmsCode(user.phone, p.get("checkCode"))) {
            throw new Refusal(400, "验证码错误");
        }
        return login(user);
    }

    /** getModifyCode: phone (RSA-encrypted by the app), sysNum. */
    private Object modifyCode(Params p) {
        return loginCode(p);
    }

    /** forgetPassword (password1, password2) and xj/forgetPassword (password, password2): phone, checkCode. */
    private Object resetPassword(Params p, String passwordField) {
        p.need("phone", "checkCode", passwordField, "password2");
        State.User user = registered(p.get("phone"));
        if (!p.get(passwordField).equals(p.get("password2"))) {
            throw new Refusal(400, "两次密码输入不一致");
        }
        if (!server.useSmsCode(user.phone, p.get("checkCode"))) {
            throw new Refusal(400, "验证码错误");
        }
        user.password = p.get(passwordField);
        return null;
    }

    /** getLikeTypeList2: sex, sysNum, mobile; the types of that sex as BaseBean {id, typeStr}. */
    private Object types(Params p) {
        List<Map<String, String>> list = new ArrayList<>();
        List<String> types = state().userTypes.get(p.get("sex") == null ? "1" : p.get("sex"));
        for (int i = 0; types != null && i < types.size(); i++) {
            Map<String, String> type = new LinkedHashMap<>();
            type.put("id", String.valueOf(i + 1));
            type.put("typeStr", types.get(i));
            list.add(type);
        }
        return list;
    }

    /** The heartbeat (MainModel.refreshOnlineTime): sign, token, userId; the caller is online now. */
    private Object online(Params p) {
        server.caller(p).onlineTime = System.currentTimeMillis();
        return null;
    }

    private State.User registered(String phone) {
        State.User user = state().userByPhone(phone);
        if (user == null) {
            throw new Refusal(400, "该手机号未注册");
        }
        return user;
    }

    /** A new token and the LoginBean the app stores: appUser and userDesc are the user's profile and sign-ins. */
    private Object login(State.User user) {
        state().newToken(user);
        JsonObject profile = gson.toJsonTree(user).getAsJsonObject();
        profile.remove("password");
        profile.addProperty("phoneNum", user.phone);
        HomeHandlers.addSignIn(state(), profile, user.id);
        JsonObject answer = new JsonObject();
        answer.add("appUser", profile);
        answer.add("userDesc", profile);
        return answer;
    }

    private boolean nickTaken(String nick) {
        for (State.User user : state().users.values()) {
            if (nick.equals(user.nick)) {
                return true;
            }
        }
        return false;
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

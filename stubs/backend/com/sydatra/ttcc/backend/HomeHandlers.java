// Stand-in for the app's backend (not the real server): the home tab's endpoints, the ones
// HomeFragment, its lists (推荐, 附近, 新人), the user search, the sign-in dialog, MainActivity's update
// check and LocationHelper's position upload reach.
package com.sydatra.ttcc.backend;

import com.google.gson.JsonObject;
import com.sydatra.ttcc.backend.BackendServer.Params;
import com.sydatra.ttcc.backend.BackendServer.Refusal;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists hold every user but the caller and those he blocked: 推荐 (and the strip's ten) most recently online
 * first, 附近 the users with a position nearest first (the caller's own position needed), 新人 the latest registered first;
 * pages of pageSize (20) from page 1, a page past the end is empty. A user signs in once a day; a
 * run of days goes through the seven rewards.
 */
class HomeHandlers {

    private final BackendServer server;

    HomeHandlers(BackendServer server) {
        this.server = server;
        server.route("lv2/appUser/miFriendsSm", this::friends);
        server.route("lv2/appUser/getOverHead", this::overHead);
        server.route("lv2/makeFriendCard/getCardById", this::search);
        server.route("position/addPosition", this::addPosition);
        server.route("signIn/getSignInList", this::signInList);
        server.route("signIn/addSignIn", this::addSignIn);
        server.route("appVersion/getLastVersion", p -> Map.of("versionCode", state().lastVersionCode));
        server.route("sayHello/jingLiaoToUser", this::greet);
    }

    private State state() {
        return server.state();
    }

    /** miFriendsSm: getType (0 推荐, 1 附近, 2 新人), page, pageSize, sign, token, userId. */
    private Object friends(Params p) {
        State.User caller = server.caller(p);
        List<State.User> users = others(caller);
        State.Position here = state().positions.get(caller.id);
        switch (p.get("getType") == null ? "" : p.get("getType")) {
            case "0":
                users.sort(Comparator.comparingLong((State.User u) -> -u.onlineTime));
                break;
            case "1":
                if (here == null) {
                    throw new Refusal(400, "未获取到您的定位，请开启定位后刷新");
                }
                users.removeIf(u -> !state().positions.containsKey(u.id));
                users.sort(Comparator.comparingInt(u -> distance(here, state().positions.get(u.id))));
                break;
            case "2":
                users.sort(Comparator.comparingLong((State.User u) -> -u.createTime).thenComparing(u -> -Long.parseLong(u.id)));
                break;
            default:
                throw new Refusal(400, "getType错误");
        }
        return page(users, p, here);
    }

    /** getOverHead (the strip over the home tabs): sign, token, userId; the ten most recently online. */
    private Object overHead(Params p) {
        State.User caller = server.caller(p);
        List<State.User> users = others(caller);
        users.sort(Comparator.comparingLong((State.User u) -> -u.onlineTime));
        return cards(users.subList(0, Math.min(10, users.size())), state().positions.get(caller.id));
    }

    /** getCardById (user search): condi (part of a nickname, or an id), page, pageSize, sign, token, userId. */
    private Object search(Params p) {
        State.User caller = server.caller(p);
        p.need("condi");
        String condi = p.get("condi").trim().toLowerCase();
        List<State.User> users = others(caller);
        users.removeIf(u -> !condi.equals(u.id) && (u.nick == null || !u.nick.toLowerCase().contains(condi)));
        if (users.isEmpty()) {
            throw new Refusal(400, "没有找到相关用户");
        }
        return page(users, p, state().positions.get(caller.id));
    }

    /** addPosition (LocationHelper's LocationInfo): latitude, longitude, city, address, sign, token, userId. */
    private Object addPosition(Params p) {
        State.User caller = server.caller(p);
        p.need("latitude", "longitude");
        State.Position position = new State.Position();
        try {
            position.latitude = Double.parseDouble(p.get("latitude"));
            position.longitude = Double.parseDouble(p.get("longitude"));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "定位信息错误");
        }
        position.city = p.get("city");
        state().positions.put(caller.id, position);
        return null;
    }

    /** getSignInList: sign, token, userId; the seven days of the run, the ones signed "已签到". */
    private Object signInList(Params p) {
        int signed = daysOfRun(server.caller(p).id);
        List<Map<String, String>> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("content", day <= signed ? "已签到" : state().signInRewards.get(day - 1));
            days.add(bean);
        }
        return days;
    }

    /** addSignIn: sign, token, userId; once a day, answered with the day's reward. */
    private Object addSignIn(Params p) {
        State.User caller = server.caller(p);
        List<String> days = state().signIns.computeIfAbsent(caller.id, id -> new ArrayList<>());
        String today = LocalDate.now().toString();
        if (days.contains(today)) {
            throw new Refusal(400, "今天已经签到过了");
        }
        days.add(today);
        return "签到成功，" + state().signInRewards.get(daysOfRun(caller.id) - 1);
    }

    /** jingLiaoToUser (one-key greeting): userId, otherId. */
    private Object greet(Params p) {
        p.need("userId", "otherId");
        if (!state().users.containsKey(p.get("userId")) || !state().users.containsKey(p.get("otherId"))) {
            throw new Refusal(400, "用户不存在");
        }
        State.Greeting greeting = new State.Greeting();
        greeting.from = p.get("userId");
        greeting.to = p.get("otherId");
        greeting.time = System.currentTimeMillis();
        state().greetings.add(greeting);
        return null;
    }

    /** A profile's sign-in fields: isSign 1 when signed today, signNum the days signed. */
    static void addSignIn(State state, JsonObject profile, String userId) {
        List<String> days = state.signIns.getOrDefault(userId, List.of());
        profile.addProperty("isSign", days.contains(LocalDate.now().toString()) ? 1 : 0);
        profile.addProperty("signNum", days.size());
    }

    /**
     * The days of the user's present run (consecutive days up to today, or up to yesterday if not
     * signed yet today) that fall in its present seven: 0 to 7.
     */
    private int daysOfRun(String userId) {
        List<String> days = state().signIns.getOrDefault(userId, List.of());
        LocalDate day = LocalDate.now();
        boolean today = days.contains(day.toString());
        if (!today) {
            day = day.minusDays(1);
        }
        int run = 0;
        while (days.contains(day.toString())) {
            run++;
            day = day.minusDays(1);
        }
        return run == 0 ? 0 : today ? (run - 1) % 7 + 1 : run % 7;
    }

    private List<State.User> others(State.User caller) {
        List<State.User> users = new ArrayList<>(state().users.values());
        users.removeIf(u -> u.id.equals(caller.id) || state().blocked(caller.id, u.id));
        return users;
    }

    private List<Map<String, Object>> page(List<State.User> users, Params p, State.Position here) {
        int page = Math.max(1, number(p.get("page"), 1));
        int size = Math.max(1, number(p.get("pageSize"), 20));
        int from = Math.min(users.size(), (page - 1) * size);
        return cards(users.subList(from, Math.min(users.size(), from + size)), here);
    }

    /** Users as the lists' BaseBean: profile, online time, a WeChat number's mask, and the distance in metres from here. */
    private List<Map<String, Object>> cards(List<State.User> users, State.Position here) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (State.User u : users) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", u.id);
            card.put("userId", u.id);
            card.put("nick", u.nick);
            card.put("sex", u.sex);
            card.put("age", u.age);
            card.put("userheads", u.userheads);
            card.put("province", u.province);
            card.put("city", u.city);
            card.put("vipState", u.vipState);
            card.put("wechatState", u.wechatState);
            if (u.wechatNum != null && !u.wechatNum.isEmpty()) {
                card.put("wechatNum", "***"); // whether there is one, none of the number
            }
            card.put("definition", u.definition);
            card.put("concern", u.concern);
            card.put("onlineTime", u.onlineTime);
            State.Position there = state().positions.get(u.id);
            if (here != null && there != null) {
                card.put("distance", distance(here, there));
            }
            cards.add(card);
        }
        return cards;
    }

    /** Great-circle distance in metres. */
    static int distance(State.Position a, State.Position b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return (int) Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(h)));
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}

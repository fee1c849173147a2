// Stand-in for the app's backend (not the real server): gifts, VIP, diamonds and the wallet, the
// endpoints that GIftActivity/FgGiftData, GifListActivity, MygiftListActivity, SendGiftListActivity,
// VipInfoActivity (VipPresenter), PayActivity, the wallet screens and CashActivity reach.
package com.sydatra.ttcc.backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.sydatra.ttcc.backend.BackendServer.Params;
import com.sydatra.ttcc.backend.BackendServer.Refusal;
import com.sydatra.ttcc.backend.State.User;
import com.sydatra.ttcc.backend.State.Wallet;

/**
 * Balances move only by these rules: a gift costs its price in diamonds (members-only gifts need
 * VIP) and lands in the receiver's depot; a received gift is exchanged once for its value, diamonds
 * for a man, cash (value / globalScale yuan) for a woman; diamonds go to cash at globalScale
 * diamonds a yuan; a withdrawal takes at least minDraw and at most the cash balance, its fee by
 * VIP. An order (indent/add, indent/addSandPay) is placed unpaid: payment is not rebuilt, so VIP
 * days and bought diamonds come only from {@link State#payOrder}, which only a test calls.
 */
class MoneyHandlers {

    private final BackendServer server;

    MoneyHandlers(BackendServer server) {
        this.server = server;
        server.route("gift/selectAll", p -> gifts(p, false));
        server.route("gift/selectVip", p -> gifts(p, true));
        server.route("gift/buy", this::buyGift);
        server.route("manGiftDepot/myGift", this::myGifts);
        server.route("manGiftDepot/sended", this::sentGifts);
        server.route("manGiftDepot/getPrice", this::giftValue);
        server.route("manGiftDepot/exchange", this::exchangeGift);
        server.route("lv2/androidPrice/get", p -> state().prices);
        server.route("appUser/viptime", this::vipDays);
        server.route("indent/add", this::addOrder);
        server.route("indent/addSandPay", this::addSandOrder);
        server.route("androidDiamondPackage/newSelectAll", p -> new ArrayList<>(state().diamondPackages.values()));
        server.route("drawCash/getBalance", this::balance);
        server.route("appUser/getMyBudget", this::moneyRecords);
        server.route("lv2/diaConsRecord/appUserDiaConsRecord2", this::diamondRecords);
        server.route("lv2/diaConsRecord/getToDayDia", this::todayDiamonds);
        server.route("lv2/diaConsRecord/getDiaIncome", this::incomeTotals);
        server.route("lv2/diaConsRecord/diaToMoney", this::diamondsToMoney);
        server.route("drawCash/add", this::withdraw);
    }

    private State state() {
        return server.state();
    }

    /** gift/selectAll, gift/selectVip: page, rows, token, userId; a LoginBean whose list is the page. */
    private Object gifts(Params p, boolean vipOnly) {
        server.caller(p);
        List<Object> list = new ArrayList<>();
        for (State.Gift gift : state().gifts.values()) {
            if (!vipOnly || gift.state == 1) {
                list.add(gift);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", page(list, p.get("page"), p.get("rows")));
        return answer;
    }

    /** gift/buy: sign, token, giftId, targetId, userId, nick; data {money}: the gift's cash value. */
    private Object buyGift(Params p) {
        User user = server.caller(p);
        p.need("giftId", "targetId");
        State.Gift gift = state().gifts.get(p.get("giftId"));
        User target = state().users.get(p.get("targetId"));
        if (gift == null || target == null) {
            throw new Refusal(400, "礼物或用户不存在");
        }
        if (target == user) {
            throw new Refusal(406, "不能给自己送礼物");
        }
        if (gift.state == 1 && vipState(user) < 2) {
            throw new Refusal(405, "您还不是会员，不能兑换会员礼物");
        }
        if (user.diamondNum < gift.price) {
            throw new Refusal(403, "钻石不足");
        }
        state().addDiamonds(user, -gift.price, "赠送礼物" + gift.name);
        State.GiftRecord record = new State.GiftRecord();
        record.id = String.valueOf(state().nextMoneyId++);
        record.giftId = gift.id;
        record.fromId = user.id;
        record.toId = target.id;
        record.createTime = System.currentTimeMillis();
        state().giftRecords.add(record);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("money", yuan(gift.price));
        return answer;
    }

    /** manGiftDepot/myGift: page, sign, rows, token, userId; the received gifts not exchanged yet. */
    private Object myGifts(Params p) {
        User user = server.caller(p);
        List<Object> list = new ArrayList<>();
        for (int i = state().giftRecords.size() - 1; i >= 0; i--) {
            State.GiftRecord record = state().giftRecords.get(i);
            if (record.toId.equals(user.id) && !record.exchanged) {
                State.Gift gift = state().gifts.get(record.giftId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", record.id);
                item.put("name", gift.name);
                item.put("image", gift.image);
                item.put("price", gift.price);
                item.put("otherId", record.fromId);
                item.put("createTime", String.valueOf(record.createTime));
                list.add(item);
            }
        }
        return page(list, p.get("page"), p.get("rows"));
    }

    /** manGiftDepot/sended: page, rows, sign, token, userId; the gifts the caller sent. */
    private Object sentGifts(Params p) {
        User user = server.caller(p);
        List<Object> list = new ArrayList<>();
        for (int i = state().giftRecords.size() - 1; i >= 0; i--) {
            State.GiftRecord record = state().giftRecords.get(i);
            if (record.fromId.equals(user.id)) {
                State.Gift gift = state().gifts.get(record.giftId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", record.id);
                item.put("giftName", gift.name);
                item.put("giftImage", gift.image);
                item.put("price", gift.price);
                item.put("nick", state().users.get(record.toId).nick);
                item.put("createTime", String.valueOf(record.createTime));
                list.add(item);
            }
        }
        return page(list, p.get("page"), p.get("rows"));
    }

    /** manGiftDepot/getPrice: giftId (a received gift), sign, token, userId; its value in diamonds. */
    private Object giftValue(Params p) {
        return String.valueOf(state().gifts.get(received(server.caller(p), p).giftId).price);
    }

    /**
     * manGiftDepot/exchange: giftId, mobile, sign, token, userId. Once per gift: a man gets its
     * diamonds back, a woman its value in cash.
     */
    private Object exchangeGift(Params p) {
        User user = server.caller(p);
        State.GiftRecord record = received(user, p);
        State.Gift gift = state().gifts.get(record.giftId);
        record.exchanged = true;
        if (user.sex == 1) {
            state().addDiamonds(user, gift.price, "礼物" + gift.name + "兑换成钻石");
        } else {
            User from = state().users.get(record.fromId);
            state().addMoney(user, yuan(gift.price), 5, "礼物" + gift.name + "兑换成余额", from == null ? "" : from.userheads);
        }
        return null;
    }

    private State.GiftRecord received(User user, Params p) {
        p.need("giftId");
        for (State.GiftRecord record : state().giftRecords) {
            if (record.id.equals(p.get("giftId")) && record.toId.equals(user.id)) {
                if (record.exchanged) {
                    throw new Refusal(400, "该礼物已兑换");
                }
                return record;
            }
        }
        throw new Refusal(400, "礼物不存在");
    }

    /** appUser/viptime: sign, token, userId; the days of VIP left (0 without VIP). */
    private Object vipDays(Params p) {
        User user = server.caller(p);
        if (vipState(user) < 2) {
            return 0;
        }
        long left = state().wallet(user.id).vipEnd - System.currentTimeMillis();
        return (int) ((left + 86_399_999L) / 86_400_000L);
    }

    /** The user's vipState; a VIP whose days have run out is back to 1. */
    private int vipState(User user) {
        Wallet wallet = state().wallets.get(user.id);
        if (user.vipState > 1 && (wallet == null || wallet.vipEnd < System.currentTimeMillis())) {
            user.vipState = 1;
        }
        return user.vipState;
    }

    /**
     * indent/add (PayActivity): the order as the app's BaseModel (transactionType "1" Alipay or "2"
     * WeChat, type, kind, price, detail, depict, sign, userId, token). The price must be the
     * stand-in's for a VIP plan or a diamond package. The order is kept unpaid; the answer is what
     * the pay SDK is started with.
     */
    private Object addOrder(Params p) {
        State.Order order = order(p, p.get("transactionType"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("indentId", order.id);
        if ("2".equals(order.payType)) {
            answer.put("appid", System.getProperty("app.wx.appid", ""));
            answer.put("partnerid", "stand-in");
            answer.put("prepayid", "prepay-" + order.id);
            answer.put("package", "Sign=WXPay");
            answer.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            answer.put("timestamp", String.valueOf(order.createTime / 1000));
            answer.put("sign", UUID.randomUUID().toString().replace("-", ""));
        } else {
            answer.put("orderString", "out_trade_no=" + order.id + "&total_amount=" + String.format("%.2f", order.price / 100.0) + "&subject=" + p.get("detail"));
        }
        return answer;
    }

    /** indent/addSandPay: the same order for the Sand cashier; kept unpaid. */
    private Object addSandOrder(Params p) {
        State.Order order = order(p, "3");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("productCode", "02010005");
        answer.put("orderCode", order.id);
        answer.put("totalAmount", order.price);
        return answer;
    }

    private State.Order order(Params p, String payType) {
        User user = server.caller(p);
        p.need("type", "kind", "price");
        State.Order order = new State.Order();
        order.userId = user.id;
        order.type = p.get("type");
        order.kind = p.get("kind");
        order.payType = payType;
        order.price = Integer.parseInt(p.get("price"));
        State.Prices prices = state().prices;
        State.GlobalConfig config = state().config;
        if ("1".equals(order.type)) {
            switch (order.kind) {
                case "8":
                    plan(order, prices.halfMonthVip, config.vipDayNum1, prices.halfMonthVipFreeDia);
                    break;
                case "2":
                    plan(order, prices.monthVip, config.vipDayNum2, prices.monthVipFreeDia);
                    break;
                case "3":
                    // the page offers 30 days more with the quarter plan
                    plan(order, prices.quarterVip, config.vipDayNum3 + 30, prices.quarterVipFreeDia);
                    break;
                case "6":
                    plan(order, prices.svip, 30, 0);
                    break;
                default:
                    throw new Refusal(400, "没有这个会员套餐");
            }
        } else if ("2".equals(order.type)) {
            State.DiamondPackage pack = state().diamondPackages.get(order.kind);
            if (pack == null || pack.price != order.price) {
                throw new Refusal(400, "没有这个钻石套餐");
            }
            order.diamonds = pack.diaNum;
        }
        order.id = "XQ" + System.currentTimeMillis() + (state().nextMoneyId++);
        order.createTime = System.currentTimeMillis();
        state().orders.put(order.id, order);
        return order;
    }

    private static void plan(State.Order order, int price, int days, int freeDiamonds) {
        if (order.price != price) {
            throw new Refusal(400, "价格已变动，请刷新后重试");
        }
        order.vipDays = days;
        order.diamonds = freeDiamonds;
    }

    /** drawCash/getBalance: token, userId, sign; cash (money), diamonds (dia), cash withdrawable now (position). */
    private Object balance(Params p) {
        User user = server.caller(p);
        double money = state().wallet(user.id).money;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("money", String.format("%.2f", money));
        answer.put("dia", user.diamondNum);
        answer.put("position", String.valueOf((int) money));
        return answer;
    }

    /** appUser/getMyBudget: page, rows, sign, token, userId; the cash records, newest first. */
    private Object moneyRecords(Params p) {
        User user = server.caller(p);
        return page(new ArrayList<>(state().wallet(user.id).moneyRecords), p.get("page"), p.get("rows"));
    }

    /** lv2/diaConsRecord/appUserDiaConsRecord2: page, pageSize, sign, token, userId; the diamond records. */
    private Object diamondRecords(Params p) {
        User user = server.caller(p);
        return page(new ArrayList<>(state().wallet(user.id).diamondRecords), p.get("page"), p.get("pageSize"));
    }

    /** lv2/diaConsRecord/getToDayDia: userId; the diamonds the user got today. */
    private Object todayDiamonds(Params p) {
        int sum = 0;
        for (State.Record record : records(p, false)) {
            if (record.diaNum > 0 && day(record).equals(LocalDate.now())) {
                sum += record.diaNum;
            }
        }
        return sum;
    }

    /** lv2/diaConsRecord/getDiaIncome: userId; the cash income of yesterday, today and this month. */
    private Object incomeTotals(Params p) {
        double yesterday = 0, today = 0, month = 0;
        LocalDate now = LocalDate.now();
        for (State.Record record : records(p, true)) {
            if (record.price <= 0) {
                continue;
            }
            LocalDate day = day(record);
            if (day.equals(now)) {
                today += record.price;
            } else if (day.equals(now.minusDays(1))) {
                yesterday += record.price;
            }
            if (day.getYear() == now.getYear() && day.getMonth() == now.getMonth()) {
                month += record.price;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sumYesterday", String.format("%.2f", yesterday));
        answer.put("sumToDay", String.format("%.2f", today));
        answer.put("sumThisMonth", String.format("%.2f", month));
        return answer;
    }

    /** The records of the user the request names by its userId alone (these two send no token). */
    private List<State.Record> records(Params p, boolean money) {
        p.need("userId");
        Wallet wallet = state().wallets.get(p.get("userId"));
        if (!state().users.containsKey(p.get("userId"))) {
            throw new Refusal(404, "用户不存在");
        }
        return wallet == null ? new ArrayList<>() : money ? wallet.moneyRecords : wallet.diamondRecords;
    }

    private static LocalDate day(State.Record record) {
        return java.time.Instant.ofEpochMilli(Long.parseLong(record.createTime)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** lv2/diaConsRecord/diaToMoney: userId, sign, token, dia; dia diamonds (a multiple of 10) to cash. */
    private Object diamondsToMoney(Params p) {
        User user = server.caller(p);
        int dia = number(p.get("dia"));
        if (dia <= 0 || dia % 10 != 0) {
            throw new Refusal(400, "只能输入10的整数倍哦");
        }
        if (dia > user.diamondNum) {
            throw new Refusal(403, "钻石不足");
        }
        state().addDiamonds(user, -dia, "兑换成余额");
        state().addMoney(user, (double) dia / state().prices.globalScale, 7, "钻石兑换成余额", user.userheads);
        return null;
    }

    /**
     * drawCash/add: sign, token, userId, contentNum (Alipay account), kind, mobile, money (whole
     * yuan), name. At least minDraw, at most the cash balance; the fee is vipWomenDrawRmb percent
     * for a VIP, else womenDrawRmb.
     */
    private Object withdraw(Params p) {
        User user = server.caller(p);
        p.need("contentNum", "name", "money");
        int money = number(p.get("money"));
        State.Prices prices = state().prices;
        Wallet wallet = state().wallet(user.id);
        if (money < prices.minDraw) {
            throw new Refusal(400, "最低提现额度为" + prices.minDraw + "元");
        }
        if (money > wallet.money) {
            throw new Refusal(400, "余额不足");
        }
        State.Draw draw = new State.Draw();
        draw.account = p.get("contentNum");
        draw.name = p.get("name");
        draw.money = money;
        draw.fee = money * (vipState(user) > 1 ? prices.vipWomenDrawRmb : prices.womenDrawRmb) / 100;
        draw.createTime = System.currentTimeMillis();
        wallet.draws.add(draw);
        state().addMoney(user, -money, 4, "申请提现", user.userheads);
        return null;
    }

    /** Page page of the list in pages of rows (page 1 and 10 rows when not given, or 0). */
    private static List<Object> page(List<?> list, String page, String rows) {
        int size = number(rows) > 0 ? number(rows) : 10;
        int from = (Math.max(1, number(page)) - 1) * size;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** Diamonds as yuan at the stand-in's rate, to the fen. */
    private double yuan(int diamonds) {
        return Math.round(diamonds * 100.0 / state().prices.globalScale) / 100.0;
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

package com.sydatra.ttcc;

import static com.sydatra.ttcc.MoneyJobsTest.inDialog;
import static com.sydatra.ttcc.MoneyJobsTest.loadPrices;
import static com.sydatra.ttcc.MoneyJobsTest.tap;
import static com.sydatra.ttcc.MoneyJobsTest.waitText;
import static com.sydatra.ttcc.MoneyJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.widget.EditText;
import android.widget.TextView;

import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.model.UserModel;
import com.sydatra.ttcc.ui.activity.user.CashActivity;
import com.sydatra.ttcc.ui.activity.user.DiamondDetailWomanActivity;

import org.junit.Test;

import unnamed.ApiClient;
import unnamed.TanpuApi;

/** What only a payment gives, what balances allow, and the withdrawal fee. */
public class MoneyRulesTest extends AppTestBase {

    private final TanpuApi api = ApiClient.getInstance().getApiService();

    /** An order as PayActivity places it. */
    private static BaseModel order(LoginBean user, String type, String kind, int price) {
        BaseModel model = new BaseModel();
        model.setTransactionType("1");
        model.setType(type);
        model.setKind(kind);
        model.setPrice(price);
        model.setUserId(user.getAppUser().getId());
        model.setToken(user.getAppUser().getToken());
        return model;
    }

    private int vipDays(LoginBean user) {
        return (int) Double.parseDouble(call(api.getVipTime("", user.getAppUser().getToken(), user.getAppUser().getId())).getData().toString());
    }

    private int buyGift(LoginBean from, String giftId, String toId) {
        return call(api.buyGift("", from.getAppUser().getToken(), giftId, toId, from.getAppUser().getId(), "")).getStatus();
    }

    @Test
    public void noGiftOrVipWithoutPayment() throws Exception {
        String womanId = registerAndLogin("13800002001", "abc12345", 2, "小雨").getAppUser().getId();
        LoginBean man = registerAndLogin("13800002002", "abc12345", 1, "阿杰");
        State.User user = backend.state().users.get(man.getAppUser().getId());

        assertEquals(403, buyGift(man, "1", womanId));
        assertEquals(200, call(new UserModel().addOrder_alipy(order(man, "1", "2", 6800))).getStatus());
        assertEquals(200, call(new UserModel().addOrder_wx(order(man, "2", "1", 600))).getStatus());
        assertEquals(0, vipDays(man));
        assertEquals(0, user.diamondNum);
        backend.state().addDiamonds(user, 2000, "测试");
        assertEquals(405, buyGift(man, "5", womanId));
        assertEquals(0, backend.state().giftRecords.size());
        assertEquals(1, login("13800002002", "abc12345").getAppUser().getVipState());
    }

    @Test
    public void aPaidOrderGivesExactlyItsVipDaysOrDiamonds() throws Exception {
        LoginBean man = registerAndLogin("13800002003", "abc12345", 1, "老周");
        UserModel model = new UserModel();

        String month = call(model.addOrder_alipy(order(man, "1", "2", 6800))).getData().getIndentId();
        String quarter = call(model.addOrder_alipy(order(man, "1", "3", 16800))).getData().getIndentId();
        String pack = call(model.addOrder_alipy(order(man, "2", "3", 6800))).getData().getIndentId();
        assertEquals(400, call(model.addOrder_alipy(order(man, "1", "3", 100))).getStatus());
        backend.state().payOrder(month);
        assertEquals(30, vipDays(man));
        backend.state().payOrder(quarter);
        assertEquals(30 + 90 + 30, vipDays(man));
        backend.state().payOrder(pack);
        assertThrows(IllegalStateException.class, () -> backend.state().payOrder(pack));

        LoginBean again = login("13800002003", "abc12345");
        assertEquals(2, again.getAppUser().getVipState());
        assertEquals(680, again.getAppUser().getDiamondNum());
    }

    @Test
    public void exchangeAndWithdrawalNeverExceedTheBalance() throws Exception {
        String manId = registerAndLogin("13800002004", "abc12345", 1, "阿杰").getAppUser().getId();
        LoginBean woman = registerAndLogin("13800002005", "abc12345", 2, "晴天");
        loadPrices(woman);

        DiamondDetailWomanActivity wallet = startActivity(DiamondDetailWomanActivity.class);
        waitText(wallet.binding.tvMyDiamond, "0");
        tap(wallet.binding.tvExchange);
        EditText amount = inDialog(R.id.et_user_shenqing);
        amount.setText("10");
        tap(inDialog(R.id.tv_commit));
        waitToast("钻石不足");

        State state = backend.state();
        State.User user = state.users.get(woman.getAppUser().getId());
        state.addMoney(user, 50, 7, "测试", "");
        String token = woman.getAppUser().getToken();
        assertEquals("余额不足", call(api.addDrawCash("", token, user.id, "a@b.c", "1", "2", "60", "晴天")).getMsg());
        assertEquals("最低提现额度为50元", call(api.addDrawCash("", token, user.id, "a@b.c", "1", "2", "40", "晴天")).getMsg());
        assertEquals(200, call(api.addDrawCash("", token, user.id, "a@b.c", "1", "2", "50", "晴天")).getStatus());
        assertEquals(0, state.wallet(user.id).money, 0.001);
        assertEquals(0, user.diamondNum);

        state.addDiamonds(state.users.get(manId), 10, "测试");
        LoginBean man = login("13800002004", "abc12345");
        buyGift(man, "1", user.id);
        String gift = state.giftRecords.get(0).id;
        assertEquals(200, call(api.exchangeGift(gift, "2", "", token, user.id)).getStatus());
        assertEquals("该礼物已兑换", call(api.exchangeGift(gift, "2", "", token, user.id)).getMsg());
        assertEquals(1.0, state.wallet(user.id).money, 0.001);
    }

    @Test
    public void theWithdrawalFeeFollowsVip() throws Exception {
        LoginBean man = registerAndLogin("13800002006", "abc12345", 1, "阿杰");
        State.User user = backend.state().users.get(man.getAppUser().getId());
        backend.state().addMoney(user, 200, 7, "测试", "");
        loadPrices(man);

        assertEquals("扣除手续费后到账80", withdraw(100));
        String plan = call(new UserModel().addOrder_alipy(order(man, "1", "8", 3000))).getData().getIndentId();
        backend.state().payOrder(plan);
        login("13800002006", "abc12345");
        assertEquals("扣除手续费后到账90", withdraw(100));

        assertEquals(20, backend.state().wallet(user.id).draws.get(0).fee);
        assertEquals(10, backend.state().wallet(user.id).draws.get(1).fee);
        assertEquals(0, backend.state().wallet(user.id).money, 0.001);
    }

    /** Withdraws through the cash screen; the confirm dialog's amount after the fee. */
    private static String withdraw(int yuan) {
        CashActivity cash = startActivity(CashActivity.class);
        cash.tvCashNum.setText(String.valueOf(yuan));
        cash.tvName.setText("阿杰");
        cash.tvAliNum.setText("a@b.c");
        tap(cash.btnCash);
        String net = ((TextView) inDialog(R.id.tv_daozhang)).getText().toString();
        int draws = backend.state().wallet(cash.loginBean.getAppUser().getId()).draws.size();
        tap(inDialog(R.id.btn_dialog_sure));
        runUntil(() -> backend.state().wallet(cash.loginBean.getAppUser().getId()).draws.size() > draws);
        return net;
    }
}

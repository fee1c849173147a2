package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.model.VipModel;
import com.sydatra.ttcc.ui.activity.WebActivity;
import com.sydatra.ttcc.ui.activity.money.GIftActivity;
import com.sydatra.ttcc.ui.activity.pay.PayActivity;
import com.sydatra.ttcc.ui.activity.pay.PayHelpActivity;
import com.sydatra.ttcc.ui.activity.user.CashActivity;
import com.sydatra.ttcc.ui.activity.user.DiamondBanneceActivity;
import com.sydatra.ttcc.ui.activity.user.GifListActivity;
import com.sydatra.ttcc.ui.activity.user.MoneyPackageActivity;
import com.sydatra.ttcc.ui.activity.user.MygiftListActivity;
import com.sydatra.ttcc.ui.activity.user.SendGiftListActivity;
import com.sydatra.ttcc.ui.activity.user.VipInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.PrefsStore;
import unnamed.SignUtils;

/** The gift, VIP, recharge, wallet and withdrawal jobs, each from its screen against the stand-in. */
public class MoneyJobsTest extends AppTestBase {

    /** The view of the dialog that shows (once it shows). */
    static <V extends View> V inDialog(int id) {
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static void tap(View view) {
        runUntil(() -> true);
        view.performClick();
    }

    /** Row n of a list, once the list has it. */
    static View row(RecyclerView list, int n) {
        runUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            return list.getChildCount() > n;
        });
        return list.getChildAt(n);
    }

    static void tapRow(RecyclerView list, int n) {
        tap(row(list, n));
    }

    static void waitToast(String text) {
        runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitText(TextView view, String text) {
        runUntil(() -> view.getText().toString().equals(text));
    }

    /** The price config the wallet and unlock screens read, kept as the main screen keeps it (MainActivity, tag 12). */
    static void loadPrices(LoginBean user) {
        BaseBean prices = call(new VipModel().getPrice(SignUtils.sign(user.getAppUser().getId()), user.getAppUser().getId())).getData();
        PrefsStore.saveBaseBean("xbapp_price", prices);
    }

    /** Starts the screen the app just asked for. */
    static Activity startNext() throws ClassNotFoundException {
        Intent next = nextStartedActivity();
        return startActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    @Test
    public void aGiftCostsDiamondsElseTheRechargePromptAndReachesTheReceiver() throws Exception {
        String womanId = registerAndLogin("13800001001", "abc12345", 2, "小雨").getAppUser().getId();
        LoginBean man = registerAndLogin("13800001002", "abc12345", 1, "阿杰");
        PrefsStore.putValue("chart_userId", womanId);

        GIftActivity shop = startActivity(GIftActivity.class);
        tapRow(shop.allGiftsFragment.recyclerView, 0);
        TextView sure = inDialog(R.id.btn_dialog_sure);
        assertEquals("充值", sure.getText().toString());
        tap(sure);
        assertEquals(GifListActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        backend.state().addDiamonds(backend.state().users.get(man.getAppUser().getId()), 100, "测试");
        login("13800001002", "abc12345");
        shop = startActivity(GIftActivity.class);
        tapRow(shop.allGiftsFragment.recyclerView, 0);
        sure = inDialog(R.id.btn_dialog_sure);
        assertEquals("兑换", sure.getText().toString());
        tap(sure);
        waitToast("赠送成功");

        assertEquals(90, backend.state().users.get(man.getAppUser().getId()).diamondNum);
        assertEquals(womanId, backend.state().giftRecords.get(0).toId);
        SendGiftListActivity sent = startActivity(SendGiftListActivity.class);
        tapRow(sent.recyclerview, 0);
    }

    @Test
    public void theShopShowsTheDiamondsRechargedOnTheRechargeScreen() throws Exception {
        LoginBean man = registerAndLogin("13800001011", "abc12345", 1, "阿杰");
        ActivityController<GIftActivity> shop = Robolectric.buildActivity(GIftActivity.class).setup();
        assertEquals("0", shop.get().tvDiamandNum.getText().toString());
        tap(shop.get().findViewById(R.id.btn_recharge));
        shop.pause().stop();

        backend.state().addDiamonds(backend.state().users.get(man.getAppUser().getId()), 100, "测试");
        Activity recharge = startNext();
        runUntil(() -> PrefsStore.getLoginInfo().getAppUser().getDiamondNum() == 100);
        recharge.finish();
        shop.restart();
        shop.resume();
        assertEquals("100", shop.get().tvDiamandNum.getText().toString());
        shop.pause().stop().destroy();
    }

    @Test
    public void aMemberGiftSendsANonMemberToTheVipPage() throws Exception {
        String womanId = registerAndLogin("13800001009", "abc12345", 2, "小雨").getAppUser().getId();
        registerAndLogin("13800001010", "abc12345", 1, "阿杰");
        PrefsStore.putValue("chart_userId", womanId);

        GIftActivity shop = startActivity(GIftActivity.class);
        tapRow(shop.memberGiftsFragment.recyclerView, 0);
        TextView sure = inDialog(R.id.btn_dialog_sure);
        assertEquals("成为会员", sure.getText().toString());
        tap(sure);
        assertEquals(VipInfoActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myGiftsListsTheReceivedGiftsAndExchangesOneForItsValue() throws Exception {
        LoginBean man = registerAndLogin("13800001003", "abc12345", 1, "老周");
        LoginBean woman = registerAndLogin("13800001004", "abc12345", 2, "晴天");
        State state = backend.state();
        state.addDiamonds(state.users.get(man.getAppUser().getId()), 66, "测试");
        assertEquals(200, call(ApiClient.getInstance().getApiService().buyGift("", man.getAppUser().getToken(), "3",
                woman.getAppUser().getId(), man.getAppUser().getId(), "晴天")).getStatus());

        GifListActivity recharge = startActivity(GifListActivity.class);
        tap(row(recharge.recyclerview, 0).findViewById(R.id.tv_my_gift));
        MygiftListActivity gifts = (MygiftListActivity) startNext();
        tapRow(gifts.recyclerview, 0);
        tap(gifts.btnDuihuan);
        TextView title = inDialog(R.id.tv_dialog_title);
        waitText(title, "价值：66钻石");
        tap(inDialog(R.id.btn_dialog_sure));
        waitToast("兑换成功");

        assertEquals(6, state.wallet(woman.getAppUser().getId()).money);
        assertTrue(state.giftRecords.get(0).exchanged);
        assertEquals(View.VISIBLE, gifts.llNodata.getVisibility());
    }

    @Test
    public void choosingAPlanPlacesAnOrderThatStaysUnpaidAndNoVip() throws Exception {
        LoginBean man = registerAndLogin("13800001005", "abc12345", 1, "阿杰");

        VipInfoActivity vip = startActivity(VipInfoActivity.class);
        waitText(vip.tvPrice30, "￥68");
        waitText(vip.tvVipTime, "暂未开通会员");
        tap(vip.tvPrice30);
        tap(inDialog(R.id.tv_item_1));
        Intent pay = nextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        startActivity(PayActivity.class, pay);
        waitToast("支付失败");

        State.Order order = backend.state().orders.values().iterator().next();
        assertEquals("1", order.type);
        assertEquals(6800, order.price);
        assertFalse(order.paid);
        assertEquals(1, backend.state().users.get(man.getAppUser().getId()).vipState);

        tap(vip.tvTopRight);
        PayHelpActivity help = (PayHelpActivity) startNext();
        tap(help.btnBackf);
        assertEquals(WebActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPackageIsOrderedAndStaysUnpaid() throws Exception {
        LoginBean man = registerAndLogin("13800001006", "abc12345", 1, "阿杰");

        GifListActivity recharge = startActivity(GifListActivity.class);
        waitText(recharge.tvMyBalance, "现金余额：0.00");
        tapRow(recharge.recyclerview, 1);
        tap(inDialog(R.id.tv_item_1));
        startActivity(PayActivity.class, nextStartedActivity());
        waitToast("支付失败");

        State.Order order = backend.state().orders.values().iterator().next();
        assertEquals("2", order.type);
        assertEquals(600, order.price);
        assertFalse(order.paid);
        assertEquals(0, backend.state().users.get(man.getAppUser().getId()).diamondNum);
    }

    @Test
    public void theWalletShowsTheBalanceAndExchangesDiamondsForCash() throws Exception {
        LoginBean man = registerAndLogin("13800001007", "abc12345", 1, "阿杰");
        State.User user = backend.state().users.get(man.getAppUser().getId());
        backend.state().addDiamonds(user, 100, "测试");
        loadPrices(man);

        MoneyPackageActivity wallet = startActivity(MoneyPackageActivity.class);
        waitText(wallet.tvYue, "0");
        tap(wallet.llZuanshiGuanli);
        DiamondBanneceActivity diamonds = (DiamondBanneceActivity) startNext();
        waitText(diamonds.tvZuanshi, "100");
        tapRow(diamonds.recyclerview, 0);
        tap(diamonds.llDuihuan);
        EditText amount = inDialog(R.id.et_user_shenqing);
        amount.setText("30");
        tap(inDialog(R.id.tv_commit));
        waitToast("兑换成功");

        assertEquals(70, user.diamondNum);
        assertEquals(3, backend.state().wallet(user.id).money);
        TextView record = row(startActivity(MoneyPackageActivity.class).recyclerview, 0).findViewById(R.id.tv_money);
        assertEquals("+3元", record.getText().toString());
    }

    @Test
    public void aWithdrawalNeedsTheFormAndIsRefusedBeyondTheBalance() throws Exception {
        LoginBean man = registerAndLogin("13800001008", "abc12345", 1, "阿杰");
        loadPrices(man);

        CashActivity cash = startActivity(CashActivity.class);
        tap(cash.btnCash);
        waitToast("请输入提现金额");
        cash.tvCashNum.setText("100");
        tap(cash.btnCash);
        waitToast("请输入姓名");
        cash.tvName.setText("阿杰");
        tap(cash.btnCash);
        waitToast("请填写支付宝账号！");
        cash.tvAliNum.setText("13800001008");
        tap(cash.btnCash);
        tap(inDialog(R.id.btn_dialog_sure));
        waitToast("余额不足");

        assertEquals(0, backend.state().wallet(man.getAppUser().getId()).draws.size());
    }

    @Test
    public void theWithdrawalFeeFollowsVip() throws Exception {
        LoginBean man = registerAndLogin("13800001011", "abc12345", 1, "阿杰");
        State.User user = backend.state().users.get(man.getAppUser().getId());
        backend.state().addMoney(user, 200, 7, "测试", "");
        loadPrices(man);

        assertEquals("扣除手续费后到账80", withdraw(100));
        user.vipState = 2;
        login("13800001011", "abc12345");
        assertEquals("扣除手续费后到账90", withdraw(100));
    }

    /** Withdraws through the cash screen; the confirm dialog's amount after the fee. */
    private static String withdraw(int yuan) {
        CashActivity cash = startActivity(CashActivity.class);
        runUntil(() -> cash.tvTixianBili.getText().length() > 0);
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

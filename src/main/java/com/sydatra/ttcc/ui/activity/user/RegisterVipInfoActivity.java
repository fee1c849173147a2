/*
 * Shows membership prices on a screen driven by a VipPresenter. initView attaches the presenter
 * and requests prices. onSuccess passes a result with tag 1 through priceHandler to showVipPrices,
 * which stores the price bean and fills the total and per-day labels. Tapping a price opens a pay
 * dialog only after that bean has arrived. A MessageEvent with tag 1002, received over EventBus
 * between initView and onDestroy, sets needReloadVip so the next onResume asks the presenter for
 * the user's info. onLoginSuccess moves on to the main screen when registerPay is 1, or signs the
 * user out when the response carries no user.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;
import unnamed.LoginCallback;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.VipPresenter;

public class RegisterVipInfoActivity extends BaseMvpActivity<VipPresenter> implements LoginCallback {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    @BindView(R.id.tv_1)
    public TextView tv1;

    @BindView(R.id.tv_0)
    public TextView tv0;

    @BindView(R.id.tv_look_vip_tequan)
    public TextView tvLookVipTequan;
    @BindView(R.id.iv_vip_tequan_img)
    public GlideImageView ivVipTequanImg;

    @BindView(R.id.ll_nomor_vip_layout)
    public LinearLayout llNomorVipLayout;

    @BindView(R.id.tv_open_super_vip)
    public TextView tvOpenSuperVip;
    @BindView(R.id.tv_super_vip_danjia)
    public TextView tvSuperVipDanjia;
    @BindView(R.id.tv_super_vip_price)
    public TextView tvSuperVipPrice;


    @BindView(R.id.tv_2day_tag)
    public TextView tv2dayTag;
    @BindView(R.id.iv_day2)
    public ImageView ivDay2;
    @BindView(R.id.iv_day30)
    public ImageView ivDay30;
    @BindView(R.id.iv_day90)
    public ImageView ivDay90;
    @BindView(R.id.tv_day2)
    public TextView tvDay2;
    @BindView(R.id.tv_day30)
    public TextView tvDay30;
    @BindView(R.id.tv_day90)
    public TextView tvDay90;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.tv_price30)
    public TextView tvPrice30;
    @BindView(R.id.tv_price90)
    public TextView tvPrice90;
    @BindView(R.id.tv_month_3)
    public TextView tvMonth3;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Null until the first price response; the pay branches of onViewClicked check it and do
     * nothing before then.
     */
    public BaseBean vipPriceBean;

    /**
     * Read from PrefsStore in initView and replaced in onLoginSuccess; its user id and token feed
     * the presenter requests.
     */
    public LoginBean loginBean;

    /**
     * Set by the 1002 event and cleared by onResume, so one event triggers at most one reload.
     */
    public boolean needReloadVip = false;

    /**
     * Day counts for the three plans. initView replaces each with the global config value only
     * when that value is non-zero, so config never makes them zero divisors in getDayPriceText.
     */
    public int halfMonthDays = 7;
    public int monthDays = 30;
    public int quarterDays = 90;


    @Override
    public void showLoading() {

    }

    @Override
    public void onLoginSuccess(BaseObjectBean<LoginBean> bean) {
        // A null tv0 means the views are not bound, so a late callback returns without acting.
        if (tv0 == null) {
            return;
        }
        if (bean != null && bean.getData() != null && bean.getData().getAppUser() != null) {
            loginBean = bean.getData();
            // Only registerPay equal to 1 proceeds; any other value leaves the user on this
            // screen.
            if (loginBean.getAppUser().getRegisterPay() == 1) {
                // The stored token, or "1" when none is saved, is copied onto the new user object
                // before saving, so the saved login keeps a token.
                loginBean.getAppUser().setToken(PrefsStore.getValue("app_token", "1").toString());
                PrefsStore.saveLoginInfo(loginBean);
                RouterHub.getInstance().build("/ui/MainActivity").navigation();
                finish();
            }
        } else {

            // A response without a user is handled by sending the user back to sign in, with
            // prefs, the saved login and the RongIM session all cleared before finishing.
            showToast("token失效请重新登录");
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            PrefsStore.clear();
            PrefsStore.saveLoginInfo(null);
            RongIM.getInstance().logout();
            finish();
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onFinish() {
    }


    @Override
    public void onSuccess(BaseObjectBean<BaseBean> bean) {
        if (tvTopTitle == null) {
            return;
        }
        // Only tag 1 carries prices; other tags are ignored here.
        if (bean != null && bean.getTag() == 1) {

            // The price data goes through priceHandler rather than being applied directly, so the
            // labels are updated on the handler's Looper.
            Message msg = new Message();
            msg.obj = bean.getData();
            msg.what = 100;
            priceHandler.sendMessage(msg);

        }
    }

    /**
     * Built with the no-argument constructor, so it runs messages on the Looper of the thread that
     * creates the activity; what 100 is the only code it handles.
     */
    @SuppressLint("HandlerLeak")
    public Handler priceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                BaseBean dxbBean = (BaseBean) msg.obj;
                dispatchPriceBean(RegisterVipInfoActivity.this, dxbBean);
            }
        }
    };

    @Override
    public void hideLoading() {
        // Null check because a load may finish after the views are gone.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDataSuccess(BaseObjectBean bean) {
        if (tv0 != null && bean == null) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("会员中心");
        EventBus.getDefault().register(this);
        refreshLayout.setEnableLoadMore(false);
        loginBean = PrefsStore.getLoginInfo();
        presenter = new VipPresenter();
        presenter.attachView(this);
        // Prices are requested with a signature of the user id, so a login must already be saved
        // in PrefsStore when initView runs.
        presenter.loadVipPrices(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getId());
        // Pull-to-refresh only closes the indicator; it does not reload prices.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        if (Global.getGlobalConfig() != null && !TextUtils.isEmpty(Global.getGlobalConfig().getVipPrivilegeImg())) {
            ivVipTequanImg.load(Global.getGlobalConfig().getVipPrivilegeImg());
        }
        // A zero in the config keeps the default day count.
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getVipDayNum1() != 0) {
            halfMonthDays = Global.getGlobalConfig().getVipDayNum1();
            tv2dayTag.setText(halfMonthDays + "天会员");
        }
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getVipDayNum2() != 0) {
            monthDays = Global.getGlobalConfig().getVipDayNum2();
            tv2dayTag.setText(monthDays / 30 + "个月");
        }
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getVipDayNum3() != 0) {
            quarterDays = Global.getGlobalConfig().getVipDayNum3();
            // Integer division gives whole months: a value of 100 shows "3个月(再送30天)".
            tvMonth3.setText(quarterDays / 30 + "个月(再送30天)");
        }

    }

    @OnClick({R.id.iv_top_back, R.id.tv_1, R.id.tv_look_vip_tequan, R.id.tv_top_right,
            R.id.tv_open_super_vip, R.id.tv_price2, R.id.tv_price30, R.id.tv_price90
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_1:
                RouterHub.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://www.site.example/share/X_B/member")
                        .withString("title", "会员协议")
                        .navigation();
                break;

            case R.id.tv_look_vip_tequan:
                RouterHub.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://www.site.example/share/X_B/privilege")
                        .withString("title", "会员特权")
                        .navigation();
                break;

            case R.id.tv_open_super_vip:
                if (vipPriceBean == null) {
                    break;
                }
                // Each pay option passes the raw integer price as a string; among the fixed
                // arguments, only the second one changes from plan to plan (6, 8, 2, 3).
                DialogHelper.getInstance().showPayDialog(RegisterVipInfoActivity.this, "1",
                        "6", vipPriceBean.getSvip() + "",
                        "开通超级会员", "项圈超级会员充值",
                        "0");
                break;
            case R.id.tv_price2:
                if (vipPriceBean == null) {
                    break;
                }
                DialogHelper.getInstance().showPayDialog(RegisterVipInfoActivity.this, "1",
                        "8", vipPriceBean.getHalfMonthVip() + "",
                        "开通" + halfMonthDays + "天会员", "项圈会员充值",
                        "0");
                break;
            case R.id.tv_price30:
                if (vipPriceBean == null) {
                    break;
                }
                // The title uses whole months, so 30 and 45 days both read as "1个月".
                DialogHelper.getInstance().showPayDialog(RegisterVipInfoActivity.this, "1",
                        "2", vipPriceBean.getMonthVip() + "",
                        "开通" + monthDays / 30 + "个月会员", "项圈会员充值",
                        "0");
                break;
            case R.id.tv_price90:
                if (vipPriceBean == null) {
                    break;
                }
                DialogHelper.getInstance().showPayDialog(RegisterVipInfoActivity.this, "1",
                        "3", vipPriceBean.getQuarterVip() + "",
                        "开通季会员", "项圈会员充值",
                        "0");
                break;
            case R.id.tv_top_right:
                RouterHub.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
        }
    }


    /**
     * Prices are integers in hundredths; integer division drops the remainder, so 2999 becomes
     * "￥29", 50 becomes "￥0", and anything under 1 returns "￥0" directly.
     */
    public final String doubleToString(int num) {
        if (num < 1) {
            return "￥0";
        }
        return "￥" + num / 100;
    }

    /**
     * Divides the price by the day count in floating point, then by 100, and formats to two
     * decimals: 3000 over 30 days gives "1.00元/天". Prices under 1 skip the division.
     */
    public final String getDayPriceText(int num, int days) {
        if (num < 1) {
            return "0元/天";
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            String str = df.format(((double) num / days) / 100);
            return str + "元/天";
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A non-null tvDay2 means the views are bound; the flag is cleared before the request so a
        // later resume does not repeat it.
        if (needReloadVip && tvDay2 != null) {
            needReloadVip = false;

            // The request carries the saved user id, its signature and the token from loginBean.
            BaseModel model = new BaseModel();
            model.setUserId(loginBean.getAppUser().getId());
            model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
            model.setToken(loginBean.getAppUser().getToken());
            presenter.loadUserInfo(model);
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in initView; without it EventBus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Static bridge that priceHandler uses to reach showVipPrices on the activity.
     */
    public static void dispatchPriceBean(RegisterVipInfoActivity activity, BaseBean dxbBean) {
        activity.showVipPrices(dxbBean);
    }

    public final void showVipPrices(BaseBean dxbBean) {
        // Stored first so the pay buttons can use the same prices that are shown.
        vipPriceBean = dxbBean;

        tvPrice2.setText(doubleToString(dxbBean.getHalfMonthVip()));
        tvPrice30.setText(doubleToString(dxbBean.getMonthVip()));
        tvPrice90.setText(doubleToString(dxbBean.getQuarterVip()));

        tvDay2.setText(getDayPriceText(dxbBean.getHalfMonthVip(), halfMonthDays));
        tvDay30.setText(getDayPriceText(dxbBean.getMonthVip(), monthDays));
        // The quarter rate divides by quarterDays + 30, matching the bonus days in its label:
        // 27000 over 120 days gives "2.25元/天".
        tvDay90.setText(getDayPriceText(dxbBean.getQuarterVip(), quarterDays + 30));

        tvSuperVipPrice.setText(doubleToString(dxbBean.getSvip()) + "元");
        // The super plan's daily rate always uses 30 days, not a configured count.
        tvSuperVipDanjia.setText("1个月   " + getDayPriceText(dxbBean.getSvip(), 30));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        // Events that arrive after the views are unbound are dropped.
        if (message == null || tv0 == null) {
            return;
        }
        switch (message.getTagid()) {
            // Only tag 1002 is handled; it defers the reload to the next onResume instead of
            // loading at once.
            case 1002:
                needReloadVip = true;
                break;
            default:
        }
    }
}

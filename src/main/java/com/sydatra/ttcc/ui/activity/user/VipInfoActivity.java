/*
 * Shows the signed-in user's membership status and prices, and starts payment for a membership
 * tier. initView reads the stored login info, attaches the presenter and asks for both the
 * remaining membership days and the price list. Prices come back through onSuccess, which passes
 * them to uiHandler as message 100 for showPriceInfo. Days come back through onDataSuccess, which
 * styles the level, remaining-time and progress views by vip state. An event with tag 1002 sets
 * needRefresh, so the next onResume posts message 102: it reloads user info, then updates the
 * progress bar and the days. loginBean, priceBean and the vipDays fields are shared by these
 * paths.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.moos.library.HorizontalProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.VipPresenter;
import unnamed.FormatUtils;
import unnamed.LoginCallback;
import unnamed.DialogHelper;
import unnamed.UserActions;
import unnamed.UiDialogUtils;

@Route(path = "/ui/user/VipInfoActivity")
public class VipInfoActivity extends BaseMvpActivity<VipPresenter> implements LoginCallback {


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
    @BindView(R.id.iv_header)
    public GlideImageView ivHeader;
    @BindView(R.id.tv_username)
    public TextView tvUsername;
    @BindView(R.id.cd_header_layout)
    public CardView cdHeaderLayout;
    @BindView(R.id.tv_vip_lv)
    public TextView tvVipLv;
    @BindView(R.id.tv_vip_start)
    public TextView tvVipStart;
    @BindView(R.id.tv_vip_end)
    public TextView tvVipEnd;
    @BindView(R.id.progressView_horizontal)
    public HorizontalProgressView progressViewHorizontal;
    @BindView(R.id.tv_vip_time)
    public TextView tvVipTime;
    @BindView(R.id.iv_day2)
    public ImageView ivDay2;
    @BindView(R.id.tv_2day_tag)
    public TextView tv2dayTag;
    @BindView(R.id.tv_day2)
    public TextView tvDay2;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.tv_price2_dia)
    public TextView tvPrice2Dia;
    @BindView(R.id.iv_day30)
    public ImageView ivDay30;
    @BindView(R.id.tv_30day_tag)
    public TextView tv30dayTag;
    @BindView(R.id.tv_day30)
    public TextView tvDay30;
    @BindView(R.id.tv_price30)
    public TextView tvPrice30;
    @BindView(R.id.tv_price30_dia)
    public TextView tvPrice30Dia;
    @BindView(R.id.iv_day90)
    public ImageView ivDay90;
    @BindView(R.id.tv_month_3)
    public TextView tvMonth3;
    @BindView(R.id.tv_day90)
    public TextView tvDay90;
    @BindView(R.id.tv_price90)
    public TextView tvPrice90;
    @BindView(R.id.tv_price90_dia)
    public TextView tvPrice90Dia;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nomor_vip_layout)
    public LinearLayout llNomorVipLayout;
    @BindView(R.id.tv_super_vip_price)
    public TextView tvSuperVipPrice;
    @BindView(R.id.tv_super_vip_danjia)
    public TextView tvSuperVipDanjia;
    @BindView(R.id.tv_open_super_vip)
    public TextView tvOpenSuperVip;
    @BindView(R.id.iv_vip_tequan_img)
    public GlideImageView ivVipTequanImg;
    @BindView(R.id.tv_look_vip_tequan)
    public TextView tvLookVipTequan;
    @BindView(R.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R.id.tv_jifen_why)
    public TextView tvJifenWhy;

    /**
     * Compared in handler message 102: if this value is above the stored vip state, the stored
     * state is raised to it and saved.
     */
    public int currentVipState = 1;
    public boolean needRefresh = false;
    /**
     * Default tier lengths in days. initView replaces each one with its global config value when
     * that value is nonzero. The new length then drives the tier labels, the pay dialog titles and
     * the per-day prices.
     */
    public int vipDays2 = 7;
    public int vipDays30 = 30;
    public int vipDays90 = 90;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A null tvUsername means the views are not bound, so the event is dropped.
        if (event == null || tvUsername == null) {
            return;
        }
        if (event.getTagid() == 1002) {
            // Only records the need. The refresh itself waits for the next onResume.
            needRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending refresh posts message 102 after 600 ms and clears the flag, so one event
        // causes one refresh. Every other resume just asks for the days again.
        if (needRefresh && tvDay2 != null) {
            uiHandler.sendEmptyMessageDelayed(102, 600);
            needRefresh = false;
        } else {
            fetchVipDays();

        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_top_back, R.id.tv_1, R.id.tv_price2, R.id.tv_price30, R.id.tv_price90, R.id.tv_jifen_why, R.id.tv_top_right, R.id.tv_look_vip_tequan, R.id.tv_open_super_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_1:
                RouterHub.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://www.app-host.example/share/X_B/member")
                        .withString("title", "会员协议").navigation();
                break;
            case R.id.tv_jifen_why:
                DialogHelper.getInstance().showTypeNewDialog(this);
                break;
            case R.id.tv_look_vip_tequan:
                RouterHub.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://www.app-host.example/share/X_B/privilege")
                        .withString("title", "会员特权").navigation();
                break;
            case R.id.tv_open_super_vip:
                // priceBean stays null until message 100 has run showPriceInfo. Taps on any
                // purchase button before then do nothing.
                if (priceBean == null) {
                    break;
                }
                DialogHelper.getInstance().showPayDialog(this, "1", "6", priceBean.getSvip() + "", "开通超级会员", "项圈超级会员充值", "0");

                break;
            case R.id.tv_price2:
                if (priceBean == null) {
                    break;
                }
                // The title uses the configured tier length, so a config value of 7 gives
                // "开通7天会员".
                DialogHelper.getInstance().showPayDialog(this, "1", "8", priceBean.getHalfMonthVip() + "", "开通" + vipDays2 + "天会员", "项圈会员充值", "0");

                break;
            case R.id.tv_price30:
                if (priceBean == null) {
                    break;
                }
                // Integer division turns days into whole months: 30 gives 1, 60 gives 2, and 45
                // also gives 1.
                DialogHelper.getInstance().showPayDialog(this, "1", "2", priceBean.getMonthVip() + "", "开通" + vipDays30 / 30 + "个月会员", "项圈会员充值", "0");

                break;
            case R.id.tv_price90:
                if (priceBean == null) {
                    break;
                }
                DialogHelper.getInstance().showPayDialog(this, "1", "3", priceBean.getQuarterVip() + "", "开通季会员", "项圈会员充值", "0");

                break;
            case R.id.tv_top_right:
                RouterHub.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
        }
    }

    public LoginBean loginBean;
    public BaseBean priceBean;

    @Override
    public void onSuccess(BaseObjectBean<BaseBean> data) {
        if (tvTopTitle == null || data == null) {
            return;
        }
        // Only a response tagged 1 is treated as the price list. Its payload goes to the handler
        // as message 100.
        if (data != null && data.getTag() == 1) {
            Message message = new Message();
            message.obj = data.getData();
            message.what = 100;
            uiHandler.sendMessage(message);
        }
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation that the refresh listener set up in initView started.
        if (refreshLayout != null) {
            // 结束刷新
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDataSuccess(BaseObjectBean data) {
        if (tvUsername == null || data == null) {
            return;
        }
        // All view changes for the days response are run through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data.getStatus() == 200) {
                    if (tvDay2 == null) {
                        return;
                    }
                    // The payload is read through its string form and cut down to an int, so
                    // "12.0" and "12.7" both give 12. A payload that is not numeric throws here.
                    int day = (int) Double.parseDouble(data.getData().toString());
                    UiDialogUtils.logWarning("day==>" + day);
                    // Only the remaining-time view is hidden for this value. The cases below still
                    // set its text.
                    if (day == 8888) {
                        tvVipTime.setVisibility(View.GONE);
                    }
                    // The level gives the two ends of the progress bar: lv 3 shows "vip3" to
                    // "vip4".
                    int lv = loginBean.getAppUser().getVipLv();

                    // States 1 through 8 are styled: 1 in grey with no level badge, 2 to 7 in
                    // white, and 8 in orange with the super button relabelled. Any other state
                    // leaves the views as they were.
                    switch (loginBean.getAppUser().getVipState()) {
                        case 1:

                            tvVipLv.setVisibility(View.GONE);

                            tvVipTime.setText("暂未开通会员");
                            tvVipStart.setText("vip" + lv);
                            tvVipEnd.setText("vip" + (lv + 1));


                            progressViewHorizontal.setTrackColor(Color.parseColor("#DEDEDE"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#666666"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#666666"));
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            tvVipLv.setVisibility(View.VISIBLE);
                            FormatUtils.bindVipIcon(loginBean.getAppUser().getVipState(), loginBean.getAppUser().getVipLv(), tvVipLv);
                            tvVipTime.setText("剩余：" + day + "天");
                            tvVipStart.setText("vip" + lv);
                            tvVipEnd.setText("vip" + (lv + 1));


                            progressViewHorizontal.setTrackColor(Color.parseColor("#60FFFFFF"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#FFFFFF"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#FFFFFF"));
                            break;
                        case 8:
                            tvVipLv.setVisibility(View.VISIBLE);
                            tvVipLv.setText("svip" + (loginBean.getAppUser().getVipLv() == 0 ? 1 : loginBean.getAppUser().getVipLv()));
                            progressViewHorizontal.setTrackColor(Color.parseColor("#FFEAD8"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#E89658"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#E89658"));

                            tvVipTime.setText("剩余：" + day + "天");
                            tvVipStart.setText("svip" + lv);
                            tvVipEnd.setText("svip" + (lv + 1));
                            tvOpenSuperVip.setText("续费");
                            break;
                    }
                } else {
                    UiDialogUtils.logWarning("获取会员天数失败==》" + data.getMsg());
                }
            }
        });
    }

    // 100 显示价格，102 刷新用户信息，103 更新等级进度
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        // Runs on the thread of the looper this handler was created on, so every case here can
        // touch views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    showPriceInfo((BaseBean) msg.obj);
                    break;
                case 102:

                    // Reloading user info runs asynchronously. On success, loginBean is replaced
                    // with the fresh copy, then the progress bar update (103) is posted after 200
                    // ms and the days are fetched again.
                    UserActions.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), new UserActions.SuccessCallback() {
                        @Override
                        public void success() {

                            loginBean = UserActions.getInstance().getLoginBean();
                            uiHandler.sendEmptyMessageDelayed(103, 200);

                            fetchVipDays();
                        }
                    });
                    // Runs right after the request is sent, before the success callback, so it
                    // compares against the loginBean that was held before the refresh.
                    if (currentVipState > loginBean.getAppUser().getVipState()) {
                        loginBean.getAppUser().setVipState(currentVipState);
                        PrefsStore.saveLoginInfo(loginBean);
                    }
                    break;
                case 103:
                    if (progressViewHorizontal != null) {
                        // Sets the bar to the user's scale value from whichever loginBean is
                        // current at that moment.
                        progressViewHorizontal.setProgress(loginBean.getAppUser().getScale());
                    }
                    break;
            }
        }
    };

    /**
     * Stores the price list so the purchase buttons can use it, then fills every price label.
     * Prices are in hundredths of a yuan: they are divided by 100 for display.
     */
    public final void showPriceInfo(BaseBean data) {
        priceBean = data;
        tvPrice2.setText(formatPrice(priceBean.getHalfMonthVip()));
        tvPrice30.setText(formatPrice(priceBean.getMonthVip()));
        tvPrice90.setText(formatPrice(priceBean.getQuarterVip()));
        tvDay2.setText(formatDailyPrice(priceBean.getHalfMonthVip(), vipDays2));
        tvDay30.setText(formatDailyPrice(priceBean.getMonthVip(), vipDays30));
        // The quarter tier is priced per day over its length plus 30 extra days, which matches the
        // "再送30天" label. For example, 9000 over 120 days shows "0.75元/天".
        tvDay90.setText(formatDailyPrice(priceBean.getQuarterVip(), vipDays90 + 30));
        tvSuperVipPrice.setText(formatPrice(priceBean.getSvip()) + "元");
        // The super tier is always shown as one month, priced per day over a fixed 30 days.
        tvSuperVipDanjia.setText("1个月   " + formatDailyPrice(priceBean.getSvip(), 30));
        // Each bonus-diamond label is shown only for a positive amount. Nothing here hides a label
        // once it has been shown.
        if (priceBean.getHalfMonthVipFreeDia() > 0) {
            tvPrice2Dia.setVisibility(View.VISIBLE);
            tvPrice2Dia.setText("开通立即赠送" + priceBean.getHalfMonthVipFreeDia() + "钻石");
        }
        if (priceBean.getMonthVipFreeDia() > 0) {
            tvPrice30Dia.setVisibility(View.VISIBLE);
            tvPrice30Dia.setText("开通立即赠送" + priceBean.getMonthVipFreeDia() + "钻石");
        }
        if (priceBean.getQuarterVipFreeDia() > 0) {
            tvPrice90Dia.setVisibility(View.VISIBLE);
            tvPrice90Dia.setText("开通立即赠送" + priceBean.getQuarterVipFreeDia() + "钻石");
        }
    }

    /**
     * Needs loginBean to be set. The result arrives later in onDataSuccess.
     */
    public final void fetchVipDays() {
        // 获取会员状态
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        // The request signature is built from the user id alone.
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));

        presenter.requestVipDays(baseModel);
    }


    public final String formatDailyPrice(int price, int days) {
        // Prices below 1 return at once, so zero and negative prices never reach the division.
        if (price < 1) {
            return "0元/天";
        }
        double p = price;
        // Dividing by days and then by 100 gives yuan per day. For example, 2990 over 30 days is
        // about 0.9967, which DecimalFormat rounds to "1.00元/天".
        double p_price = p / days / 100;
        DecimalFormat df2 = new DecimalFormat("0.00");
        return df2.format(p_price) + "元/天";
    }

    public final String formatPrice(int price) {
        if (price < 1) {
            return "￥0";
        } else {
            // Integer division drops the fraction, so 2990 shows "￥29" and 50 shows "￥0".
            return "￥" + price / 100;
        }
    }

    /**
     * Failed requests produce no message or change on screen here.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids the bound fields above refer to.
        return R.layout.activity_vip_new;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("会员中心");
        // Registered here and unregistered in onDestroy, so onMessageEvent gets events only in
        // between.
        EventBus.getDefault().register(this);
        // Only pull-to-refresh is used on this screen. Load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        // loginBean is assigned here, before fetchVipDays and loadVipPrices, which both
        // dereference it.
        loginBean = PrefsStore.getLoginInfo();
        // The presenter must be created and attached before the two requests below, because both
        // go through it.
        presenter = new VipPresenter();
        presenter.attachView(this);
        fetchVipDays();
        // This asks for the price list. Its answer reaches onSuccess, and a response tagged 1
        // updates the price labels.
        presenter.loadVipPrices(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getId());


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh asks for the days again but not the prices, so priceBean keeps
                // its first value.
                VipInfoActivity.this.fetchVipDays();
            }
        });


        ivHeader.loadCircle(loginBean.getAppUser().getUserheads());
        tvUsername.setText(loginBean.getAppUser().getNick());

        // The first progress update is delayed 300 ms and reads the stored loginBean's scale.
        uiHandler.sendEmptyMessageDelayed(103, 300);

        // Each block checks the global config for null on its own. A missing config leaves the
        // defaults and the labels from the layout in place.
        if (Global.getGlobalConfig() != null) {
            if (!TextUtils.isEmpty(Global.getGlobalConfig().getVipPrivilegeImg())) {
                ivVipTequanImg.load(Global.getGlobalConfig().getVipPrivilegeImg());
            }
        }

        if (Global.getGlobalConfig() != null) {
            // A zero config value means no override: the 7-day default and the layout's label
            // stay.
            if (Global.getGlobalConfig().getVipDayNum1() != 0) {
                vipDays2 = Global.getGlobalConfig().getVipDayNum1();
                tv2dayTag.setText(vipDays2 + "天会员");
            }
        }
        if (Global.getGlobalConfig() != null) {
            if (Global.getGlobalConfig().getVipDayNum2() != 0) {
                vipDays30 = Global.getGlobalConfig().getVipDayNum2();
                // Labelled in whole months by integer division, so a config value of 60 shows
                // "2个月".
                tv30dayTag.setText(vipDays30 / 30 + "个月");
            }
        }
        if (Global.getGlobalConfig() != null) {
            if (Global.getGlobalConfig().getVipDayNum3() != 0) {
                vipDays90 = Global.getGlobalConfig().getVipDayNum3();
                // A config value of 90 shows "3个月(再送30天)". The extra 30 days are also added in
                // showPriceInfo's per-day price.
                tvMonth3.setText(vipDays90 / 30 + "个月(再送30天)");
            }
        }
    }


    @Override
    public void onLoginSuccess(BaseObjectBean<LoginBean> data) {

    }

    @Override
    public void onFinish() {

    }
}

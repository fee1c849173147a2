/*
 * Runs the entry screen for car-owner verification. initView loads the stored login and price
 * data, shows the car status, and shows an optional picture from the global config. When getSex()
 * is 1 it also shows a fee line. A tap on the entry row or the submit button does one of three
 * things: stops if already verified, opens a pay dialog if a fee is owed, or starts
 * UserCarRenzhenActivity. A paid fee arrives as an EventBus message tagged 1002, which sets
 * carPayDone so that the next onResume opens UserCarRenzhenActivity.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.MessageEvent;
import com.flyco.roundview.RoundTextView;
import com.sunfusheng.GlideImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;
import unnamed.FormatUtils;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.UserActions;
import unnamed.UserPresenter;

public class UserCarRenzhenStartActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.giv_user_card_pic)
    public GlideImageView givUserCardPic;
    @BindView(R.id.tv_renzheng_money)
    public TextView tvRenzhengMoney;
    @BindView(R.id.tv_renzheng_stata)
    public TextView tvRenzhengStata;
    @BindView(R.id.btn_submit)
    public RoundTextView btnSubmit;
    @BindView(R.id.ll_qurenzheng)
    public LinearLayout llQurenzheng;

    /**
     * Read from PrefsStore in initView and again on every onResume, so any change made to this
     * copy lasts only until the screen resumes.
     */
    public LoginBean loginBean;
    /**
     * Read under the key xbapp_price; its getActivityGet() value is both the fee shown and the
     * amount handed to the pay dialog.
     */
    public BaseBean priceBean;
    /**
     * Set to 1 by a tag-1002 message and reset to 0 in onResume before navigating, so one payment
     * message opens UserCarRenzhenActivity once.
     */
    public int carPayDone = 0;

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> resultBean) {
        // The binding's unbind nulls the view fields, so a presenter reply that arrives late
        // returns here instead of touching cleared views.
        if (tvTopTitle == null) {
            return;
        }
        if (resultBean == null) {
            return;
        }
        // Only results tagged 62 are handled here; the presenter's other results are ignored.
        if (resultBean.getTag() != 62) {
            return;
        }
        if (resultBean.getStatus() == 200) {
            // On status 200 the shared AuthenticationActivity.idCardAuthState is set to 0 before the
            // screen closes.
            AuthenticationActivity.idCardAuthState = 0;
            showToast("提交成功");
             finish();
        } else {
            showToast(resultBean.getMsg());
        }
    }

    /**
     * Maps a status code to a label and a colour: 0 orange, 1 green, 2 red, 3 grey; any other code
     * leaves the view as it was.
     */
    public final void setAuthStatusText(int idCardAuthState, TextView tvAuthStata) {
        switch (idCardAuthState) {
            case 0:
                tvAuthStata.setText("审核中");
                tvAuthStata.setTextColor(Color.parseColor("#FF8F5D"));
                break;
            case 1:
                tvAuthStata.setText("已认证");
                tvAuthStata.setTextColor(Color.parseColor("#42e695"));
                break;
            case 2:
                tvAuthStata.setText("未通过");
                tvAuthStata.setTextColor(Color.parseColor("#E22B60"));
                break;
            case 3:
                tvAuthStata.setText("未认证");
                tvAuthStata.setTextColor(Color.parseColor("#666666"));
                break;
        }
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("车主认证");
        // Paired with the unregister in onDestroy, so onMessageEvent stops firing once the screen
        // is destroyed.
        EventBus.getDefault().register(this);
        loginBean = PrefsStore.getLoginInfo();
        presenter = new UserPresenter();
        presenter.attachView(this);
        // loginBean must already be loaded; its getAuthCar() code chooses the label.
        setAuthStatusText(loginBean.getUserDesc().getAuthCar(), tvRenzhengStata);
        priceBean = PrefsStore.readBaseBean("xbapp_price");
        // 车辆认证图片
        if (!TextUtils.isEmpty(Global.getGlobalConfig().getInviteStr1())) {
            givUserCardPic.load(Global.getGlobalConfig().getInviteStr1());
        }
        // 车主缴费
        if (loginBean.getAppUser().getSex() == 1) {
            tvRenzhengMoney.setVisibility(View.VISIBLE);
            tvRenzhengMoney.setText("车辆认证需支付服务费" + FormatUtils.formatPrice(priceBean.getActivityGet()) + "元");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usercarrenzhen_start;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> resultBean) {

    }


    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.ll_qurenzheng, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_qurenzheng:
            case R.id.btn_submit:
                // Code 1 is the status setAuthStatusText shows in green, and in that state taps do
                // nothing.
                if (loginBean.getUserDesc().getAuthCar() == 1) {
                    return;
                }
                // 弹出缴费 付款
                if (loginBean.getAppUser().getSex() == 1
                        && loginBean.getAppUser().getIsCarPay() == 0) {
                    // The fee is passed as text through string concatenation, and the flow stops
                    // here until payment is reported through onMessageEvent.
                    DialogHelper.getInstance().showPayDialog(this, "13", "0", priceBean.getActivityGet() + "", "车主认证服务费", "车主认证服务费", "");
                    return;
                }
                // Reached when the car is not verified and no fee is owed, either because getSex()
                // is not 1 or because getIsCarPay() is already non-zero.
                startActivity(new Intent(this, UserCarRenzhenActivity.class));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (tvRenzhengMoney == null) {
            return;
        }
        // Marks the fee as paid on the current copy and refreshes the user info; navigation waits
        // for onResume.
        if (event.getTagid() == 1002) {
            // 车主缴费
            carPayDone = 1;
            loginBean.getAppUser().setIsCarPay(1);
            UserActions.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), null);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This replaces the copy edited in onMessageEvent with the stored one.
        loginBean = PrefsStore.getLoginInfo();
        // Example: the pay flow posts tag 1002, carPayDone becomes 1, the screen resumes, the flag
        // returns to 0 and UserCarRenzhenActivity starts; a later resume starts nothing.
        if (carPayDone == 1) {
            carPayDone = 0;
            startActivity(new Intent(this, UserCarRenzhenActivity.class));
        }
    }
}

/*
 * Lets the signed-in user edit the WeChat and QQ contact fields and toggle whether the WeChat
 * number is shown, sending each change to the server. initView reads the cached login bean and
 * picks which toggle row to show from the user's sex value. It then seeds both switches from the
 * stored wechat state and only after that attaches their listeners. Those listeners call
 * updateWechatVisibility, and the save button calls saveContact. The restoringSwitches flag lets
 * code flip the switches back after a refused or failed change without the listeners sending
 * another request. Network results arrive through observers and are posted to the UI thread before
 * they touch views or toasts.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.Disposable;
import unnamed.LoginResultView;
import unnamed.Observer;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;

public class MyContactActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_wx)
    public EditText etWx;
    @BindView(R.id.tv_look_wx)
    public TextView tvLookWx;
    @BindView(R.id.switch_look_btn)
    public Switch switchLookBtn;
    @BindView(R.id.ll_wx_boy)
    public LinearLayout llWxBoy;
    @BindView(R.id.tv_pay_wx)
    public TextView tvPayWx;
    @BindView(R.id.switch_pay_btn)
    public Switch switchPayBtn;
    @BindView(R.id.v_wx_line)
    public View vWxLine;
    @BindView(R.id.tv_wx_price)
    public TextView tvWxPrice;
    @BindView(R.id.ll_wx_pay)
    public LinearLayout llWxPay;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.et_qq)
    public EditText etQq;
    /**
     * 个人信息
     */
    public LoginBean loginBean;

    /**
     * 恢复开关状态时不触发请求
     */
    private boolean restoringSwitches;


    /**
     * 供内部类获取个人信息
     */
    public static LoginBean getLoginBean(MyContactActivity contactActivity) {
        // Static accessor that the anonymous Runnable in saveContact uses to reach this instance's
        // loginBean.
        return contactActivity.loginBean;
    }

    /**
     * Sets both switches to the same value while restoringSwitches is raised, so the
     * checked-change listeners, which setChecked runs synchronously, return at once instead of
     * sending a request. The flag is cleared afterwards so later user taps are handled again.
     */
    private void restoreSwitches(boolean checked) {
        restoringSwitches = true;
        switchLookBtn.setChecked(checked);
        switchPayBtn.setChecked(checked);
        restoringSwitches = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycontact;
    }


    @SuppressLint("AutoDispose")
    public final void updateWechatVisibility(final String state) {
        // Shows a progress dialog, then posts the new state ("1" on, "0" off), signed from the
        // user id and sent with the token; the dialog is dismissed in onError or onComplete.
        UiDialogUtils.showProgressDialog(this);
        ApiClient.getInstance().getService().payWechat(SignUtils.sign(loginBean.getAppUser().getId()),
                loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(), state)
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseObjectBean bean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // On status 200 only a toast is shown, because the switch already
                                // shows the new state. Otherwise the switches are flipped back: a
                                // rejected "1" gives restoreSwitches(false), which unchecks both
                                // without a new request.
                                if (bean != null && bean.getStatus() == 200) {
                                    if (state.equals("1")) {
                                        showToast("开启成功");
                                    } else {
                                        showToast("关闭成功");
                                    }
                                } else {
                                    showToast(bean.getMsg() + "");
                                    restoreSwitches(!state.equals("1"));
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            // The view binding's unbind nulls tvLookWx, so this check skips the UI
                            // work once the screen's bindings have been cleared.
                            if (null != tvLookWx) {
                                UiDialogUtils.dismissProgressDialog();
                                showToast("网络异常，请稍后重试");
                                restoreSwitches(!state.equals("1"));
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Uses the same bound-view check as onError before dismissing the dialog.
                        if (null != tvLookWx) {
                            UiDialogUtils.dismissProgressDialog();
                        }
                    }
                });


    }

    /**
     * 本地记录为0时弹出微信网页弹窗
     */
    public final void openWechatShareIfNeeded() {
        // Both sex branches show the same web dialog when the integer stored under the user's id,
        // read with a default of 0, is 0.
        if (loginBean.getAppUser().getSex() == 1) {
            if (PrefsStore.getInt2(loginBean.getAppUser().getId(), 0) == 0) {
                DialogHelper.getInstance().showWebDialog(this, "https://www.app-site.example/share/X_B/wechatman");
            }
        } else {
            if (PrefsStore.getInt2(loginBean.getAppUser().getId(), 0) == 0) {
                DialogHelper.getInstance().showWebDialog(this, "https://www.app-site.example/share/X_B/wechatman");
            }
        }
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("联系方式");
        // Every later request and the share check take the user's id and token from this bean, so
        // it must be set before any of them run.
        loginBean = UserActions.getInstance().getLoginBean();
        // A sex value of 1 hides the pay row and any other value hides llWxBoy, so each user sees
        // only one of the two switches.
        if (loginBean.getAppUser().getSex() == 1) {
            //男用户是没有付费的显示
            llWxPay.setVisibility(View.GONE);
        } else {
            llWxBoy.setVisibility(View.GONE);
        }

        // A wechat state of 0 starts both switches off and any other value starts them on. This
        // runs before the listeners are attached, so seeding the switches sends no request.
        if (loginBean.getAppUser().getWechatState() == 0) {
            switchPayBtn.setChecked(false);
            switchLookBtn.setChecked(false);
        } else {
            switchPayBtn.setChecked(true);
            switchLookBtn.setChecked(true);
        }

        // The WeChat field falls back to getConstellation() when the stored number is empty; if
        // both are empty it stays blank.
        if (!TextUtils.isEmpty(loginBean.getAppUser().getWechatNum())) {
            etWx.setText(loginBean.getAppUser().getWechatNum());
        } else if (!TextUtils.isEmpty((loginBean.getAppUser().getConstellation()))) {
            etWx.setText(loginBean.getAppUser().getConstellation());
        }
        if (!TextUtils.isEmpty((loginBean.getAppUser().getQq()))) {
            etQq.setText(loginBean.getAppUser().getQq());
        }
        openWechatShareIfNeeded();
        // Unchecking sends "0". Checking sends "1" unless the WeChat field is empty, in which case
        // both switches are reset to off through restoreSwitches.
        switchLookBtn.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (restoringSwitches) {
                return;
            }
            if (isChecked) {
                // Turning a switch on with an empty WeChat field shows a toast and turns it back
                // off; no request is sent.
                if (TextUtils.isEmpty(etWx.getText().toString())) {
                    showToast("您还没有设置微信哦！");
                    restoreSwitches(false);
                    return;
                }
                updateWechatVisibility("1");
            } else {
                updateWechatVisibility("0");
            }

        });
        // Same logic as the look switch's listener, so toggling either switch sends the same
        // request.
        switchPayBtn.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (restoringSwitches) {
                return;
            }
            if (isChecked) {
                if (TextUtils.isEmpty(etWx.getText().toString())) {
                    showToast("您还没有设置微信哦！");
                    restoreSwitches(false);
                    return;
                }
                updateWechatVisibility("1");
            } else {
                updateWechatVisibility("0");
            }
        });

    }


    @SuppressLint("AutoDispose")
    public final void saveContact() {
        // Submits the current text of both fields, with QQ allowed to be empty, signed and
        // authenticated the same way as updateWechatVisibility.
        UiDialogUtils.showProgressDialogWithMessage(this, "正在提交数据...");
        ApiClient.getInstance().getService().setWechat(SignUtils.sign(loginBean.getAppUser().getId()),
                loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(),
                etWx.getText().toString(), etQq.getText().toString()).subscribe(new Observer<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(final BaseObjectBean response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 请求成功
                        if (response != null && response.getStatus() == 200) {
                            // On success, sets authWechat to 0 on the cached bean, persists the
                            // whole login info and then closes the screen.
                            MyContactActivity.getLoginBean(MyContactActivity.this).getUserDesc().setAuthWechat(0);
                            PrefsStore.saveLoginInfo(MyContactActivity.getLoginBean(MyContactActivity.this));
                            showToast("保存成功");
                            finish();
                        } else {
                            // 请求失败
                            UiDialogUtils.logWarning("msg===>" + response.getMsg() + "code==>" + response.getStatus());
                            showToast(response.getMsg() + "");
                        }
                        // Dismissed after both success and failure; onComplete dismisses it again.
                        UiDialogUtils.dismissProgressDialog();
                    }

                });
            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(() -> {
                    UiDialogUtils.dismissProgressDialog();
                    showToast("网络异常，请稍后重试");
                });
            }

            @Override
            public void onComplete() {
                UiDialogUtils.dismissProgressDialog();

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> response) {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRequestStart() {
        // Dismisses any progress dialog, but only while the title view is still bound.
        if (null != tvTopTitle) {
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> response) {

    }


    @OnClick({R.id.iv_top_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_save:
                // Saving requires a WeChat number; an empty QQ field is still submitted.
                if (TextUtils.isEmpty(etWx.getText())) {
                    showToast("请填写微信号哦");
                    return;
                }
                saveContact();
                break;
        }
    }

}

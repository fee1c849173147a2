/*
 * Shows account and message settings as switches and saves each change, some locally in PrefsStore
 * and some on the server. initView attaches the activity as listener to every switch, then applies
 * the stored login info and preferences, and onCheckedChanged routes each toggle by view id. The
 * WeChat switch goes through a direct ApiClient call in updateWechatSetting. The hide switch goes
 * through UserPresenter, whose answer comes back in onLoginResult. Both remote paths update and
 * save the cached LoginBean only on status 200, and otherwise put the switch back to the cached
 * state.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.user.MyContactActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import unnamed.ApiClient;
import unnamed.Disposable;
import unnamed.LoginResultView;
import unnamed.Observer;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

public class AppSettingActivity extends BaseMvpActivity<UserPresenter> implements
        LoginResultView,
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.switch_btn_setting)
    public Switch switchBtnSetting;
    @BindView(R.id.switch_btn_zhendong)
    public Switch switchBtnZhendong;
    @BindView(R.id.switch_btn_dating)
    public Switch switchBtnDating;
    @BindView(R.id.switch_btn_tongzhi)
    public Switch switchBtnTongzhi;
    @BindView(R.id.switch_btn_content)
    public Switch switchBtnContent;
    @BindView(R.id.switch_btn_yinshen)
    public Switch switchBtnYinshen;
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.switch_btn_wx)
    public Switch switchBtnWx;
    /**
     * Cached login info read in initView. Server results update it and write it back with
     * PrefsStore.saveLoginInfo, so it must be loaded before any switch can send a request.
     */
    public LoginBean loginBean;

    /**
     * Hide value last sent to the server, kept until onLoginResult so a success can store it. It
     * is parsed from the same string sent as the action, so "2" becomes 2.
     */
    public int hideValue = 1;//1共开 2私密

    @Override
    public void initView() {
        tvTopTitle.setText("账号与消息");

        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // The presenter is created and attached before any listener is set, because toggling the
        // hide switch calls presenter.setHide.
        presenter = new UserPresenter();
        presenter.attachView(this);

        // Listeners are attached before the stored state is applied below, so any setChecked that
        // actually changes a switch runs onCheckedChanged with its side effects, except for the
        // WeChat and hide switches, whose listeners are detached while their state is applied.
        switchBtnContent.setOnCheckedChangeListener(this);
        switchBtnSetting.setOnCheckedChangeListener(this);
        switchBtnTongzhi.setOnCheckedChangeListener(this);
        switchBtnWx.setOnCheckedChangeListener(this);
        switchBtnYinshen.setOnCheckedChangeListener(this);
        switchBtnDating.setOnCheckedChangeListener(this);
        switchBtnZhendong.setOnCheckedChangeListener(this);

        //初始化设置
        loginBean = PrefsStore.getLoginInfo();
        // Sex 2 only changes the label text; the switch behaves the same either way.
        if (loginBean.getAppUser().getSex() == 2) {
            tvWx.setText("微信号允许查看并开启收费功能");
        }

        switchBtnWx.setOnCheckedChangeListener(null);
        // Any nonzero wechatState shows the switch as on; only 0 shows it off.
        if (loginBean.getAppUser().getWechatState() == 0) {
            switchBtnWx.setChecked(false);
        } else {
            switchBtnWx.setChecked(true);
        }
        switchBtnWx.setOnCheckedChangeListener(this);

        if (PrefsStore.getValue("voiceseting", "") != null) {
            // A stored "close" turns this switch on, so the switch is on when sound is off; any
            // other stored value leaves it off.
            if (PrefsStore.getValue("voiceseting", "").equals("close")) {
                switchBtnSetting.setChecked(true);
            } else {
                switchBtnSetting.setChecked(false);
            }
        }

        switchBtnYinshen.setOnCheckedChangeListener(null);
        // Hide 2 maps to on and any other value maps to off, matching the "2" and "1" values sent
        // from onCheckedChanged.
        if (loginBean.getUserDesc().getHide() == 2) {
            switchBtnYinshen.setChecked(true);
        } else {
            switchBtnYinshen.setChecked(false);
        }
        switchBtnYinshen.setOnCheckedChangeListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.switch_btn_setting:
                if (!b) {
                    PrefsStore.putValue("voiceseting", "open");
                    // Turning the switch off records "open" before clearing the quiet hours. The
                    // callbacks ignore the outcome, so the stored value does not depend on the IM
                    // call succeeding.
                    RongIM.getInstance().removeNotificationQuietHours(
                            new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode code) {
                                }
                            });
                } else {
                    // Quiet hours start at 00:00:00 and last 24 * 60 - 1 = 1439 minutes, ending at
                    // 23:59.
                    RongIM.getInstance().setNotificationQuietHours("00:00:00", 24 * 60 - 1, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode code) {

                        }
                    });
                    PrefsStore.putValue("voiceseting", "close");
                }
                break;
            case R.id.switch_btn_tongzhi:
                setTongzhiEnabled(b);
                break;
            case R.id.switch_btn_content:
                if (b) {
                    PrefsStore.putValue("contentseting", "open");
                } else {
                    PrefsStore.putValue("contentseting", "close");
                }
                break;

            case R.id.switch_btn_yinshen:
                if (b) {
                    // On sends "2" and off sends "1". The switch shows the new state at once, and
                    // onLoginResult puts it back if the server refuses.
                    updateHideSetting("2");//1共开 2私密
                } else {
                    updateHideSetting("1");//1共开 2私密
                }
                break;

            case R.id.switch_btn_wx:
                if (b) {
                    // With no WeChat number saved, turning the switch on sends nothing and only
                    // offers the dialog, whose confirm button opens MyContactActivity.
                    if (TextUtils.isEmpty(loginBean.getAppUser().getWechatNum())) {
                        UiDialogUtils.showTwoButtonDialog(this, "提示", "您还没有设置微信，立即前往设置", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(AppSettingActivity.this, MyContactActivity.class));
                            }
                        });
                    } else {
                        updateWechatSetting("1");
                    }
                } else {
                    // This check on the cached state keeps a programmatic reset from sending a
                    // request. When enabling fails, onNext sets the switch off with its listener
                    // attached, so this branch runs again, and because wechatState is still 0,
                    // nothing is sent.
                    if (loginBean.getAppUser().getWechatState() != 0) {
                        updateWechatSetting("0");
                    }
                }
                break;
        }
    }

    public final void setTongzhiEnabled(boolean enabled) {
    }

    @SuppressLint("AutoDispose")
    public final void updateWechatSetting(String value) {
        UiDialogUtils.showProgressDialog(AppSettingActivity.this);
        // The sign is computed from the user id alone, and the same id and token go with the
        // requested state "1" or "0".
        ApiClient.getInstance().getService()
                .payWechat(SignUtils.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getToken(),
                        loginBean.getAppUser().getId(), value)
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onNext(BaseObjectBean bean) {
                        // The result is handed to the UI thread because it touches views and the
                        // cached login data.
                        AppSettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success, "1" stores state 1 and anything else stores 0, then
                                // the login info is saved so initView shows it next time.
                                if (bean != null && bean.getStatus() == 200) {
                                    if (value.equals("1")) {
                                        loginBean.getAppUser().setWechatState(1);
                                        PrefsStore.saveLoginInfo(loginBean);
                                    } else {
                                        loginBean.getAppUser().setWechatState(0);
                                        PrefsStore.saveLoginInfo(loginBean);
                                    }
                                } else {
                                    showToast(bean.getMsg() + "");
                                    switchBtnWx.setChecked(false);
                                }
                            }
                        });

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppSettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // tvTopRight becomes null once the binding's unbind has run, so
                                // this skips all UI work for a screen that is already torn down.
                                if (tvTopRight != null) {
                                    UiDialogUtils.dismissProgressDialog();
                                    switchBtnWx.setOnCheckedChangeListener(null);
                                    // The switch is restored from the cached state with its
                                    // listener detached, so no further request starts.
                                    switchBtnWx.setChecked(loginBean.getAppUser().getWechatState() != 0);
                                    switchBtnWx.setOnCheckedChangeListener(AppSettingActivity.this);
                                }
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (tvTopRight != null) {
                            UiDialogUtils.dismissProgressDialog();
                        }
                    }
                });
    }

    public final void updateHideSetting(String value) {
        // hideValue is set before the request so that onLoginResult can store it on success.
        hideValue = Integer.parseInt(value);
        UiDialogUtils.showProgressDialog(AppSettingActivity.this);
        BaseModel model = new BaseModel();
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign("");
        model.setUserId(loginBean.getAppUser().getId());
        model.setAction(value);
        presenter.setHide(model);
    }


    @Override
    public void onRequestStart() {
        if (tvTopTitle == null) {
            return;
        }
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        if (tvTopTitle == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only results tagged 46 are treated as answers to setHide; other tags are ignored
                // here.
                if (result.getTag() == 46) {
                    if (result != null && result.getStatus() == 200) {
                        // hideValue still holds the value sent by updateHideSetting, so the cache
                        // now matches what the server accepted.
                        loginBean.getUserDesc().setHide(hideValue);
                        PrefsStore.saveLoginInfo(loginBean);
                        showToast("操作成功");
                    } else {
                        showToast(result.getMsg() + "");
                        switchBtnYinshen.setOnCheckedChangeListener(null);
                        // The switch is restored from the cached hide value with its listener off,
                        // so reverting does not send another request.
                        switchBtnYinshen.setChecked(loginBean.getUserDesc().getHide() == 2);
                        switchBtnYinshen.setOnCheckedChangeListener(AppSettingActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}

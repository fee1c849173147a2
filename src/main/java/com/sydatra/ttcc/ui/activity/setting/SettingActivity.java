/*
 * Drives the settings screen: initView fills the title bar, reads the stored login, attaches a
 * UserPresenter, loads the cache size into a label and restores the push switch from the
 * "tuisongs_sp" preference. Row clicks arrive through onViewClicked, which opens other screens,
 * clears the cache or shows dialogs. The logout dialog and a tag 54, status 200 result in
 * onLoginResult run the same teardown: clear preferences and saved login, blank
 * AppConstants.primaryCode, log out of RongIM, route to the login screen, finish MainActivity when
 * it is registered and finish this screen. Views are bound in onCreate, and initView dereferences
 * them, so binding must come first.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.MainActivity;
import com.sydatra.ttcc.ui.activity.user.UpdatePwdActivity;
import com.sydatra.ttcc.ui.activity.user.VipSettingActivity;

import io.rong.imkit.RongIM;

import java.util.List;

import unnamed.AppConstants;
import unnamed.BaseDialog;
import unnamed.CacheSizeHelper;
import unnamed.CacheUtils2;
import unnamed.Disposable;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.LoginResultView;
import unnamed.Observable;
import unnamed.Observer;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.SubscribeAction;
import unnamed.TypedListener;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;

public class SettingActivity extends BaseMvpActivity<UserPresenter> implements CompoundButton.OnCheckedChangeListener, LoginResultView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;

    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    @BindView(R.id.cl_message)
    public ConstraintLayout clMessage;

    @BindView(R.id.cl_proposal)
    public ConstraintLayout clProposal;

    @BindView(R.id.cl_about)
    public ConstraintLayout clAbout;

    @BindView(R.id.cl_cancel_phone)
    public ConstraintLayout clCancelPhone;

    @BindView(R.id.cl_clear)
    public ConstraintLayout clClear;

    @BindView(R.id.tv_cach_size)
    public TextView tvCachSize;

    @BindView(R.id.ll_loginout)
    public LinearLayout llLoginout;

    @BindView(R.id.cl_modify_pwd)
    public ConstraintLayout clModifyPwd;

    @BindView(R.id.switch_btn_tuisong)
    public Switch switchBtnTuisong;
    // 计数用于跳过初始化时开关回调的提示
    public int switchToggleCount = 0;


    /**
     * Login snapshot taken once in initView; the password row and the account cancel dialog read
     * the phone number, id and token from it with no null check.
     */
    public LoginBean loginBean;

    @Override
    public void initView() {

        tvTopTitle.setText("设置");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        loginBean = UserActions.getInstance().getLoginBean();
        // presenter.logOff in the account cancel dialog relies on this assignment, so the dialog
        // only works after initView has run.
        presenter = new UserPresenter();
        presenter.attachView(this);
        loadCacheSize();
        PermissionUtils3.requestPermissions(this);
        // The listener is set before the stored state is applied, so setChecked below can fire
        // onCheckedChanged. The count then ends at 1 or 2: if setChecked changes the state, the
        // callback raises it to 1 and the branch raises it to 2; if the switch already has that
        // state, no callback fires and it ends at 1.
        switchBtnTuisong.setOnCheckedChangeListener(this);
        // Any stored value other than "close" turns push on. If getValue returns null, neither
        // branch runs and the count stays 0, so the first user toggle afterwards shows no toast.
        if (PrefsStore.getValue("tuisongs_sp", "") != null) {
            if (PrefsStore.getValue("tuisongs_sp", "").equals("close")) {
                switchBtnTuisong.setChecked(false);
                switchToggleCount++;
            } else {
                switchBtnTuisong.setChecked(true);
                switchToggleCount++;
            }
        }
        // 隐藏美颜入口
        findViewById(R.id.v_line_meiyan).setVisibility(View.GONE);
        findViewById(R.id.ll_meiyan).setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Reads the current size through CacheSizeHelper, then on the UI thread writes that size into
     * the label, shows the success toast and only then clears the cache, so the label holds the
     * size measured before clearing.
     */
    @SuppressLint("AutoDispose")
    public final void clearCache() {
        Observable.create(new SubscribeAction<String>() {
            @Override
            public void subscribe(TypedListener<String> emitter) throws Throwable {
                String cacheSize = CacheSizeHelper.getCacheSize(Baseapplicton.getAppContext(), SettingActivity.this);
                emitter.onNext(cacheSize);
                emitter.onComplete();
            }
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // 启动订阅时调用
            }

            @Override
            public void onNext(String cacheSize) {
                // 在主线程中更新UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCachSize.setText(cacheSize);
                        showToast("清除成功");
                        CacheSizeHelper.clearCache(Baseapplicton.getAppContext());
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the user sees no toast and the label keeps its text.
                UiDialogUtils.logWarning("error==> " + e.getMessage());
            }

            @Override
            public void onComplete() {
                // 完成订阅时调用
            }
        });
    }

    @SuppressLint("AutoDispose")
    public final void loadCacheSize() {

        Observable.create(new SubscribeAction<String>() {
            @Override
            public void subscribe(TypedListener<String> emitter) throws Throwable {
                emitter.onNext(CacheUtils2.getTotalCacheSize(SettingActivity.this));
                emitter.onComplete();
            }
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // 在订阅开始时调用
            }

            @Override
            public void onNext(String cacheSize) {
                // 在主线程中更新 UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCachSize.setText(cacheSize);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // 发生错误时调用
            }

            @Override
            public void onComplete() {
                // 在完成时调用
            }
        });


    }

    /**
     * Every change is persisted, including the ones caused by initView. Toasts appear only once
     * the count has passed 0. Example: a call from setChecked during init sees 0 and stays silent.
     * The first user toggle sees at least 1, so it shows a toast.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the push switch is given this listener in initView; any other id falls through
        // without effect.
        switch (buttonView.getId()) {
            case R.id.switch_btn_tuisong:
                if (!isChecked) {
                    PrefsStore.putValue("tuisongs_sp", "close");
                    if (switchToggleCount > 0) {
                        showToast("关闭成功");

                    }
                    // Counting after the toast check is what lets the first call test 0 before the
                    // count becomes 1.
                    switchToggleCount++;
                } else {
                    PrefsStore.putValue("tuisongs_sp", "open");
                    if (switchToggleCount > 0) {
                        showToast("开启成功");

                    }
                    switchToggleCount++;
                }
                ;
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate; initView and the unbind guard in onLoginResult
        // both depend on the fields filled here.
        ButterKnife.bind(this);
    }

    /**
     * tv_top_right and ll_meiyan are wired here but reach the default branch, so tapping them does
     * nothing; ll_meiyan is also hidden in initView.
     */
    @OnClick({R.id.cl_vip,R.id.iv_top_back, R.id.tv_top_right, R.id.cl_message, R.id.cl_proposal, R.id.cl_about, R.id.cl_modify_pwd, R.id.cl_cancel_phone, R.id.cl_clear, R.id.ll_loginout, R.id.ll_meiyan})
    @SuppressLint("AutoDispose")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cl_message:
                startActivity(new Intent(this, AppSettingActivity.class));
                break;
            case R.id.cl_proposal:
                startActivity(new Intent(this, ProposalActivity.class));
                break;
            case R.id.cl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.cl_cancel_phone:
                showCancelPhoneDialog();
                break;
            case R.id.cl_clear:
                clearCache();
                break;
            case R.id.ll_loginout:

                // The teardown runs only from the confirm callback and matches the status 200
                // branch of onLoginResult step for step, so a change to one usually belongs in
                // both.
                UiDialogUtils.showTwoButtonDialog(this, "提示", "您确认退出登录么？", "取消", "确认", null,
                        clickedView -> {
                            // 清除 persp 缓存
                            PrefsStore.clear();
                            // 清空个人信息
                            PrefsStore.saveLoginInfo(null);
                            // 清空 AppConstants 类里的数据
                            AppConstants.primaryCode = "";
                            RongIM.getInstance().logout();
                            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
                            // MainActivity is looked up by its simple class name in the
                            // application's registry; when it is absent the login route still
                            // opens and only this screen finishes.
                            if (Baseapplicton.getActivity(MainActivity.class.getSimpleName()) != null) {
                                Baseapplicton.getActivity(MainActivity.class.getSimpleName()).finish();
                            }
                            finish();
                        });
                break;
            case R.id.cl_modify_pwd:
                // Uses the phone number from the login snapshot taken in initView.
                UpdatePwdActivity.start(this, loginBean.getAppUser().getPhoneNum());
                break;
            case R.id.cl_vip:
                openVipSettings();
                break;
            default:
                break;
        }
    }

    public final void openVipSettings() {
        Intent intent = new Intent(this, VipSettingActivity.class);
        startActivity(intent);
    }


    /**
     * Errors, request start and finish, and list results from the presenter are all ignored on
     * this screen.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {
        // tvCachSize becomes null after SettingActivity_ViewBinding.unbind, so a result that
        // arrives once the views are released is dropped.
        if (tvCachSize == null) return;
        // Only tag 54 is handled: status 200 runs the logout teardown, any other status toasts the
        // server message, and other tags are ignored.
        if (data.getTag() == 54) {
            if (data.getStatus() == 200) {
                // 清除 persp 缓存
                PrefsStore.clear();
                // 清空个人信息
                PrefsStore.saveLoginInfo(null);
                // 清空 AppConstants 类里的数据
                AppConstants.primaryCode = "";
                RongIM.getInstance().logout();
                RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
                if (Baseapplicton.getActivity(MainActivity.class.getSimpleName()) != null) {
                    Baseapplicton.getActivity(MainActivity.class.getSimpleName()).finish();
                }
                finish();
            } else {
                showToast(data.getMsg());
            }
        }
    }

    /**
     * Cancel dismisses the dialog; confirm with an empty password toasts and keeps it open.
     * Otherwise a BaseModel is built whose sign is SignUtils.sign over the user id concatenated
     * with the typed password (id 15 and password "abc" give "15abc"), together with password, id
     * and token, and is sent through presenter.logOff; the dialog is not dismissed here.
     */
    public final void showCancelPhoneDialog() {
        DialogHelper.getInstance().showAccountCancelDialog(this, new DialogClickListener() {
            @Override
            public void onViewClick(DialogHolder4 dialogHolderF, View view, BaseDialog baseDialog) {
                int vId = view.getId();
                if (vId == R.id.tv_cancel) {
                    baseDialog.dismiss();
                } else if (vId == R.id.tv_sure) {
                    EditText et_pwd = dialogHolderF.getView(R.id.et_pwd);
                    if (TextUtils.isEmpty(et_pwd.getText())) {
                        showToast("请输入密码");
                        return;
                    }
                    BaseModel baseModel = new BaseModel();
                    baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + et_pwd.getText().toString()));
                    baseModel.setPassword(et_pwd.getText().toString());
                    baseModel.setUserId(loginBean.getAppUser().getId());
                    baseModel.setToken(loginBean.getAppUser().getToken());
                    presenter.logOff(baseModel);

                }
            }
        });

    }
}

package com.sydatra.ttcc.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

import unnamed.Base64Utils;
import unnamed.CountDownHelper;
import unnamed.FormatUtils;
import unnamed.LoginResultView;
import unnamed.PermissionUtils;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.RsaUtils;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

/**
 * 登录: the phone with its password, or with an SMS code. Opened on log-out, on an expired token
 * (402) and after a password change; a good login is stored as the register screens store it and
 * opens the main screen. Links to the forgotten password (its code is sent first, as that screen
 * says) and to registration.
 */
@Route(path = "/ui/user/LoginNewActivity")
public class LoginNewActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.ll_pwd_layout)
    public LinearLayout llPwdLayout;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.ll_code_layout)
    public LinearLayout llCodeLayout;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.tv_login_type)
    public TextView tvLoginType;

    /** true while the SMS code replaces the password */
    public boolean codeLogin;
    public CountDownHelper countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        countDownTimer = new CountDownHelper(60000, 1000, this, l -> {
            if (tvGetCode == null) {
                return;
            }
            tvGetCode.setClickable(false);
            tvGetCode.setText("重新获取(" + (int) l / 1000 + ")");
            tvGetCode.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            if (tvGetCode == null) {
                return;
            }
            tvGetCode.setClickable(true);
            tvGetCode.setText("重新获取");
            tvGetCode.setTextColor(Color.parseColor("#FF8A00"));
        });
    }

    @OnClick({R.id.btn_login, R.id.tv_get_code, R.id.tv_login_type, R.id.tv_forget_pwd, R.id.tv_register})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_login_type://切换密码/验证码登录
                codeLogin = !codeLogin;
                llPwdLayout.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
                llCodeLayout.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
                tvLoginType.setText(codeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.tv_get_code://登录验证码
                if (!FormatUtils.isValidPhone(phone)) {
                    showToast("请填写正确的手机号");
                    return;
                }
                UiDialogUtils.showProgressDialogWithMessage(this, "验证码发送中...");
                presenter.getLoginCode(phone);
                break;
            case R.id.btn_login://登录
                if (!FormatUtils.isValidPhone(phone)) {
                    showToast("请填写正确的手机号");
                    return;
                }
                if (codeLogin) {
                    if (TextUtils.isEmpty(etCode.getText())) {
                        showToast("请填写验证码");
                        return;
                    }
                    BaseModel baseModel = new BaseModel();
                    baseModel.setPhone(phone);
                    baseModel.setCode(etCode.getText().toString());
                    baseModel.equipmentId = PermissionUtils.getAndroidID(this);
                    baseModel.setType("2");
                    baseModel.setSign(SignUtils.sign(phone + etCode.getText().toString()));
                    UiDialogUtils.showProgressDialogWithMessage(this, "正在登录...");
                    presenter.checkCodeLogin(baseModel);
                } else {
                    if (TextUtils.isEmpty(etPassword.getText())) {
                        showToast("请输入密码");
                        return;
                    }
                    UiDialogUtils.showProgressDialogWithMessage(this, "正在登录...");
                    presenter.login(PermissionUtils.getAndroidID(this), phone, etPassword.getText().toString());
                }
                break;
            case R.id.tv_forget_pwd://忘记密码
                if (!FormatUtils.isValidPhone(phone)) {
                    showToast("请填写正确的手机号");
                    return;
                }
                sendForgetCode(phone);
                break;
            case R.id.tv_register://注册
                RouterHub.getInstance().build("/ui/user/RegisterPhoneActivity2").navigation();
                break;
        }
    }

    /**
     * The forgotten password's code, to the phone encrypted as the other code requests send it.
     */
    public final void sendForgetCode(String phone) {
        UiDialogUtils.showProgressDialogWithMessage(this, "验证码发送中...");
        try {
            String publicKey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n" +
                    "5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==";
            BaseModel baseModel = new BaseModel();
            baseModel.setPhone(Base64Utils.encode(RsaUtils.encrypt(phone.getBytes(), RsaUtils.getPublicKey(publicKey))));
            baseModel.setSysNum("7");
            presenter.getForgetCode(baseModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        if (etPhone == null) {
            return;
        }
        if (bean.getStatus() != 200) {
            showToast(bean.getMsg());
            return;
        }
        switch (bean.getTag()) {
            case 4://登录验证码已发送
                countDownTimer.start();
                showToast("验证码已发送");
                break;
            case 52://忘记密码验证码已发送
                RouterHub.getInstance().build("/ui/user/ForgetPwdActivity").withString("phone", etPhone.getText().toString()).navigation();
                break;
            case 1001://密码登录
            case 20://验证码登录
                LoginBean loginBean = bean.getData();
                PrefsStore.putValue("app_token", loginBean.getAppUser().getToken());
                PrefsStore.saveLoginInfo(loginBean);
                Baseapplicton.initRongUserCache();
                RouterHub.getInstance().build("/ui/MainActivity").navigation();
                finish();
                break;
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onRequestStart() {
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }
}

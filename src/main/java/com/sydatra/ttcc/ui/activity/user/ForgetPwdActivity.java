/*
 * Password-reset screen for a phone number passed in by route. initView shows the number and
 * starts a 60-second countdown on the resend label. Tapping that label RSA-encrypts the phone and
 * asks the presenter for a code. The reset button validates the agreement box, code and password,
 * signs password plus phone and submits. Results return through onLoginResult, told apart by tag:
 * a sent code restarts the countdown, and a successful reset opens the login route and closes this
 * screen.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

import unnamed.Base64Utils;
import unnamed.CountDownHelper;
import unnamed.DialogHelper;
import unnamed.FormatUtils;
import unnamed.LoginResultView;
import unnamed.RouterHub;
import unnamed.RsaUtils;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import unnamed.ViewAnimations;

/**
 * 忘记密码
 */
@Route(path = "/ui/user/ForgetPwdActivity")
public class ForgetPwdActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.cb_yinshitiaoli)
    public CheckBox cbYinshitiaoli;


    /**
     * Filled by RouterHub.inject in onCreate from the "phone" extra. The same value is shown to
     * the user, encrypted for the code request and sent unencrypted with the reset.
     */
    @Autowired(name = "phone")
    public String phone;//手机号

    /**
     * Created and started in initView, started again when a code is sent, and finished in
     * onDestroy; its callbacks drive the tvGetCode label.
     */
    public CountDownHelper countDownTimer;


    /**
     * 获取忘记密码的验证码
     */
    public final void sendVerifyCode() {
        UiDialogUtils.showProgressDialogWithMessage(this, "验证码发送中...");
        try {
            // The phone bytes are RSA-encrypted with this fixed public key and the ciphertext is
            // Base64-encoded into the phone field, unlike the reset request, which sends the
            // number unencrypted.
            PublicKey platformPublicKey = RsaUtils.parsePublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            String codeSign = Base64Utils.encode(RsaUtils.encrypt(phone.getBytes(), platformPublicKey));
            BaseModel baseModel = new BaseModel();
            baseModel.setPhone(codeSign);
            baseModel.setSysNum("7");
            presenter.getForgetCode(baseModel);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // phone comes from the route's extras; initView runs inside super.onCreate
        RouterHub.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvPhone.setText(String.format("验证码已通过短信发送至+86 %s。密码需要8-20位，至少包含字母/数字", phone));
        // Attaching this Activity as the presenter's view lets results come back to the
        // LoginResultView methods below.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // Runs 60000 ms in 1000 ms ticks, and each tick gets the remaining milliseconds l. For
        // example, l = 45000 shows 重新获取(45), and 45999 also shows 45 because the integer division
        // truncates.
        countDownTimer = new CountDownHelper(60000, 1000, ForgetPwdActivity.this, l -> {
                    // unbind can null the views while the timer still ticks, so both callbacks
                    // return early in that case.
                    if (tvGetCode == null) {
                        return;
                    }
                    // The label stays unclickable until the finish callback restores it.
                    tvGetCode.setClickable(false);
                    tvGetCode.setText("重新获取(" + (int) l / 1000 + ")");
                    tvGetCode.setTextColor(Color.parseColor("#999999"));
                },
                () -> {
                    if (tvGetCode == null) {
                        return;
                    }
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("重新获取");
                    tvGetCode.setTextColor(Color.parseColor("#F26663"));
                });
        countDownTimer.start();
    }


    @OnClick({R.id.iv_top_back, R.id.tv_get_code, R.id.tv_find_back, R.id.tv_protocol, R.id.tv_conceal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back://返回
                finish();
                break;
            case R.id.tv_get_code://请求获取验证码
                ViewAnimations.pulseSmall(tvGetCode);
                sendVerifyCode();
                break;
            case R.id.tv_find_back://重置
                // Checks run in order: agreement box, code, password, then password format. The
                // first failure shows its message and returns without sending anything.
                if (!cbYinshitiaoli.isChecked()) {
                    DialogHelper.getInstance().showHintDialogWithLink(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    showToast("请填写验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText())) {
                    showToast("请输入新密码");
                    return;
                }
                if (!FormatUtils.isValidPassword(etPassword.getText().toString())) {
                    showToast("请填写6-20位数字和字母组合密码");
                    return;
                }
                BaseModel baseModel = new BaseModel();
                baseModel.setPhone(phone);
                baseModel.setCode(etCode.getText().toString());
                baseModel.setPwd(etPassword.getText().toString());
                // The sign covers the new password followed by the phone: password abc12345 and
                // phone 100 are signed as abc12345100.
                baseModel.setSign(SignUtils.sign(etPassword.getText().toString() + phone));

                UiDialogUtils.showProgressDialogWithMessage(ForgetPwdActivity.this, "正在重置，请稍后...");
                presenter.updateForgetPassword(baseModel);
                break;
            case R.id.tv_protocol://用户协议
                // Both agreement links open the same WebActivity route, differing only in the
                // title and web_url extras.
                RouterHub.getInstance().build("/ui/WebActivity").withString("title", "用户协议").withString("web_url", "https://www.app.example/share/X_B/user").navigation();
                break;
            case R.id.tv_conceal://隐私协议
                RouterHub.getInstance().build("/ui/WebActivity").withString("title", "隐私协议").withString("web_url", "https://www.app.example/share/X_B/privacy").navigation();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the timer.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onRequestStart() {
        // The progress dialog from either request is dismissed here, when the presenter signals
        // the request start, not in onRequestFinish, which does nothing.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean baseObjectBean) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {
        // Tags other than 52 and 66 are ignored. Both branches post their UI work with
        // runOnUiThread, so it runs on the main thread whichever thread delivers the result.
        switch (baseObjectBean.getTag()) {
            case 52://发送验证码
                runOnUiThread(() -> {
                    if (baseObjectBean.getStatus() == 200) {
                        // Restarting the timer locks the resend label for another 60 seconds.
                        countDownTimer.start();
                    } else {
                        showToast(baseObjectBean.getMsg());
                    }
                });
                break;
            case 66://确认重置密码
                runOnUiThread(() -> {
                    if (baseObjectBean.getStatus() == 200) {
                        showToast("修改成功");
                        RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
                        // Finishing after opening the login route keeps this screen off the back
                        // stack.
                        finish();
                    } else {
                        showToast(baseObjectBean.getMsg());
                    }
                });
                break;
        }
    }
}

/*
 * Runs the phone-and-code registration step. It prefills the phone from the shared RegisterBean,
 * starts a 60-second resend countdown on entry, requests a code with an RSA-encrypted phone
 * number, and checks the typed code with a signed request. Replies arrive in onLoginResult: tag 2
 * restarts the countdown, and tag 3 stores the phone and code in registerBean and routes to the
 * user-info screen. Any non-200 status shows the server message. The one-tap link routes to the
 * auto registration screen instead.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.flyco.roundview.RoundLinearLayout;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import unnamed.Base64Utils;
import unnamed.CountDownHelper;
import unnamed.LoginResultView;
import unnamed.RouterHub;
import unnamed.RsaUtils;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import unnamed.ViewAnimations;

@Route(path = "/ui/user/RegisterCodeActivity")
public class RegisterCodeActivity extends RegisterBaseActivty<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone_clean)
    ImageView ivPhoneClean;
    @BindView(R.id.ll_login_tag)
    RoundLinearLayout llLoginTag;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_login_pwd_tag)
    RoundLinearLayout llLoginPwdTag;
    @BindView(R.id.btn_key_login)
    Button btnKeyLogin;
    @BindView(R.id.tv_login_antuo)
    TextView tvLoginAntuo;

    /**
     * Created in initView; its tick and finish callbacks change only tvGetCode.
     */
    private CountDownHelper countDownTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    public void initView() {
        tvTitle.setText("手机验证码");
        btnKeyLogin.setText("下一步");
        tvLoginAntuo.setText("一键验证");
        presenter = new UserPresenter();
        presenter.attachView(this);
        etPhone.setText(registerBean.getPhoneNum());

        // Counts down 60000 ms in 1000 ms steps. Each tick locks the resend text and shows the
        // seconds left; the cast applies before the division, so l=42000 gives 42000 / 1000 = 42.
        countDownTimer = new CountDownHelper(60000,1000, this, l -> {
            // Skipped once the view has been cleared.
            if (tvGetCode==null)
                return;
            tvGetCode.setClickable(false);
            tvGetCode.setText("重新获取(" + (int) l / 1000 + ")");
            tvGetCode.setTextColor(Color.parseColor("#999999"));
        },()->{
            if (tvGetCode==null)
                return;
            tvGetCode.setClickable(true);
            tvGetCode.setText("重新获取");
            tvGetCode.setTextColor(Color.parseColor("#FFBE00"));
        });

        // Started on entry, so resending stays blocked for the first 60 seconds even before any
        // code is requested.
        countDownTimer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.onFinish();
    }

    @OnClick({R.id.iv_back, R.id.iv_phone_clean, R.id.tv_get_code, R.id.btn_key_login, R.id.tv_login_antuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone_clean:
                ViewAnimations.pulseSmall(ivPhoneClean);
                etPhone.setText("");
                break;
            case R.id.tv_get_code:
                ViewAnimations.pulseSmall(tvGetCode);
                sendVerifyCode();
                break;
            case R.id.btn_key_login:
                ViewAnimations.pulseSmall(btnKeyLogin);
                // Both fields must be non-empty before the check is sent; neither value's format
                // is checked here.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    showToast("请填手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    showToast("请填写验证码");
                    return;
                }
                verifyCode();
                break;
            case R.id.tv_login_antuo:
                RouterHub.getInstance().build("/ui/user/RegisterAutoActivity").navigation();
                break;
        }
    }

    private void verifyCode() {
        UiDialogUtils.showProgressDialogWithMessage(this, "正在验证验证码是否正确...");
        // The signature covers the phone followed directly by the code; for example, phone "555"
        // and code "12" are signed as "55512".
        presenter.checkCode(etPhone.getText().toString(), etCode.getText().toString(), SignUtils.sign(etPhone.getText().toString() + "" + etCode.getText().toString()));
    }

    private void sendVerifyCode() {
        UiDialogUtils.showProgressDialogWithMessage(this, "验证码发送中...");
        try {
            // The phone number is encrypted with the embedded public key and Base64-encoded before
            // sending, and "7" is passed along as given.
            PublicKey publicKey = RsaUtils.getPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            String content = etPhone.getText().toString();
            byte[] data = RsaUtils.encrypt(content.getBytes(), publicKey);
            String encrypt = Base64Utils.encode(data);
            presenter.getRegisterCode(encrypt,"7");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String api) {
        // Shows the string passed by the presenter as a toast.
        showToast(api);
    }


    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // Tags are told apart only within status 200; a failing reply shows its message whatever
        // its tag.
        if (result.getStatus() == 200) {
            switch (result.getTag()) {
                case 2:
                    // Restarting the timer locks the resend text for another 60 seconds after a
                    // code is sent.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    showToast("验证码已发送");
                    break;
                case 3:
                    // The fields are read when the reply arrives, so any edit made while the check
                    // was pending is what gets stored.
                    registerBean.setPhoneNum(etPhone.getText().toString());
                    registerBean.setCheckCode(etCode.getText().toString());
                    RouterHub.getInstance().build("/ui/user/RegisterUserInfoActivity2").navigation();

                    break;
            }
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onRequestStart() {
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {

    }

}

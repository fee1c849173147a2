/*
 * Collects a phone number and a password typed twice, checks them and asks the server for a
 * registration verification code. A click on the next button validates the inputs in order and
 * then calls sendVerificationCode. That method shows a progress dialog, records the phone and
 * password, RSA-encrypts the phone with a fixed public key and hands the Base64 text to the
 * presenter. The presenter answers through onLoginResult; on status 200 the recorded values go
 * into the inherited registerBean and the code screen is opened.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import unnamed.FormatUtils;
import unnamed.LoginResultView;
import unnamed.RouterHub;
import unnamed.RsaUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import unnamed.ViewAnimations;

/**
 * ARouter path under which other screens can open this activity.
 */
@Route(path = "/ui/user/RegisterPhoneActivity2")
public class RegisterPhoneActivity extends RegisterBaseActivty<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.iv_phone_clean)
    public ImageView ivPhoneClean;
    @BindView(R.id.ll_login_tag)
    public RoundLinearLayout llLoginTag;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.ll_login_pwd_tag)
    public RoundLinearLayout llLoginPwdTag;
    @BindView(R.id.et_password_re)
    public EditText etPasswordRe;
    @BindView(R.id.ll_login_pwd_tag2)
    public RoundLinearLayout llLoginPwdTag2;
    @BindView(R.id.btn_key_next)
    public Button btnKeyNext;
    @BindView(R.id.tv_register_antuo)
    public TextView tvRegisterAntuo;

    /**
     * Snapshot of the inputs taken when the code was requested, so later edits to the fields do
     * not change what onLoginResult stores.
     */
    private String sentPhone;
    private String sentPassword;


    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // Only status 200 counts as success; any other status shows the server's message. Phone
        // and password are the values captured when the request was sent.
        if(result.getStatus() == 200){
            showToast("验证码已发送");
            registerBean.setPhoneNum(sentPhone);
            registerBean.setPassword(sentPassword);
            RouterHub.getInstance().build("/ui/user/RegisterCodeActivity").navigation();
        }
        else{
            showToast(result.getMsg());
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onRequestStart() {

        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String msg) {

    }

    /*
   发送验证码
    */
    public final void sendVerificationCode () {
        // The dialog is shown before encryption starts, so it is already visible if the RSA steps
        // throw.
        UiDialogUtils.showProgressDialogWithMessage(this, "验证码发送中...");
        sentPhone = etPhone.getText().toString();
        sentPassword = etPassword.getText().toString();
/*
用此公钥加密手机号
 */
        String publicString = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n" +
                "5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==";

        // Any failure while parsing the key or encrypting is caught below and only printed, so no
        // request is sent and no message appears.
        try {
            PublicKey publicKey = RsaUtils.getPublicKey(publicString);
            // Only the phone is encrypted and sent; the password stays in sentPassword until a
            // successful result copies it into registerBean.
            byte[] encryptByte = RsaUtils.encrypt(sentPhone.getBytes(), publicKey);
            // 加密结果转为Base64字符串
            String afterencrypt = Base64Utils.encode(encryptByte);

            //注册
            presenter.getRegisterCode(afterencrypt,"7");



        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_manual;
    }

    @Override
    public void initView() {
        // Attaching this activity to the new presenter is what routes its results back through the
        // LoginResultView callbacks above.
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; until this runs the view fields are
        // null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_phone_clean, R.id.btn_key_next,R.id.tv_register_antuo})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, since all four bound views share this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone_clean:
                ViewAnimations.pulseSmall(ivPhoneClean);
                // Clearing the field does not touch sentPhone, which changes only on the next
                // request.
                etPhone.setText("");
                break;
            case R.id.btn_key_next:
                ViewAnimations.pulseSmall(btnKeyNext);
                // Checks run in order and stop at the first failure with a single toast: phone
                // format, password format, a non-empty confirmation, then equality. For example, a
                // valid phone with passwords abc123 and abc124 passes the first three checks and
                // stops at the mismatch.
                if(!FormatUtils.isValidPhone(etPhone.getText().toString())){
                    showToast("请填写正确的手机号");
                    return;
                }
                if(!FormatUtils.isValidPassword(etPassword.getText().toString())){
                    showToast("请填写6-20位数字和字母组合密码");
                    return;
                }
                if(TextUtils.isEmpty(etPasswordRe.getText())){
                    showToast("请输入确认密码");
                    return;
                }
                if(!etPassword.getText().toString().equals(etPasswordRe.getText().toString())){
                    showToast("两次密码输入不一致");
                    return;
                }
                //发送验证码
                sendVerificationCode();
                break;
            case R.id.tv_register_antuo:
                // Opens the other registration screen by route path; this activity is not
                // finished, so back returns here.
                RouterHub.getInstance().build("/ui/user/RegisterAutoActivity").navigation();
                break;
            default:
                break;
        }
    }
}

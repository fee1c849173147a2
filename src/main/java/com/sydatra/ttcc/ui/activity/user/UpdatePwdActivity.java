/*
 * Lets a user reset the account password with an SMS code. One click requests a code for a phone
 * number, and another confirms and submits the phone, the code and the new password. The phone
 * comes from the launching intent's "phone_num" extra, or from the input field when that field has
 * text, and is kept in the phone field for both requests. Requests go through the attached
 * UserPresenter, and results come back in onLoginResult keyed by tag: the code-request reply
 * starts a 60-second countdown on the send button, and a successful reset reply closes
 * MainActivity and this screen and opens the login route.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.flyco.roundview.RoundTextView;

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

public class UpdatePwdActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.tv_sure)
    public RoundTextView tvSure;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    /**
     * Phone number used by both requests; seeded from the intent in initView and overwritten by
     * the input field whenever that field is non-empty at click time.
     */
    public String phone;
    /**
     * Created in initView and started only by a successful tag 52 reply, so initView must run
     * before any result arrives.
     */
    public CountDownHelper countDownTimer;

    /**
     * Launches the screen with the phone as the "phone_num" extra; a null or empty phone makes
     * initView show the phone input instead of the masked number.
     */
    public static void start(Context context, String phone) {
        context.startActivity(new Intent(context, UpdatePwdActivity.class).putExtra("phone_num", phone));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_pwd;
    }

    @OnClick({R.id.iv_top_back, R.id.tv_send_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Field text wins over the intent phone: with intent phone "12345678901" and an
                // empty field the intent value is used, but typing "10987654321" replaces it.
                if (TextUtils.isEmpty(phone)) {
                    phone = etPhone.getText().toString();
                }
                if (!TextUtils.isEmpty(etPhone.getText())) {
                    phone = etPhone.getText().toString();
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入电话号码");
                    return;
                }
                sendCode();
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(phone)) {
                    phone=etPhone.getText().toString();
                }
                if (!TextUtils.isEmpty(etPhone.getText())) {
                    phone = etPhone.getText().toString();
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText())) {
                    showToast("请输入新密码");
                    return;
                }
                // The reset is only sent after the user confirms; no listener is passed for the
                // cancel button.
                UiDialogUtils.showTwoButtonDialog(UpdatePwdActivity.this, "温馨提示", "您确定要设为该密码么？", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code and password are read when confirm is pressed, not when the dialog
                        // was opened.
                        BaseModel baseModel = new BaseModel();
                        baseModel.setPhone(phone);
                        baseModel.setCode(etCode.getText().toString());
                        baseModel.setPwd(etPwd.getText().toString());
                        // The signature input is the new password text twice, followed by the
                        // phone.
                        baseModel.setSign(SignUtils.sign(etPwd.getText().toString() + etPwd.getText().toString() + phone));
                        // This dialog, like the one in sendCode, is dismissed in onRequestStart.
                        UiDialogUtils.showProgressDialogWithMessage(UpdatePwdActivity.this, "真正重置，请稍后...");
                        presenter.updatePassword(baseModel);

                    }
                });

                break;
        }
    }

    /**
     * Encrypts the phone with the embedded RSA public key, Base64-encodes the ciphertext and sends
     * it with mobile set to 2 as a code request; the reply arrives as tag 52 in onLoginResult. Any
     * exception is only logged or printed, and no request is sent in that case.
     */
    public final void sendCode() {
        UiDialogUtils.showProgressDialogWithMessage(this, "验证码发送中...");
        try {
            String publicKeyB64 = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n" +
                    "5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==";
            PublicKey publicKey = RsaUtils.loadPublicKey(publicKeyB64);
            //手机号先用公钥加密，再做 Base64 编码
            byte[] data = RsaUtils.encrypt(phone.getBytes(), publicKey);
            String enPhone = Base64Utils.encode(data);
            BaseModel baseModel = new BaseModel();
            baseModel.setMobile(2);
            baseModel.setPhone(enPhone);
            presenter.getForgetCode(baseModel);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            UiDialogUtils.logWarning("getcode_erro==>" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("密码修改");
        phone = getIntent().getStringExtra("phone_num");
        // The presenter is created and attached here, so every click path that calls presenter
        // depends on initView having run.
        presenter = new UserPresenter();
        presenter.attachView(this);
        if (TextUtils.isEmpty(phone)) {
            etPhone.setVisibility(View.VISIBLE);
            tvUserPhone.setVisibility(View.GONE);
        } else {
            // substring(7) keeps everything after the seventh character, so "12345678901" shows
            // "8901"; a phone shorter than seven characters throws
            // StringIndexOutOfBoundsException.
            tvUserPhone.setText("当前绑定的手机尾号为：" + phone.substring(7));
        }
        initCountDownTimer();
    }

    public final void initCountDownTimer() {
        // Counts down 60000 ms in 1000 ms ticks; each tick disables the button and shows the
        // remaining whole seconds, so 59400 ms left is shown as 59.
        countDownTimer = new CountDownHelper(60 * 1000, 1000, this, millisUntilFinished -> {
            // The null checks stop the callbacks from touching the button after the view bindings
            // have cleared it.
            if (tvSendCode == null) return;
            tvSendCode.setClickable(false);
            tvSendCode.setText("重新获取(" + ((int) millisUntilFinished) / 1000 + ")");
            tvSendCode.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            // On finish the button becomes clickable again and gets back its highlight color.
            if (tvSendCode == null) return;
            tvSendCode.setClickable(true);
            tvSendCode.setText("重新获取");
            tvSendCode.setTextColor(Color.parseColor("#FF8F5D"));
        });
    }

    @Override
    public void onRequestStart() {
        // Closes whichever progress dialog sendCode or the confirm listener opened.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // tvTopTitle is nulled when the view bindings are cleared, so a result arriving after that
        // is dropped.
        if (tvTopTitle == null) {

            return;
        }
        int tag = bean.getTag();
        switch (tag) {
            case 52:
                // runOnUiThread keeps the countdown and toast work on the main thread, whichever
                // thread delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Status 200 starts the countdown; any other status shows the server
                        // message and leaves the button clickable.
                        if (bean.getStatus() == 200) {
                            //开启定时器
                            countDownTimer.start();

                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
                break;
            case 53:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean.getStatus() == 200) {
                            showToast("修改成功");
                            // Finishes the registered MainActivity, if any, before routing to
                            // login, so after a reset the user lands on the login screen without
                            // the old main screen behind it.
                            if (Baseapplicton.getActivity(MainActivity.class.getSimpleName()) != null) {
                                Baseapplicton.getActivity(MainActivity.class.getSimpleName()).finish();
                            }
                            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
                            finish();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

}

/*
 * Shows the one-tap registration choice: back closes the screen and the manual link routes to the
 * phone registration screen. A successful reply in onLoginResult fills the shared registration
 * data and routes to the user-info screen. The phone number comes from the reply, the check code
 * is fixed at "0" and the password is generated locally. As a result, the next screen receives a
 * RegisterBean with all three set without the user typing any of them.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import java.security.SecureRandom;
import java.util.List;

import unnamed.LoginResultView;
import unnamed.RouterHub;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

@Route(path = "/ui/user/RegisterAutoActivity")
public class RegisterAutoActivity extends RegisterBaseActivty<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login_tag)
    TextView tvLoginTag;
    @BindView(R.id.btn_key_register)
    Button btnKeyRegister;
    @BindView(R.id.tv_register_manual)
    TextView tvRegisterManual;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_auto;
    }

    @Override
    public void initView() {
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String api) {

    }

    @OnClick({R.id.iv_back, R.id.btn_key_register, R.id.tv_register_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register_manual:
                RouterHub.getInstance().build("/ui/user/RegisterPhoneActivity2").navigation();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any progress dialog still showing when the user returns to this screen.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // tvLoginTag is nulled by unbind, so replies after the views are released are ignored, as
        // are null replies.
        if (tvLoginTag == null || result==null){
            return;
        }
        if (result.getStatus() == 200) {
            // registerBean is the static instance from RegisterBaseActivty, read again on the next
            // screen; getData() is dereferenced, so a 200 reply must carry data.
            registerBean.setPhoneNum(result.getData().getPhone());
            registerBean.setCheckCode("0");
            registerBean.setPassword(randomPassword());
            RouterHub.getInstance().build("/ui/user/RegisterUserInfoActivity2").navigation();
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

    /**
     * Builds a 12-character password: one letter, ten letters or digits, then one digit. The first
     * character is therefore always a letter and the last always a digit. The letter set omits 'l'
     * and 'o', and every draw comes from SecureRandom.
     */
    private static String randomPassword() {
        String letters = "abcdefghijkmnpqrstuvwxyz";
        String chars = letters + "0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        sb.append(letters.charAt(random.nextInt(letters.length())));
        for (int i = 0; i < 10; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        // nextInt(10) gives 0 to 9, appended as a single decimal digit; for example, a draw of 7
        // adds "7".
        sb.append(random.nextInt(10));
        return sb.toString();
    }


}

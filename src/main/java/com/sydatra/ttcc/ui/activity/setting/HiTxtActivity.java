/*
 * Editor for the greeting text. initView loads the login info from PrefsStore, fills in the saved
 * text, and sets up a UserViewModel2 whose result observer feeds onLoginResult. Saving trims the
 * input, rejects an empty value, and submits a BaseModel holding the text, the token and the user
 * id. On status 200 it shows a success toast, refreshes the user info and closes; otherwise it
 * shows the server message. A presenter is created and attached, but saving goes through the view
 * model.
 */
package com.sydatra.ttcc.ui.activity.setting;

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
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;
import unnamed.UserViewModel2;
import unnamed.ValueObserver;

/**
 * hi 文字设置
 */
public class HiTxtActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.edt_content)
    public EditText edtContent;

    /**
     * Taken from PrefsStore in initView; its token and id identify the user for the save and the
     * refresh.
     */
    public LoginBean loginBean;
    /**
     * Created by observeViewModel in initView; a save click requires it.
     */
    public UserViewModel2 viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_txt;
    }

    @Override
    public void initView() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = PrefsStore.getLoginInfo();
        tvTopTitle.setText("招呼文案");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("保存");
        tvTopRight.setTextColor(Color.WHITE);
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);


        // The field is prefilled only when a greeting text is already stored.
        if (!TextUtils.isEmpty(loginBean.getUserDesc().sayHelloTxt)) {
            edtContent.setText(loginBean.getUserDesc().sayHelloTxt);
        }
        observeViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoginResult(BaseObjectBean data) {
        // A result that arrives after the views are cleared is ignored.
        if (tvTopRight == null) return;
        // Only status 200 counts as success; any other status shows the message returned by the
        // server.
        if (data.getStatus() == 200) {
            showToast("设置成功");
            // User info is refreshed before closing so other screens can read the new text, as
            // HiActivity does on resume.
            UserActions.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), null);
            finish();
        } else {
            showToast(data.getMsg());
        }
    }

    public final void observeViewModel() {
        viewModel = new UserViewModel2();
        // Each result the view model publishes goes to onLoginResult, which is also the
        // LoginResultView callback.
        viewModel.getModelResult().observe(this, new ValueObserver<BaseObjectBean<?>>() {
            @Override
            public void onChanged(BaseObjectBean<?> response) {
                onLoginResult(response);
            }
        });
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> datas) {

    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                // The trimmed text is checked, so "  hi  " is sent as "hi", while an input of only
                // spaces trims to empty and is rejected with a toast.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    UiDialogUtils.showToast("请输入您的打招呼文案");
                    return;
                }
                BaseModel model = new BaseModel();
                model.setContent(edtContent.getText().toString().trim());
                model.setToken(loginBean.getAppUser().getToken());
                model.setUserId(loginBean.getAppUser().getId());
                // The reply comes back later through the observer set up in observeViewModel, not
                // as a return value.
                viewModel.submitModel(model);
                break;
        }
    }
}

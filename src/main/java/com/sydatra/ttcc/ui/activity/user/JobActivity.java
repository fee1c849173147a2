/*
 * Screen where the user types a job text and returns it to the calling activity. ButterKnife
 * binding fills the view fields and routes clicks to onViewClicked. Confirming checks the text and
 * returns it under the extra key "job" with RESULT_OK. The back icon closes the screen without
 * returning anything. The presenter callbacks required by LoginResultView have empty bodies here.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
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
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

import unnamed.LoginResultView;
import unnamed.UserPresenter;

/**
 * 描述：职业
 */
public class JobActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.et_nickname)
    public EditText etNickname;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;

    @Override
    public void onError(String msg) {

    }


    @Override
    public void initView() {


        // Makes the top-right text act as the confirm control.
        tvTopRight.setText("确定");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click listeners through
        // JobActivity_ViewBinding; the returned Unbinder is discarded, so unbind is never reached
        // from here.
        ButterKnife.bind(this);
    }


    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * These three ids match the listeners JobActivity_ViewBinding attaches, and every one of them
     * calls this method.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right,R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_top_back:
                // No setResult here, so the caller gets RESULT_CANCELED and no data.
                finish();
                break;


            case R.id.tv_top_right:
                // Only null or zero-length text is rejected; a text of spaces passes.
                if (TextUtils.isEmpty(etNickname.getText())) {
                    showToast("不能为空哦");
                } else {
                    // Digits are removed before counting, so they never count toward the limit of
                    // 8. For example, "abc123456789" becomes "abc" with length 3 and passes, while
                    // a 9-character text with no digits fails.
                    if(etNickname.getText().toString().replaceAll("\\d+","").length()>8){
                        showToast("昵称限八个字");
                        return;
                    }
                    Intent intent = new Intent();
                    // The caller reads the entered text back under the "job" key.
                    intent.putExtra("job", etNickname.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.iv_delete:
                etNickname.setText("");
                break;


        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_set_job;
    }


    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseBean) {

    }

}

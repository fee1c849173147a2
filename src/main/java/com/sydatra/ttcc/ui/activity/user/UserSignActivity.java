/*
 * Lets the user edit a signature text and hand it back to the screen that opened this one. The
 * launcher passes the current text as the "old_str" extra, and initView prefills the EditText with
 * it. The confirm button returns the edited text under "signcontent" with RESULT_OK, and the back
 * button finishes without setting a result. Views are bound through ButterKnife in onCreate, and
 * the LoginResultView callbacks have empty bodies here.
 */
package com.sydatra.ttcc.ui.activity.user;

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

public class UserSignActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_content)
    public EditText tvContent;


    public String signContent = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_usersign;
    }

    @Override
    public void initView() {

        tvTopTitle.setText("个性签名");
        tvTopRight.setText("确定");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // getStringExtra yields null when "old_str" is absent; TextUtils.isEmpty treats null like
        // an empty string, so the field is left blank in that case.
        signContent = getIntent().getStringExtra("old_str");
        if (!TextUtils.isEmpty(signContent)) {
            tvContent.setText(signContent);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates UserSignActivity_ViewBinding for this activity, which fills the
        // @BindView fields and sends both clicks to onViewClicked.
        ButterKnife.bind(this
        );
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:

                // Empty input shows a toast and keeps the screen open; text made only of spaces
                // counts as non-empty and is returned as typed.
                if (!TextUtils.isEmpty(tvContent.getText())) {
                    // The launching intent is reused as the result, so its "old_str" extra travels
                    // back alongside "signcontent".
                    Intent intent = getIntent();
                    intent.putExtra("signcontent", tvContent.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    showToast("内容不能为空哦！");

                }


                break;
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> mListBeanBaseObjectBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> mListBeanBaseObjectBean) {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onRequestFinish() {

    }
}

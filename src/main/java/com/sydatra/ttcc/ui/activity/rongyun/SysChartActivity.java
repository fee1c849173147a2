/*
 * Opens a system conversation screen whose title comes from the query of the launching intent's
 * data URI. initView sets the header from that title and registers a ConversationClickHandler
 * built with conversation id "2" through RongIM's static setter. It also hides the view with id
 * rc_extension when the layout has one. The LoginResultView callbacks have empty bodies, and back
 * finishes the screen.
 */
package com.sydatra.ttcc.ui.activity.rongyun;

import android.os.Bundle;
import android.view.View;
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

import io.rong.imkit.RongIM;

import java.util.List;

import unnamed.ConversationClickHandler;
import unnamed.LoginResultView;
import unnamed.UserPresenter;

/**
 * 系统会话类
 */
public class SysChartActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    /**
     * Fixed id handed to the ConversationClickHandler in initView.
     */
    public String conversationId = "2";
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_layout;
    }

    @Override
    public void initView() {
        getIntent().getData().getQueryParameter("targetId");
        // The activity must be started with a data URI; getData() returning null would throw here.
        title = getIntent().getData().getQueryParameter("title");
        tvTopTitle.setText(title);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        RongIM.setConversationClickListener(new ConversationClickHandler(conversationId));
        // findViewById returns null when the layout has no rc_extension view, hence the check.
        View view = findViewById(R.id.rc_extension);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * All the presenter callbacks below are left empty, so this screen ignores login, list, error
     * and request-state results.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onError(String apiname) {


    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}

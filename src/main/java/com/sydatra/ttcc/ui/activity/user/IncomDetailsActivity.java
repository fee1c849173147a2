/*
 * Shows a titled screen with a back icon, a refresh button, a no-data panel and a list inside a
 * pull-to-refresh layout, with the views bound by ButterKnife in onCreate. It implements the
 * presenter's result interface, but every callback body is empty, so results do not change the
 * screen, and nothing here starts a request. Taps on the back icon and the refresh button both
 * reach onViewClicked, where only the back icon has a branch.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.LoginResultView;
import unnamed.UserPresenter;

/**
 * Explain:收入明细
 */
public class IncomDetailsActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        // The layout must supply every id looked up in the view-binding class, because each of
        // those lookups is a required one.
        return R.layout.activity_incom;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("收入明细");
        ivTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any @BindView field is read; unbinding later sets those
        // fields back to null.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onRequestFinish() {

    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        // Any other id, including the refresh button, falls through and does nothing.
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

}

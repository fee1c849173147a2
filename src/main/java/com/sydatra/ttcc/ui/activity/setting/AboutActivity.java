/*
 * Shows an about screen: initView fills the shared top bar with a title and a back icon and writes
 * the app version into tvVersion, and one click handler either closes the screen or opens a web
 * page route for one of two rows. ButterKnife binds the fields in onCreate, and
 * AboutActivity_ViewBinding sends clicks on the three clickable views to onViewClicked.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;

import unnamed.AppVersionUtil;
import unnamed.RouterHub;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.ll_xieyi)
    public LinearLayout llXieyi;
    @BindView(R.id.ll_yinsi)
    public LinearLayout llYinsi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate. ButterKnife looks up each @BindView id in the activity's
        // window, so these fields stay null until the call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("关于我们");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvVersion.setText(AppVersionUtil.getAppVersion(this));
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutwe;
    }


    @OnClick({R.id.iv_top_back, R.id.ll_xieyi, R.id.ll_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_xieyi:
                // Both rows build the same "/ui/WebActivity" route and differ only in the title
                // and web_url extras passed with it.
                RouterHub.getInstance().build("/ui/WebActivity").withString("title", "用户协议").withString("web_url", "https://www.service.example/share/X_B/user").navigation();
                break;
            case R.id.ll_yinsi:
                RouterHub.getInstance().build("/ui/WebActivity").withString("title", "隐私协议").withString("web_url", "https://www.service.example/share/X_B/privacy").navigation();
                break;
        }
    }
}

/*
 * Shows a message screen with a back button and a feedback button, reachable by its route path.
 * The title bar is set up in initView once ButterKnife has bound the views in onCreate. Back
 * closes the screen, and the feedback button opens the web screen by route with a fixed URL and
 * the title "问题反馈". The MainView callbacks are implemented but left empty.
 */
package com.sydatra.ttcc.ui.activity.pay;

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
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;

import java.util.List;

import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.RouterHub;

/**
 * Registers this screen under the given path, so other code can open it through the router by that
 * string.
 */
@Route(path = "/ui/pay/PayHelpActivity")
public class PayHelpActivity  extends BaseMvpActivity<MainPresenter> implements MainView {


    /**
     * Along with the other MainView callbacks, this is empty, since this screen makes no presenter
     * requests.
     */
    @Override
    public void onError(String error) {

    }

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.btn_backf)
    public Button btnBackf;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payhelp;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("留言");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_backf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_backf:
                // The web screen receives its page through the "web_url" extra and its header
                // through "title".
                RouterHub.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://feedback.example/h5/Contact")
                        .withString("title", "问题反馈")
                        .navigation();
                break;
            default:
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onListLoaded(BaseObjectBean<List<BaseBean>> listBean) {

    }

    @Override
    public void onBeanResult(BaseObjectBean<BaseBean> baseBean) {

    }

    @Override
    public void hideLoading() {

    }
}

/*
 * Shows a selectable list of user types fetched through UserPresenter and returns the one the user
 * picks. startForResult passes a sex tag, and initView attaches the presenter and requests the
 * types with buildModel. onListResult turns each returned BaseBean into a UserTypeTextView inside
 * the wrap layout. Pull-to-refresh and the retry button repeat the same request, while an error or
 * a non-200 reply swaps the list for the no-data panel. The confirm button runs submitSelection,
 * which returns the single checked type under "user_type" with RESULT_OK.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sydatra.ttcc.view.UserTypeTextView;
import com.sydatra.ttcc.view.WrapLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.LoginResultView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RouterHub;
import unnamed.UserPresenter;

public class UserTypeActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.waveLineView)
    public WrapLayout waveLineView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.ll_call_phone)
    public LinearLayout llCallPhone;


    /**
     * Mirrors the last non-empty data list; its order matches the children of waveLineView.
     */
    public List<BaseBean> typeList;
    /**
     * Set while scanning in submitSelection; with several checked children it ends as the last
     * one's text, but it is only returned when exactly one is checked.
     */
    public String userType;


    /**
     * Sex tag sent with every request; initView replaces it with the "sextag" extra, falling back
     * to 1 when the extra is absent.
     */
    public int sex = 1;

    /**
     * Writes the same "sextag" key that initView reads, so callers using this method always pass
     * the tag the request needs.
     */
    public static void startForResult(Activity activity, int sexTag, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UserTypeActivity.class).putExtra("sextag", sexTag), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_type;
    }

    @Override
    public void initView() {

        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("类型选择");
        tvTopRight.setText("确认");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);


        // The presenter is created and attached before the refresh listener and the first request
        // below, since both call presenter.getUserType.
        presenter = new UserPresenter();
        presenter.attachView(this);
        sex = getIntent().getIntExtra("sextag", 1);

        typeList = new ArrayList<>();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getUserType(buildModel());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging, so load-more only ends its animation at once.
                refreshLayout.finishLoadMore();
            }
        });


        presenter.getUserType(buildModel());
    }

    /**
     * Builds the request parameters afresh on each call, so every request uses the current sex
     * together with the fixed values "7" and 2.
     */
    public final BaseModel buildModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSex(sex);
        baseModel.setSysNum("7");
        baseModel.setMobile(2);

        return baseModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this
        );
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.btn_refresh, R.id.ll_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();

                break;
            case R.id.tv_top_right:
                submitSelection();

                break;
            case R.id.btn_refresh:

                presenter.getUserType(buildModel());

                break;
            case R.id.ll_call_phone:
                RouterHub.getInstance().build("/ui/pay/PayHelpActivity").navigation();

                break;
        }
    }


    // Exactly one type must be checked before it is returned to the caller.
    public final void submitSelection() {


        // An empty layout means no list has been shown yet, so there is nothing to choose from.
        if (waveLineView.getChildCount() > 0) {
            UserTypeTextView childView;

            int selectNum = 0;
            for (int i = 0; i < waveLineView.getChildCount(); i++) {
                // The cast holds because onListResult removes all children before adding only
                // UserTypeTextView instances.
                childView = (UserTypeTextView) waveLineView.getChildAt(i);
                if (childView.getIsCheck()) {
                    selectNum++;
                    userType = childView.getTextStr();
                }


            }

            // For example, three chips with two checked give selectNum 2 and the too-many toast,
            // while none checked gives 0 and the at-least-one toast.
            if (selectNum > 1) {
                showToast("只能选中一个选项哦！");
            } else if (selectNum < 1) {

                showToast("至少选择一个选项哦！");

            } else {

                // Reusing the launching intent means its "sextag" extra is returned too, next to
                // "user_type".
                Intent intent = getIntent();
                intent.putExtra("user_type", userType);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            showToast("暂未获取到数据，请稍后再试");
        }


    }

    @Override
    public void onRequestStart() {
        // Ends the pull-to-refresh animation as soon as a request starts; the null check covers
        // calls after unbind has cleared the view.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();

        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> menuGroupListBeanBaseObjectBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> menuGroupListBeanBaseObjectBean) {
        if (menuGroupListBeanBaseObjectBean.getStatus() == 200) {

            // A 200 reply with null or empty data changes nothing, so the previous chips and panel
            // state stay as they were.
            if (menuGroupListBeanBaseObjectBean.getData() != null && menuGroupListBeanBaseObjectBean.getData().size() > 0) {


                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                // Clearing the list and the layout first keeps a repeated refresh from adding
                // duplicate chips.
                typeList.clear();
                typeList.addAll(menuGroupListBeanBaseObjectBean.getData());

                waveLineView.removeAllViews();

                for (int i = 0; i < typeList.size(); i++) {
                    UserTypeTextView childView = new UserTypeTextView(UserTypeActivity.this, typeList.get(i).getTypeStr());
                    waveLineView.addView(childView);
                }

            }
        } else {
            // A non-200 reply shows the server message in the no-data panel and hides the list.
            llNodata.setVisibility(View.VISIBLE);
            tvNodataTxt.setText(menuGroupListBeanBaseObjectBean.getMsg());
            refreshLayout.setVisibility(View.GONE);

        }

    }


    @Override
    public void onError(String msg) {
        // tvTopTitle is null once the binding has been unbound, so an error that arrives after the
        // screen is gone returns without touching views.
        if (tvTopTitle == null) {
            return;
        }
        tvNodataTxt.setText(msg);
        llNodata.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

    }

    @Override
    public void onRequestFinish() {

    }

}

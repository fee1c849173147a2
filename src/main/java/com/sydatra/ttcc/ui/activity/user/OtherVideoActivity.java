/*
 * Shows another user's photo-album video list on the shared my-video layout, with the own-user tag
 * row and upload button hidden. launch puts a LoginBean into the Intent under "userinfo_ta", and
 * initView reads it back, copies its videos into userVideos and hands that same list to the
 * adapter, so adapter positions index userVideos directly. Tapping a row opens PlayVideoActivity
 * with that entry's video, while the refresh gesture reloads nothing. The presenter is attached
 * with this activity as its view, and most of the LoginResultView callbacks do nothing.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.UserVideosBean;
import com.sydatra.ttcc.ui.activity.PlayVideoActivity;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.LoginResultView;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import unnamed.UserVideoAdapter;

public class OtherVideoActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_tag1)
    public TextView tvTag1;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
    @BindView(R.id.tv_myvideo_num)
    public TextView tvMyvideoNum;
    @BindView(R.id.tv_tag4)
    public TextView tvTag4;
    @BindView(R.id.tv_money_vip)
    public TextView tvMoneyVip;
    @BindView(R.id.tv_tag6)
    public TextView tvTag6;
    @BindView(R.id.tv_money_nor)
    public TextView tvMoneyNor;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rtv_uploac)
    public RoundTextView rtvUploac;
    @BindView(R.id.rl_other_tag)
    public RelativeLayout rlOtherTag;

    /**
     * Backing list for videoAdapter; item clicks read it by adapter position, so it must keep the
     * same order as the rows shown.
     */
    public List<UserVideosBean> userVideos;
    public UserVideoAdapter videoAdapter;

    public LoginBean userInfo;

    /**
     * The user is passed as a Serializable extra under "userinfo_ta", which must match the key and
     * getSerializableExtra call in initView.
     */
    public static void launch(Context context, LoginBean userInfo) {
        context.startActivity(new Intent(context, OtherVideoActivity.class)
                .putExtra("userinfo_ta", userInfo));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("写真集");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        rlOtherTag.setVisibility(View.GONE);
        rtvUploac.setVisibility(View.GONE);
        // userInfo is dereferenced right below, so the activity expects to be started through
        // launch with a non-null user.
        userInfo = (LoginBean) getIntent().getSerializableExtra("userinfo_ta");

        presenter = new UserPresenter();
        presenter.attachView(this);

        // Starting from an empty list means a user whose getUserVideos returns null gets an empty
        // screen rather than a null list.
        userVideos = new ArrayList();
        if (userInfo.getUserVideos()!= null){
            userVideos.addAll(userInfo.getUserVideos());
        }

        videoAdapter = new UserVideoAdapter(userVideos);
        videoAdapter.setType(2);
        videoAdapter.setData(userVideos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(videoAdapter);
        // Load-more is off because the whole list arrives at once with the user info.
        refreshLayout.setEnableLoadMore(false);
        // The list comes from the passed user info, so a pull only ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                refreshLayout1.finishRefresh();
            }
        });

        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // position maps straight into userVideos because the adapter was built over this
                // same list.
                PlayVideoActivity.startVideo(OtherVideoActivity.this,userVideos.get(position).getVideo());
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.rtv_uploac})
    public void onViewClicked(View view) {
        // Only the back arrow acts here; the upload button is hidden in initView, and a click on
        // it would fall to default and do nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestStart() {

        // The null check skips the work once the views are unbound; otherwise the refresh
        // animation and any progress dialog are closed as soon as a request starts.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseListBean) {

    }



    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseBeanBaseBean) {
        // A bound view is null-checked as a test that the activity is still bound; the result
        // itself is not used.
        if (tvTopTitle != null) {
            if (baseBeanBaseBean == null) {
            }
        }
    }

}

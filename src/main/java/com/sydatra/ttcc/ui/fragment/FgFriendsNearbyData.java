/*
 * Shows a paged user list with pull-to-refresh and load-more from a SmartRefreshLayout. initView
 * attaches a UserPresenter, binds the adapter to dataList and requests page 1. Refresh and
 * load-more change page and call requestList, which builds a BaseModel from the saved login, page,
 * type and sort. onListResult replaces or appends rows, sends type-1 402 replies to login and
 * schedules a 501 retry on retryHandler. A failed later page steps page back so the next load-more
 * asks for it again, and onDestroyView cancels any pending retry.
 */
package com.sydatra.ttcc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.FriendListAdapter;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

public class FgFriendsNearbyData extends BaseBindingFragment<UserPresenter> implements LoginResultView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private int page = 1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    int getType=1;
    int sortType=1;
    private FriendListAdapter adapter;
    /**
     * The adapter holds this same list, so updates happen in place and are followed by
     * notifyDataSetChanged.
     */
    private List<BaseBean> dataList;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private LoginBean loginInfo;
    /**
     * Main-looper handler that holds at most one pending 501 retry; being final, it exists before
     * initView and is never replaced.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.fg_friend_nearby_list;
    }

    @Override
    public void initView(View view) {
        // The arguments Bundle must carry "pageType". The presenter must be attached before
        // requestList, which does nothing while presenter is null.
        Bundle extras = getArguments();
        getType = extras.getInt("pageType");
        presenter = new UserPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loginInfo = PrefsStore.getLoginInfo();
        adapter = new FriendListAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);
        requestList();

        // Refresh sets page to 1 and load-more increments it, both before the request. Nothing
        // here moves page back when a later page comes back empty.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                reloadList(FgFriendsNearbyData.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                reloadList(FgFriendsNearbyData.this);
            }
        });
    }
    /**
     * Static entry used by the refresh listener to reach the private requestList.
     */
    public static void reloadList(FgFriendsNearbyData fragment) {
        fragment.requestList();
    }
    /**
     * Sends whatever page is current, since refresh and load-more set page before calling it;
     * without loginInfo, the sign, token and user id stay unset.
     */
    private void requestList() {
        if (presenter == null) return;
        BaseModel model = new BaseModel();
        if (loginInfo != null) {
            model.setSign(SignUtils.sign(loginInfo.getAppUser().getId()));
            model.setToken(loginInfo.getAppUser().getToken());
            model.setUserId(loginInfo.getAppUser().getId());
        }
        model.setPage(page);
        model.setGetType(getType);
        model.setSortType(sortType);
        model.setPageSize(20);
        presenter.getUserList(model);
    }


    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onRequestStart() {
        EvBusUtils.postMsg("2",11133);
        // Both indicators are stopped when a request starts rather than when it ends, since
        // onRequestFinish does nothing.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

        // A reply that arrives after the views are unbound is dropped.
        if (tvNodataTxt == null) return;
        // A 402 reply for list type 1 clears prefs, opens the login screen and finishes the host
        // activity.
        if (getType == 1 && bean.getStatus()==402) {
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            getActivity().finish();

        } else {
            if (bean != null && bean.getStatus() == 200) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    if (page == 1) {
                        dataList.clear();
                        dataList.addAll(bean.getData());
                    } else {
                        dataList.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On an empty 200 reply, page 1 shows the no-data panel; a later page only
                    // gets a toast and keeps its advanced page number.
                    if (page == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("没有获取到您想要的数据哦！");
                    } else {
                        ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                    }
                }

            } else {

                // Each 501 reply sends the same request again 3000 ms later and keeps the current
                // page. A later 501 replaces a retry still pending.
                if(bean.getStatus()==501){
                    //重新请求
                    retryHandler.removeCallbacksAndMessages(null);
                    retryHandler.postDelayed(this::requestList, 3000);
                }


                // On page 1, every non-200 reply shows the server message in the panel.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(bean.getMsg());
                } else {
                    // Example: load-more on page 2 makes page 3; a non-200 reply other than 501
                    // returns it to 2, so the next load-more asks for page 3 again, while a 501
                    // keeps 3 for the retry to resend.
                    if (bean.getStatus() != 501) page--;
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                }

            }
        }
    }


    @Override
    public void onError(String e) {
        // Steps back a failed load-more before the bound-view check, so the page rolls back even
        // when the views are gone; page 1 is never lowered.
        if (page > 1) page--;
        if (llNodata == null) return;
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + e);
    }

    @Override
    public void onDestroyView() {
        // Cancels any queued retry so requestList does not run after the view is destroyed.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @OnClick({ R.id.btn_refresh})
    public void onViewClicked() {
        // Resetting to page 1 makes the reply replace the list; code 11122 with "1" is posted
        // afterwards.
        page = 1;
        requestList();
        EvBusUtils.postMsg("1",11122);
    }
}

/*
 * Shows a two-column grid of recommended users for one page type, loaded page by page with
 * pull-to-refresh and load-more. initView wires the presenter, adapter and DynamicViewModel, then
 * sends requests; results come back through the view model's LiveData observer into
 * handleFriendList. That method replaces the list on page 1, appends on later pages, or shows the
 * no-data panel. currentPage is shared state: refresh paths set it to 1, load-more increments it,
 * and a failed later page steps it back. A status 501 schedules a delayed retry through mHandler,
 * which onDestroyView cancels.
 */
package com.sydatra.ttcc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LocationInfo;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.DynamicViewModel;
import unnamed.FriendsRecommendAdapter;
import unnamed.LocationHelper;
import unnamed.LoginResultView;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;
import unnamed.ValueObserver;

/**
 * 推荐-首页
 */
public class HomeFriendsRecommendFragment extends BaseBindingFragment<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * The adapter keeps this same list instance, so it is changed in place with clear/addAll and
     * never reassigned.
     */
    public List<BaseBean> friendList;
    public FriendsRecommendAdapter friendAdapter;
    /**
     * One-based page number sent as "page" with each request.
     */
    public int currentPage = 1;
    public DynamicViewModel friendsViewModel;
    public LoginBean loginUser;
    /**
     * Sent as "getType"; only when it is 1 does a 402 status force a logout.
     */
    public int pageType = 0;
    /**
     * Holds the message of the last failed response; onViewClicked checks it to choose between
     * locating first and a plain request.
     */
    public String statusMessage = "暂无数据";
    /**
     * Holds the handler for the pending 501 retry; the old one is cleared before a new one is
     * made, so at most one retry waits.
     */
    private Handler mHandler;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * initView reads pageType back with getArguments(), so a fragment created without these
     * arguments fails there.
     */
    public static HomeFriendsRecommendFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        HomeFriendsRecommendFragment fragment = new HomeFriendsRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onRequestStart() {
        EvBusUtils.postMsg("2", 11133);
    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Presenter callback with the same branches as handleFriendList; the rules and examples on
     * that method apply here too.
     */
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {
        if (tvNodataTxt == null) {
            return;
        }

        if (pageType == 1 && result.getStatus() == 402) {
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            PrefsStore.saveLoginInfo(null);
            RongIM.getInstance().logout();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            getActivity().finish();
        } else {
            if (result != null && result.getStatus() == 200) {
                if (result.getData() != null
                        && result.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    if (currentPage == 1) {
                        // 说明是刷新  先清空数据，在添加数据
                        friendList.clear();
                        friendList.addAll(result.getData());
                    } else {
                        // 说明是 加载更多 追加数据
                        friendList.addAll(result.getData());
                    }
                    friendAdapter.notifyDataSetChanged();
                } else {
                    if (currentPage == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("没有获取到您想要的数据哦！");
                    } else {
                        ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                    }
                }
            } else {
                statusMessage = result.getMsg();
                if (result.getStatus() == 501) {
                    // 3 秒后重新请求
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 120) {
                                requestFriendList();
                                this.removeMessages(120);
                            }
                        }
                    };
                    mHandler.sendEmptyMessageDelayed(120, 3000);
                }

                if (currentPage == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(result.getMsg());
                } else {
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                    if (result.getStatus() != 501) {
                        currentPage--;
                    }
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        if (llNodata == null) {
            return;
        }

        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + message);
    }

    @Override
    public void initView(View rootView) {
        // The steps below run in a fixed order: friendsViewModel is created in observeFriendList,
        // which must run before requestFriendList calls fetchBeanList on it.
        pageType = getArguments().getInt("pageType");

        UserPresenter registerPresenter = new UserPresenter();
        registerPresenter.attachView(this);
        presenter = registerPresenter;

        friendList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(getContext(), 7), false));
        loginUser = PrefsStore.getLoginInfo();
        friendAdapter = new FriendsRecommendAdapter(friendList);
        friendAdapter.setData(friendList);
        recyclerView.setAdapter(friendAdapter);

        observeFriendList();
        requestFriendList();

        setListeners();
        // autoRefresh fires onRefresh on the listener just set, which sends another page-1 request
        // after the one above.
        refreshLayout.autoRefresh();
    }

    /**
     * Does nothing unless a login user with an app user was loaded in initView. Before initView,
     * loginUser is still null, so a visibility refresh returns early and never reaches the unset
     * friendsViewModel.
     */
    public final void requestFriendList() {
        if (loginUser != null && loginUser.getAppUser() != null) {
            HashMap<String, Object> paramsFriends = new HashMap<>();
            paramsFriends.put("getType", pageType);
            paramsFriends.put("page", currentPage);
            paramsFriends.put("pageSize", 20);
            // The signature is built from the user id alone, not from the other parameters.
            paramsFriends.put("sign", SignUtils.sign(loginUser.getAppUser().getId()));
            paramsFriends.put("token", loginUser.getAppUser().getToken());
            paramsFriends.put("userId", loginUser.getAppUser().getId());
            friendsViewModel.fetchBeanList(paramsFriends, pageType);
        }
    }

    /**
     * Example: with currentPage 2, this asks for page 3; handleFriendList steps it back to 2 if
     * that page fails.
     */
    public final void loadNextPage() {
        ++currentPage;
        requestFriendList();
    }

    public final void setListeners() {
        // 绑定回调事件
        friendAdapter.setCallback(new FriendsRecommendAdapter.Callback() {

        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshFromFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    /**
     * Handles every list result coming from the view model. The current value of currentPage
     * decides between replacing and appending, so it must still match the page that was requested.
     */
    public final void handleFriendList(BaseObjectBean<ArrayList<BaseBean>> result) {
        // View fields are nulled by the binding's unbind, so a result that arrives after the view
        // is gone is dropped here.
        if (tvNodataTxt == null) {
            return;
        }

        // Clears the stored login, logs out of RongIM, opens the login screen and closes the host
        // activity.
        if (pageType == 1 && result.getStatus() == 402) {
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            PrefsStore.saveLoginInfo(null);
            RongIM.getInstance().logout();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            getActivity().finish();
        } else {
            if (result != null && result.getStatus() == 200) {
                if (result.getData() != null
                        && result.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    if (currentPage == 1) {
                        // 说明是刷新  先清空数据，在添加数据
                        friendList.clear();
                        friendList.addAll(result.getData());
                    } else {
                        // 说明是 加载更多 追加数据
                        friendList.addAll(result.getData());
                    }
                    friendAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page only shows a toast and keeps currentPage. Example: page
                    // 4 comes back empty, currentPage stays 4, and the next load-more asks for
                    // page 5.
                    if (currentPage == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("没有获取到您想要的数据哦！");
                    } else {
                        ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                    }
                }
            } else {
                statusMessage = result.getMsg();
                // Retries the same request after 3000 ms, with whatever currentPage holds when the
                // retry fires.
                if (result.getStatus() == 501) {
                    // 3 秒后重新请求
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    // Handler() uses the looper of the calling thread, the main thread here
                    // because LiveData delivers results there.
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 120) {
                                requestFriendList();
                                this.removeMessages(120);
                            }
                        }
                    };
                    mHandler.sendEmptyMessageDelayed(120, 3000);
                }

                if (currentPage == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(result.getMsg());
                } else {
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                    // A failed later page steps the counter back so the next load-more asks for it
                    // again. Example: page 3 fails with 500, currentPage drops to 2, and the next
                    // load-more requests 3. A 501 keeps the counter because its own retry asks for
                    // the same page.
                    if (result.getStatus() != 501) {
                        currentPage--;
                    }
                }
            }
        }
    }

    /**
     * Locates the device; a null location asks for location permission, and a found location sends
     * the list request again.
     */
    public final void requestLocation() throws Exception {
        LocationHelper.getInstance()
                .locateAndUpload(2
                        , new LocationHelper.LocationInfoCallback() {
                            @Override
                            public void onLocationInfo(LocationInfo locationInfo) {
                                // Guards against a callback that arrives after the view has been
                                // unbound.
                                if (tvNodataTxt == null) {
                                    return;
                                }

                                if (locationInfo == null) {
                                    if (getActivity() != null) {
                                        PermissionUtils3.requestLocationPermission(getActivity());
                                    }
                                } else {
                                    requestFriendList();
                                }
                            }
                        });

    }

    /**
     * Each result ends both the refresh and load-more indicators before it is handled, whichever
     * of the two started the request.
     */
    public final void observeFriendList() {

        friendsViewModel = new DynamicViewModel();
        // 监听列表数据
        friendsViewModel.getPagedBeanListLiveData().observe(this, new ValueObserver<BaseObjectBean<ArrayList<BaseBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<BaseBean>> result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                handleFriendList(result);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removes any pending 501 retry so that it cannot send a request once the view is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroyView();
    }

    public final void refreshFromFirstPage() {
        currentPage = 1;
        requestFriendList();
    }

    /**
     * Reloads from page 1 only while the fragment is marked visible to the user.
     */
    public void onVisibleRefresh() {
        if (getUserVisibleHint()) {
            refreshFromFirstPage();
        }
    }

    /**
     * Starts again from page 1. When the last failure message contains "定位", it tries locating
     * first, and the list is reloaded from the location callback.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        currentPage = 1;
        if (!TextUtils.isEmpty(statusMessage) && statusMessage.contains("定位")) {
            try {
                requestLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestFriendList();
        }

        EvBusUtils.postMsg("1", 11122);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("onHiddenChanged HomeFriendsRecommendFragment---> " + isVisibleToUser);
        if (isVisibleToUser) {
            refreshFromFirstPage();
        }
    }

}

/*
 * Shows a list of users for one page type, 20 per page, and fetches it only after the device has
 * been located. requestData gates every fetch on the static locateState and the permission result.
 * The first call asks for location permission; a successful locate posts LocSuccessEvent, whose
 * subscriber starts an auto refresh that reaches requestData again and now fetches. Responses
 * arrive on the view model's LiveData and go to handleListResponse. It replaces the list on page
 * 1, appends later pages, schedules a retry after a 501 and logs out on a 402 for page type 1.
 * Taps on a row either open a chat or send a greeting.
 */
package com.sydatra.ttcc.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LocationInfo;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.sydatra.ttcc.eventmessage.LocSuccessEvent;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseBindingFragment;
import unnamed.LocationHelper;
import unnamed.LoginResultView;
import unnamed.DynamicViewModel;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserListAdapter;
import unnamed.UserPresenter;
import unnamed.ValueObserver;

public class HomeZXListFragment extends BaseBindingFragment<UserPresenter> implements LoginResultView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private UserListAdapter adapter;
    private DynamicViewModel viewModel;

    private  LoginBean loginUser;

    /**
     * The adapter is built on this list. Responses change it in place and then call
     * notifyDataSetChanged.
     */
    private List<BaseBean> dataList;


    /**
     * Page number that starts at 1. loadNextPage raises it before the request, and
     * handleListResponse lowers it again when a later page comes back empty or fails with any
     * status but 501.
     */
    private int page = 1;
    /**
     * Sent as getType. It also selects behaviour: 1 enables the 402 logout, and 3 makes row taps
     * open a chat directly.
     */
    private int pageType = 1;

    /**
     * Static, so every instance of this fragment shares it. Once any instance has located, the
     * others skip the locating step.
     */
    private static int locateState = 0;//0未定位  1定位中  2定位成功
    /**
     * Per instance; set by the permission grant or by LocSuccessEvent.
     */
    private boolean locationGranted;
    /**
     * Created anew on each 501 to hold the delayed retry; onDestroyView clears it.
     */
    private Handler handler;

    private String statusMessage = "暂无数据";//用于判断当前提示信息（刷新状态时判断定位状态时用的）

    /**
     * The page type travels in the arguments so that initView can read it back.
     */
    public static HomeZXListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", type);
        HomeZXListFragment fragment = new HomeZXListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_layout;
    }

    @Override
    public void initView(View parentView) {
        Bundle data = getArguments();
        // The isRegistered check prevents a second registration if initView runs more than once;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.pageType = data.getInt("pageType");
        presenter = new UserPresenter();
        presenter.attachView(this);

        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loginUser = PrefsStore.getLoginInfo();

        adapter = new UserListAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);
        // The empty view starts visible, so the locating text that requestData sets is shown until
        // data arrives.
        llNodata.setVisibility(View.VISIBLE);
        // The view model has to exist before requestData, which calls fetchBeanList on it.
        initViewModel();
        requestData();
        //预留列表被点击时接收事件
        initListeners();
    }

    private void initViewModel() {
        viewModel = new DynamicViewModel();

        // Both LiveData streams feed the same handler, so a response on either is treated alike.
        // Observing with this fragment as owner ties delivery to its lifecycle.
        viewModel.getBeanListLiveData().observe(this, new ValueObserver<BaseObjectBean<ArrayList<BaseBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<BaseBean>> beanList) {
                handleListResponse(beanList);
            }
        });
        viewModel.getTertiaryBeanListLiveData().observe(this, new ValueObserver<BaseObjectBean<ArrayList<BaseBean>>>() {
            @Override
            public void onChanged(BaseObjectBean<ArrayList<BaseBean>> beanList) {
                handleListResponse(beanList);
            }
        });
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        page++;
        requestData();
    }

    /**
     * 可见时刷新首页数据
     */
    public void refreshIfVisible() {
        if (getUserVisibleHint()) {
            refreshFirstPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // If this runs before the views are bound, requestData returns at its tvNodataTxt check.
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("onHiddenChanged HomeZXListFragment---> " + isVisibleToUser + "    ---> " + pageType);
        if (isVisibleToUser) {
            refreshFirstPage();
        }
    }

    /**
     * 刷新列表定会回到第一页
     */
    public void refreshFirstPage() {
        page = 1;
        requestData();
    }

    /**
     * The order of the gates matters. State 0 starts permission and locating and returns. State 1
     * means a locate is still running, so the call is dropped. Only after both checks is the fetch
     * sent, and it is skipped without notice when no logged-in user is stored.
     */
    private void requestData() {
        if (tvNodataTxt == null) return;

        if (locateState == 0) {
            locateState = 1;
            statusMessage = "定位中。。。";
            tvNodataTxt.setText("定位中。。。");
           checkLocationPermission(false);
            return;
        }

        if (locateState == 1) return; // 已经在请求定位

        if (!locationGranted && locateState != 2) {
            statusMessage = "定位失败";
            tvNodataTxt.setText("定位失败");
            llNodata.setVisibility(View.VISIBLE);
            return;
        }

        // Hidden before the request; handleListResponse shows it again if the page comes back
        // empty or failed.
        llNodata.setVisibility(View.GONE);

        if (loginUser != null && loginUser.getAppUser() != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("getType", pageType);
            map.put("page", page);
            map.put("pageSize", 20);
            // The signature is computed from the user id alone.
            map.put("sign", SignUtils.sign(loginUser.getAppUser().getId()));
            map.put("token", loginUser.getAppUser().getToken());
            map.put("userId", loginUser.getAppUser().getId());
            // The result does not come back here; it arrives on one of the LiveData streams
            // observed in initViewModel.
            viewModel.fetchBeanList(map, pageType);
        }
    }
    @Override
    public void onRequestStart() {
        // Posts the same event that handleListResponse posts when a response arrives.
        EvBusUtils.postMsg("2", 11133);
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> respon) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> beanList) {
        if (tvNodataTxt == null) return;
        // A 402 on page type 1 does several things: it clears the stored preferences and login,
        // logs out of RongIM, opens the login screen and finishes the host activity. Nothing after
        // it runs.
        if (pageType == 1 && beanList.getStatus() == 402) {
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            PrefsStore.saveLoginInfo(null);
            RongIM.getInstance().logout();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            getActivity().finish();
            return;
        }

        if (beanList != null && beanList.getStatus() == 200) {
            if (beanList.getData() != null && beanList.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(beanList.getData());
                } else {
                    dataList.addAll(beanList.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {//第一页就没有数据
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("没有获取到您想要的数据哦！");
                } else {//不是第一页，没有更多数据
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                }
            }
        } else {
            statusMessage = beanList.getMsg();
            // A 501 schedules exactly one retry of the current page 3000 ms later. A later 501
            // replaces a retry still pending.
            if (beanList.getStatus() == 501) {
                //重试
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 120) {
                            requestData();
                            this.removeMessages(120);
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(120, 3000);
            }

            if (page == 1) {//第一页就没有数据
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(beanList.getMsg());
            } else {//不是第一页，没有更多数据
                ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
            }
        }
    }

    @Override
    public void onError(String msg) {
        if (llNodata == null) return;
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + msg);

    }

    private void initListeners() {
        adapter.setListener(new UserListAdapter.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                BaseBean bean = dataList.get(position);
                // Reads the login from UserActions rather than the field set in initView; this
                // local variable shadows that field.
                LoginBean loginUser = UserActions.getInstance().getLoginBean();
                if (loginUser != null ) {
                    if (pageType == 3) {//跳转私聊 （userId）

                        ChartActivity.startChat(getActivity(),bean.getUserId(),bean.getNick(),"0","");


                    } else {//列表，打招呼
                        // The time is stored per user, in seconds. Example: the first tap stores
                        // now, say 1000, and greets. A tap at 1100 is 100 s later, under 180, so
                        // it opens the chat instead. A tap at 1200 is 200 s later, so it greets
                        // again without updating the stored time, and every later tap greets too.
                        long last = PrefsStore.getLong("say_hi_to_" + bean.getUserId(), 0);
                        if (0 == last) {
                            long timeZS = System.currentTimeMillis() / 1000;
                            PrefsStore.putLong("say_hi_to_" + bean.getUserId(), timeZS);
                            adapter.notifyDataSetChanged();
                        } else {
                            long now = System.currentTimeMillis() / 1000;
                            if (now - last < 3 * 60) {
                                ChartActivity.startChat(getActivity(),bean.getUserId(),bean.getNick(),"0","");
                                return;
                            }
                        }

                        presenter.sayHiToAll(loginUser.getAppUser().getId(), bean.getUserId());
                    }
                }
            }
        });

        // A pull restarts from page 1; load more moves on to the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadNextPage();
            }
        });

    }
    private void handleListResponse(BaseObjectBean<ArrayList<BaseBean>> beanList) {
        // Both indicators are stopped first, so whichever of pull or load more started the request
        // ends.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        EvBusUtils.postMsg("2", 11133);
        if (pageType == 1 && beanList.getStatus() == 402) {
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            PrefsStore.saveLoginInfo(null);
            RongIM.getInstance().logout();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            if (requireActivity() != null) {
                requireActivity().finish();
            }
            return;
        }

        if (beanList != null && beanList.getStatus() == 200) {
            if (beanList.getData() != null && beanList.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                // Page 1 replaces the rows, so a pull never duplicates entries; later pages
                // append.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(beanList.getData());
                } else {
                    dataList.addAll(beanList.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {//第一页就没有数据
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("没有获取到您想要的数据哦！");
                } else {//不是第一页，没有更多数据
                    // Rolls page back so the next load more asks for the same page again. Example:
                    // an empty page 3 returns page to 2, and the next load more requests 3.
                    page--;
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                }
            }
        } else {
            statusMessage = beanList.getMsg();
            // page is left as it is, so the retry three seconds later asks for the same page.
            if (beanList.getStatus() == 501) {
                //重试
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 120) {
                            requestData();
                            this.removeMessages(120);
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(120, 3000);
            }

            if (page == 1) {//第一页就没有数据
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(beanList.getMsg());
            } else {//不是第一页，没有更多数据
                // Example: load more raised page to 4. A 500 drops it to 3, so a later load more
                // tries 4 again; a 501 keeps it at 4 for the scheduled retry.
                if (beanList.getStatus() != 501) page--;
                ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
            }
        }
    }
    /**
     * 是否打开应用设置页面
     * @param openSettings
     */
    private void checkLocationPermission(boolean openSettings) {
        // openSettings is false on the automatic first attempt and true from the refresh button,
        // so only a user tap can send the user to app settings. On denial locateState stays 1 and
        // requestData keeps returning early. The refresh button sees the failure text and asks
        // again.
        PermissionRequest request = PermissionRequest.with(this);

        request.permission(Manifest.permission.ACCESS_COARSE_LOCATION);
        request.permission(Manifest.permission.ACCESS_FINE_LOCATION);


        request.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A grant goes straight to locating; the fetch waits for LocSuccessEvent.
                locationGranted = true;
                requestLocation();
            }

            @Override
            public void onDenied(List<String> denied, boolean doNotAskAgain) {
                statusMessage = "定位失败";
                tvNodataTxt.setText("定位失败");
                if (doNotAskAgain && openSettings) {
                    PermissionRequest.openAppSettings(requireActivity());
                }
            }
        });
    }

    /**
     * 定位
     */
    private void requestLocation() {
        try {
            LocationHelper.getInstance().locateAndUpload(2, new LocationHelper.LocationInfoCallback() {
                @Override
                public void onLocationInfo(LocationInfo locationInfo) {
                    if (tvNodataTxt == null) return;
                    // A null location resets locateState, so the next request locates again. A
                    // failed upload calls back on its IO thread, so the views change on the main one.
                    if (locationInfo != null) {
                        locateState = 2;//定位成功

                        // Every registered instance of this fragment receives the event, not only
                        // the one that located.
                        EventBus.getDefault().post(new LocSuccessEvent());
                    } else {
                        locateState = 0;
                        tvNodataTxt.post(() -> {
                            statusMessage = "定位失败";
                            tvNodataTxt.setText("定位失败");
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                        });
                    }

                }
            });
        } catch (Exception e) {
            // Any exception from starting the locate is rethrown wrapped rather than handled.
            throw new RuntimeException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocSuccessEvent messageEvent) {
        locationGranted = true;//实现定位
        refreshLayout.autoRefresh();
    }
    @Override
    public void onDestroyView() {
        // Drops any pending 501 retry so it cannot call requestData after the views are gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Resets to page 1 first, so either path restarts the list from the top.
        page = 1;
        if(!TextUtils.isEmpty(statusMessage) && statusMessage.contains("定位失败")){
            checkLocationPermission(true);//点击刷新重新获取权限
        }else{
            requestData();
        }
    }
}

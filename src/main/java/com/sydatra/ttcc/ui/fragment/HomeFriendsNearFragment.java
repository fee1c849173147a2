/*
 * Shows a paged list of users fetched through UserPresenter in a vertical RecyclerView, with a
 * panel for empty and error states. initView reads pageType, wires the presenter, list and
 * adapter, then sends the first request. requestData builds a BaseModel from page, pageType and
 * sortType with a page size of 20, signed when a login is stored. onListResult fills the shared
 * list or shows the panel; on a 402 with pageType 1 it sends the user to login, and on a 501 it
 * schedules a retry three seconds later through a Handler. The refresh button resets to page 1 and
 * then either locates first or reloads directly.
 */
package com.sydatra.ttcc.ui.fragment;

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
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LocationInfo;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.luck.picture.lib.tools.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.LocationHelper;
import unnamed.LoginResultView;
import unnamed.NearUserAdapter;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

public class HomeFriendsNearFragment extends BaseBindingFragment<UserPresenter> implements LoginResultView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;

    /**
     * Page 1 means the list is replaced and an empty result shows the panel; later pages append,
     * and an empty result only shows a toast.
     */
    public int page = 1;
    public int pageType = 1;
    public int sortType = 1;

    public NearUserAdapter adapter;
    public List<BaseBean> dataList;
    public LoginBean loginBean;
    /**
     * Holds the last failure message, starting from a default text; onViewClicked checks it to
     * decide whether to locate before reloading.
     */
    public String message="暂无数据";
    /**
     * Created for a 501 result. Any earlier handler's messages are removed before it is replaced,
     * and onDestroyView cancels and drops it.
     */
    private Handler mHander;

    @Override
    public void initView(View view) {
        // Needs an arguments Bundle; without one this throws NullPointerException, and a missing
        // key gives 0.
        pageType = getArguments().getInt("pageType");
        presenter = new UserPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loginBean = PrefsStore.getLoginInfo();
        adapter = new NearUserAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);
        // The first load is sent here, using page 1 and the pageType just read.
        requestData();
        adapter.bindExtra(new NearUserAdapter.NearUserExtra() {

        });
    }

    public final void requestData() {
        // Returns quietly if no presenter is set yet, for example a reload that fires before
        // initView.
        if (presenter == null) return;
        BaseModel model = new BaseModel();
        // Without a stored login the request goes out unsigned, carrying only the paging and sort
        // fields.
        if (loginBean != null) {
            model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
            model.setToken(loginBean.getAppUser().getToken());
            model.setUserId(loginBean.getAppUser().getId());
        }
        model.setPage(page);
        model.setGetType(pageType);
        model.setSortType(sortType);
        model.setPageSize(20);
        presenter.getUserList(model);
    }


    public static void reloadData(HomeFriendsNearFragment homeFriendsNearFragment) {
        homeFriendsNearFragment.requestData();
    }

    public final void requestLocation() throws Exception {
        // Passes 2 to locateAndUpload; the list is reloaded only from inside the callback, once a
        // location is delivered.
        LocationHelper.getInstance().locateAndUpload(2, new LocationHelper.LocationInfoCallback() {
            @Override
            public void onLocationInfo(LocationInfo info) {
                // A null text view means the views are unbound, so a late callback does nothing.
                if (tvNodataTxt==null){
                    return;
                }
                // With no location, it asks for the location permission if still attached to an
                // activity, and skips the reload.
                if (info == null) {
                    if (HomeFriendsNearFragment.this.getActivity() != null) {
                        PermissionUtils3.requestLocationPermission(getActivity());
                    }

                } else {
                    HomeFriendsNearFragment.reloadData(HomeFriendsNearFragment.this);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_layout;
    }


    @Override
    public void onRequestStart() {
        // Every request start posts "2" with code 11133 through EvBusUtils.
        EvBusUtils.postMsg("2", 11133);
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> res) {
        if (tvNodataTxt==null){
            return;
        }
        // This branch applies only when pageType is 1. It clears stored prefs and login, logs out
        // of RongIM, opens the login route and finishes the host activity.
        if (pageType == 1 && res.getStatus() == 402) {//tolken失效
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            PrefsStore.saveLoginInfo(null);
            RongIM.getInstance().logout();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            getActivity().finish();
            return;
        }
        if (res != null && res.getStatus() == 200) {
            if (res.getData() != null && res.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(res.getData());
                } else {
                    dataList.addAll(res.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("没有获取到您想要的数据哦！");
                } else {
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                }
            }
        } else {
            message=res.getMsg();
            // On a 501, any pending retry is cancelled first, so only one reload (message 120
            // after 3000 ms) is ever queued.
            if (res.getStatus() == 501){
                if (mHander != null) {
                    mHander.removeCallbacksAndMessages(null);
                }
                mHander = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 120) {
                            reloadData(HomeFriendsNearFragment.this);
                            removeMessages(120);
                        }
                    }
                };
                mHander.sendEmptyMessageDelayed(120, 3000);
            }
            // The error text still goes to the panel on page 1, so it stays visible while a 501
            // retry waits.
            if (page == 1) {
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(res.getMsg());
            } else {
                ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
            }
        }
    }

    @Override
    public void onError(String msg) {
        // A null panel means the view is unbound, and the error is dropped.
        if (llNodata==null){
            return;
        }
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + msg);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> resultData) {

    }

    @Override
    public void onDestroyView() {
        // Cancels any queued 501 retry before the views go away, so no reload fires afterwards.
        if (mHander != null) {
            mHander.removeCallbacksAndMessages(null);
            mHander = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.btn_refresh})
    public void onViewClicked() {
        // Reset first, so whichever reload follows replaces the list rather than appending.
        page = 1;
        // If the last failure message contains the checked text, it locates first and reloads from
        // the callback; otherwise it reloads at once.
        if (!TextUtils.isEmpty(message) && message.contains("定位")) {
            try {
                requestLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            requestData();
        }
        // Posted after every tap, whichever branch ran.
        EvBusUtils.postMsg("1", 11122);
    }
}

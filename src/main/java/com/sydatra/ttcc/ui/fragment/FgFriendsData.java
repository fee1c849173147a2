/*
 * Shows a paged list of users from the presenter in a RecyclerView, with a no-data panel and a
 * refresh button. initView attaches a UserPresenter, builds the adapter over dataList and sends
 * the first request. requestList builds a BaseModel from the saved login and the page, type and
 * sort fields. onListResult fills dataList or shows the panel, sends the user to login on a 402
 * reply for type 1, and schedules a retry on mHandler after a 501 reply. The refresh button resets
 * to page 1 and, when the last error text mentions 定位, runs a location lookup before reloading.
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
import unnamed.FriendListAdapter;
import unnamed.LocationHelper;
import unnamed.LoginResultView;
import unnamed.PermissionUtils3;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

public class FgFriendsData extends BaseBindingFragment<UserPresenter> implements LoginResultView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Private, and assigned only here and in onViewClicked, both times to 1.
     */
    private int page = 1;
    /**
     * List kind sent as getType; initView overwrites it from the "pageType" argument, and type 1
     * is the only one for which a 402 reply forces a new login.
     */
    int getType=1;
    int sortType=1;
    private FriendListAdapter adapter;
    /**
     * initView hands this same list to the adapter, so onListResult changes it in place and then
     * calls notifyDataSetChanged.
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
    /**
     * Read once in initView; when it is null the request goes out without sign, token or user id.
     */
    private LoginBean loginInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_layout;
    }

    /**
     * The fragment must be created with an arguments Bundle holding "pageType". Without it, getInt
     * is called on null. The presenter is attached before requestList, because requestList returns
     * early while presenter is null.
     */
    @Override
    public void initView(View view) {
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
        adapter.setOnItemClickListener(new FriendListAdapter.OnItemClickListener() {
            @Override
            public void OnItemImgClick(View itemView, int position) {
            }

            @Override
            public void OnItemLoveClick(View itemView, int position) {
            }
        });

    }

    /**
     * Static entry that lets the location callback and the retry handler reach the private
     * requestList.
     */
    public static void refreshList(FgFriendsData fragment) {
        fragment.requestList();
    }

    /**
     * Builds a fresh model on each call, with the page size fixed at 20 and the sign computed from
     * the user id.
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

    /**
     * Reloads the list only once a LocationInfo arrives; a null result asks for the location
     * permission instead and leaves the list as it is. The tvNodataTxt check drops the callback
     * once the views are unbound.
     */
    private void requestLocationList() throws Exception {
        LocationHelper.getInstance().locateAndUpload(2, new LocationHelper.LocationInfoCallback() {
            @Override
            public void onLocationInfo(final LocationInfo info) {
                if (tvNodataTxt == null) return;
                if (info == null) {
                    if (getActivity()!=null) PermissionUtils3.requestLocationPermission(getActivity());
                } else {
                    refreshList(FgFriendsData.this);
                }
            }
        });
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onRequestStart() {
        // Posts code 11133 with "2" through EvBusUtils whenever a request starts.
        EvBusUtils.postMsg("2",11133);
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

        // Unbinding nulls the bound views, so a reply that arrives after the view is gone is
        // dropped here.
        if (tvNodataTxt == null) return;
        // Status 402 for list type 1 wipes prefs and saved login, logs out of RongIM, opens the
        // login screen and finishes the host activity; no list update follows.
        if (getType == 1 && bean.getStatus()==402) {
            UiDialogUtils.showToast("token失效，请重新登录");
            PrefsStore.clear();
            PrefsStore.saveLoginInfo(null);
            RongIM.getInstance().logout();
            RouterHub.getInstance().build("/ui/user/LoginNewActivity").navigation();
            getActivity().finish();

        } else {
            if (bean != null && bean.getStatus() == 200) {
                // A 200 reply with rows hides the panel; on page 1 the rows replace dataList,
                // otherwise they are appended.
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
                    // A 200 reply with no rows shows the panel with fixed text on page 1, or only
                    // a toast on later pages.
                    if (page == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("没有获取到您想要的数据哦！");
                    } else {
                        ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                    }
                }

            } else {
                // Kept for onViewClicked, which picks the location path when this text contains
                // 定位.
                errorMsg = bean.getMsg();
                // Status 501 schedules one reload 3000 ms later; messages still pending on the
                // older handler are removed first, so repeated 501 replies leave a single retry
                // queued.
                if(bean.getStatus()==501){
                    //重新请求
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 120) {
                                refreshList(FgFriendsData.this);
                                removeMessages(120);
                            }
                        }
                    };
                    mHandler.sendEmptyMessageDelayed(120, 3000);
                }


                // Any non-200 reply, 501 included, also shows the server message in the panel on
                // page 1.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(bean.getMsg());
                } else {
                    ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
                }

            }
        }
    }

    private String errorMsg="暂无数据";
    private Handler mHandler;
    @Override
    public void onError(String e) {
        if (llNodata == null) return;
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + e);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending retry so it cannot reload after the views are unbound.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroyView();
    }

    @OnClick({ R.id.btn_refresh})
    public void onViewClicked() {
        page = 1;
        // Example: after a non-200 reply whose msg contains 定位, a click runs requestLocationList;
        // with the default 暂无数据 or any other text, it reloads directly.
        if (!TextUtils.isEmpty(errorMsg)&&errorMsg.contains("定位")) {
            try {
                requestLocationList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            requestList();
        }

        // Posts code 11122 with "1" after the reload has been started.
        EvBusUtils.postMsg("1",11122);
    }
}

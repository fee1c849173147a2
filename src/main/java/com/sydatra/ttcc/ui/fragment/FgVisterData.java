/*
 * Shows a paged list of visitor records and keeps it in sync with pull-to-refresh and load-more
 * gestures. The "pageType" argument picks one of two presenter requests, each asking for 10 rows
 * of the current page. Results come back through onListResult, which replaces the list on page 1,
 * appends on later pages, and moves the page counter back when a later page is empty or fails. The
 * first page also reports visitor totals to the host activity. The refresh button and the pull
 * gesture both restart at page 1, and load-more advances the page by one.
 */
package com.sydatra.ttcc.ui.fragment;

import android.os.Bundle;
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
import com.sydatra.ttcc.ui.activity.user.LookMeActivity;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UserPresenter;
import unnamed.VisitorListAdapter;

public class FgVisterData extends BaseBindingFragment<UserPresenter> implements LoginResultView {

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
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_open_vip)
    public RoundTextView tvOpenVip;
    @BindView(R.id.ll_need_open_vip)
    public LinearLayout llNeedOpenVip;
    /**
     * Login info read once in initView; requests add sign, token and user id only when it is
     * non-null.
     */
    public LoginBean loginBean;
    /**
     * The adapter is built over this same list instance, so clearing or adding items here and
     * calling notifyDataSetChanged is enough to redraw.
     */
    public List<BaseBean> beanList;
    public VisitorListAdapter adapter;
    /**
     * One-based page number sent with each request. It rises before a load-more, is reset to 1 on
     * refresh, and falls back by one when a later page returns nothing.
     */
    public int page = 1;
    /**
     * 1 loads through requestVisitList; any other value loads through requestVisitListNoType.
     */
    public int pageType = 1;

    /**
     * The number is stored under "pageType" in the arguments, which initView reads back.
     */
    public static FgVisterData newInstance(int num) {
        Bundle args = new Bundle();
        args.putInt("pageType", num);
        FgVisterData fragment = new FgVisterData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRequestStart() {
        // Stops both the refresh and the load-more indicators as soon as a request begins. The
        // null check covers calls that arrive after unbind has cleared the view fields.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
        // After unbind the view fields are null, so a late response is dropped.
        if (null == tvNodataTxt) {
            return;
        }
        if (null != bean && bean.getStatus() == 200) {
            if (null != bean.getData() && bean.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the list. For example, a refresh after three loaded pages of 10
                // drops all 30 items and shows only the new 10.
                if (page == 1) {
                    if (null != beanList) {
                        beanList.clear();
                    }
                    beanList.addAll(bean.getData());
                    // The first item carries the totals, and a count of 0 skips the update. The
                    // cast requires the host activity to be a LookMeActivity.
                    if (null != getActivity() && bean.getData().get(0).getCount() != 0) {
                        ((LookMeActivity) getActivity()).updateVisitorCount(bean.getData().get(0).getCount(), bean.getData().get(0).getTodayCount());
                    }
                } else {
                    beanList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                // A successful but empty response on page 1 shows the no-data panel with the
                // server message. On a later page, the counter goes back instead: if page 3 is
                // empty it becomes 2, so the next load-more asks for page 3 again.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(bean.getMsg());
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    page--;
                }
            }
        } else {
            // Non-200 status: same handling as an empty page, plus a toast on later pages.
            if (page == 1) {
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(bean.getMsg());
                refreshLayout.setVisibility(View.GONE);
            } else {
                page--;
                ToastUtils.s(getActivity(), "别拉了，我也是有底线的哦！");
            }
        }
    }

    @Override
    public void initView(View rootView) {
        pageType = getArguments().getInt("pageType");
        // The presenter is attached before loadData because both request methods return early
        // while presenter is null.
        presenter = new UserPresenter();
        presenter.attachView(this);
        loginBean = PrefsStore.getLoginInfo();
        beanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VisitorListAdapter(beanList);
        adapter.setData(beanList);
        adapter.setShowCheckTag(pageType);
        recyclerView.setAdapter(adapter);
        // First load, using page 1 from the field initializer.
        loadData();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//refreshListener
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
    }

    /**
     * Builds the request model with page, type "2" and 10 rows and hands it to getRecordData. The
     * response arrives later through onListResult.
     */
    public final void requestVisitList() {
        if (null == presenter) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        if (null != loginBean) {
            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
            baseModel.setToken(loginBean.getAppUser().getToken());
            baseModel.setUserId(loginBean.getAppUser().getId());
        }
        baseModel.setPage(page);
        baseModel.setType("2");
        baseModel.setRows(10);
        presenter.getRecordData(baseModel);
    }

    /**
     * Sends the request for the current page, using whichever variant pageType selects.
     */
    public final void loadData() {
        if (pageType == 1) {
            requestVisitList();
        } else {
            requestVisitListNoType();
        }
    }

    /**
     * Same as requestVisitList but sends no type and calls getSeeRecordData instead.
     */
    public final void requestVisitListNoType() {
        if (null == presenter) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        if (null != loginBean) {
            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
            baseModel.setToken(loginBean.getAppUser().getToken());
            baseModel.setUserId(loginBean.getAppUser().getId());
        }
        baseModel.setPage(page);
        baseModel.setRows(10);
        presenter.getSeeRecordData(baseModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    @Override
    public void onError(String message) {
        // Rolls back only a load-more page, so a failed page 3 leaves page at 2. Page 1 stays 1.
        if (page > 1) {
            page--;
        }
        if (null == llNodata) {
            return;
        }
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + message);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestFinish() {
    }

    /**
     * The refresh button reloads from page 1, and the VIP text opens the VIP info screen through
     * the router.
     */
    @OnClick({R.id.btn_refresh, R.id.tv_open_vip, R.id.ll_need_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                page = 1;
                loadData();
                break;
            case R.id.tv_open_vip:
                RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                break;
        }
    }

}

/*
 * Shows a paged list fetched through DynamicPresenter.getCommentMsg for the logged-in user, inside
 * a pull-to-refresh layout. initView reads the saved login, attaches the presenter and requests
 * page 1. Pull-to-refresh, load-more and the refresh button move the shared page counter and call
 * requestDynamicList again. List replies are handled in onDynamicListLoaded, which fills or
 * extends dynamicList, or swaps in the no-data panel. View fields are filled by
 * FgCommentMsg_ViewBinding and nulled by its unbind, so the callbacks check a view for null first.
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
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.BaseBindingFragment;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.OtherUserMsgAdapter;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;

public class FgCommentMsg extends BaseBindingFragment<DynamicPresenter> implements DynamicView {
    @BindView(R.id.recycler_view)

    public RecyclerView recyclerView;

    public OtherUserMsgAdapter adapter;
    /**
     * Backing list handed to the adapter; it is only assigned in initView, and onDynamicListLoaded
     * changes its contents in place and then notifies the adapter.
     */
    public List<DynamicBean> dynamicList;
    /**
     * 1-based page index shared by the listeners, the refresh button and the load callback; each
     * request sends its current value.
     */
    public int page = 1;
    public LoginBean loginBean;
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
    @BindView(R.id.tv_open_vip)

    public RoundTextView tvOpenVip;
    @BindView(R.id.ll_need_open_vip)

    public LinearLayout llNeedOpenVip;

    /**
     * Stores pageType in the arguments Bundle under the key "pageType" before returning the new
     * fragment.
     */
    public static FgCommentMsg newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgCommentMsg fragment = new FgCommentMsg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    @Override
    public void initView(View view) {
        dynamicList = new ArrayList<>();
        //获取用户信息
        loginBean = PrefsStore.getLoginInfo();

        // The presenter is created and attached before any request, because requestDynamicList
        // calls it directly.
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OtherUserMsgAdapter(dynamicList);
        adapter.setData(dynamicList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Page is advanced before the request so it asks for the next page; if that page
                // comes back empty, onDynamicListLoaded steps it back.
                page++;
                requestDynamicList();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                requestDynamicList();
            }


        });
        requestDynamicList();

    }

    public final void requestDynamicList() {

        BaseModel baseModel = new BaseModel();

        // Sign, token and user id all come from the stored app user; mobile is sent as 2, and each
        // page holds up to 20 items.
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(getActivity()));
        baseModel.setMobile(2);
        baseModel.setPageSize(20);
        baseModel.setPage(page);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());


        presenter.getCommentMsg(baseModel);
    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> list) {
        // A reply that arrives after unbind has nulled the bound views stops here.
        if(tvNodataTxt == null){
            return;
        }
        // A null reply, or one whose tag is not 15, changes nothing.
        if (list != null && list.getTag() == 15) {
            if (list.getStatus() == 200 && list.getData() != null && list.getData().size() > 0) {

                // Page 1 replaces the list and shows it in place of the no-data panel; later pages
                // append, e.g. a 20-item reply for page 3 grows 40 entries to 60.
                if (page == 1) {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    dynamicList.clear();
                    dynamicList.addAll(list.getData());
                } else {
                    dynamicList.addAll(list.getData());
                }
                adapter.notifyDataSetChanged();
            }else{
                // On page 1 the no-data panel replaces the list. On later pages a toast is shown
                // and page is stepped back, so the next load-more asks for that page again.
                if(page == 1){
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("没有找到相关数据哦！");
                    refreshLayout.setVisibility(View.GONE);
                }else{
                    UiDialogUtils.showToast("没有更多数据哦");
                    page--;
                }
            }
        }
    }

    /**
     * Button inside the no-data panel: restarts from page 1, which on a non-empty reply hides the
     * panel again.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        page = 1;
        requestDynamicList();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onRequestStart() {
                // Skipped once the views are unbound; otherwise ends both the refresh and
                // load-more indicators and closes the progress dialog.
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    UiDialogUtils.dismissProgressDialog();
                }
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> dynamicBean) {

    }


    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> banners) {

    }
}

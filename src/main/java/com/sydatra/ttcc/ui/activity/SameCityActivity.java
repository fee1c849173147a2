/*
 * Shows a paged list of rows in a RecyclerView inside a pull-to-refresh layout, and swaps to an
 * empty-state panel when the first page has nothing. initView clears the unread status of a system
 * conversation, wires the adapter to dataList and requests page 1. Pull-down, load-more and the
 * retry button all go through loadSameCityList, which sends the current page to the presenter. The
 * presenter answers in onListLoaded, which replaces or appends rows depending on page, and
 * hideLoading closes both refresh indicators. page and dataList are the state these paths share.
 */
package com.sydatra.ttcc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.PrefsStore;
import unnamed.SameCityAdapter;
import unnamed.SignUtils;

@Route(path = "/ui/SameCityActivity")
public class SameCityActivity extends BaseMvpActivity<MainPresenter>
    implements MainView {


    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * The list handed to the adapter in initView; onListLoaded edits it in place rather than
     * reassigning it, then notifies the adapter.
     */
    private List<BaseBean> dataList;
    private SameCityAdapter adapter;

    /**
     * 1-based page number sent with each request; refresh and the retry button reset it to 1, and
     * load-more raises it.
     */
    private int page = 1;
    /**
     * Read once in initView; loadSameCityList dereferences it and its app user for the sign, token
     * and id, so a stored login must exist before the first load.
     */
    private LoginBean loginBean;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override public void initView() {
        tvTopTitle.setText("同城日记");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        loginBean = PrefsStore.getLoginInfo();
        this.presenter = new MainPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        adapter = new SameCityAdapter((ArrayList<BaseBean>) dataList);
        adapter.setData(dataList);
        // When the screen opens, marks as read the messages in the RongIM SYSTEM conversation
        // whose target id is the same text as the page title.
        RongIM.getInstance()
            .clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "同城日记",
                null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first load runs before the refresh listener is set, with page still at 1.
        loadSameCityList();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() { // 设置刷新监听器
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so onListLoaded clears dataList before adding the
                // reply.
                page = 1;
                loadSameCityList();
            }

            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request. If a later page comes back empty,
                // the rows stay as they are and onListLoaded steps the page number back.
                page++;
                loadSameCityList();
            }

        });


    }

    @Override public void onError(String error) {
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {
        // This field is null after the binding is unbound, so the check keeps a late presenter
        // callback from touching a released view.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override public void onBeanResult(BaseObjectBean<BaseBean> userList) {

    }

    @Override public void onListLoaded(BaseObjectBean<List<BaseBean>> baseBeanBaseObjectBean) {
        // tvTopTitle becomes null once the views are unbound, which marks the screen as gone; a
        // null reply is ignored as well.
        if (tvTopTitle == null || baseBeanBaseObjectBean == null) {
            return;
        }
        // Only replies tagged 15 are handled; any other tag leaves both the list and page
        // untouched.
        if (baseBeanBaseObjectBean.getTag() == 15)
            if (baseBeanBaseObjectBean.getStatus() == 200) {

                if (baseBeanBaseObjectBean.getData() != null
                    && baseBeanBaseObjectBean.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Page 1 replaces the rows and any later page appends to them; for example,
                    // page 2 with 20 rows added to 20 existing rows gives 40.
                    if (page == 1) {

                        dataList.clear();
                        dataList.addAll(baseBeanBaseObjectBean.getData());
                    } else {

                        dataList.addAll(baseBeanBaseObjectBean.getData());
                    }
                    adapter.notifyDataSetChanged();

                } else if (page == 1) {
                    // An empty page 1 means there is nothing to show, so the list is hidden behind
                    // the empty-state text.
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("暂时没有获取到你想要的的数据");

                } else {
                    page--;
                }
            } else {
                if (page == 1) {

                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("暂时没有获取到你想要的的数据");
                } else {
                    page--;
                }
            }
    }

    /**
     * Builds the request from the current page with a fixed page size of 20, plus the stored
     * user's id, token and a sign derived from that id, then hands it to the presenter, whose
     * reply arrives in onListLoaded.
     */
    private void loadSameCityList() {
        BaseModel model = new BaseModel();
        model.setAppVersion(AppVersionUtil.getAppVersion(this));
        model.setMobile(2);
        model.setPage(page);
        model.setPageSize(20);
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setUserId(loginBean.getAppUser().getId());
        presenter.loadSameCityList(model);
    }

    @OnClick({
        R.id.iv_top_back, R.id.btn_refresh
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Retry from the empty state reloads from page 1, so a successful reply replaces the
            // rows.
            case R.id.btn_refresh:
                page = 1;
                loadSameCityList();
                break;
        }
    }
}

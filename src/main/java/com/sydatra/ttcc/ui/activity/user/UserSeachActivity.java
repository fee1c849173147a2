/*
 * Searches users by the text in the search box and shows the paged results in a list with
 * pull-to-refresh and load-more. initView creates and attaches the presenter, reads the login info
 * and hands resultList to the adapter. The search button, the retry button and the refresh
 * gestures set page and call requestSearch, which sends a signed request for 20 users of that
 * page. Results arrive in onListResult, which replaces the list for page 1 and appends for later
 * pages. onError steps page back after a failed later page.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.UiDialogUtils;
import unnamed.UserListAdapter3;
import unnamed.UserPresenter;
import unnamed.ViewAnimations;
import unnamed.SignUtils;

public class UserSeachActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.ll_frist_layout)
    public LinearLayout llFristLayout;
   
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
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
    
    public LoginBean loginBean;
    /**
     * Adapter given resultList; every change to the list below is followed by
     * notifyDataSetChanged.
     */
    public UserListAdapter3 searchAdapter;
    public List<BaseBean> resultList;
    /**
     * 1-based page of the current request: reset to 1 for a new search, raised for load-more,
     * lowered again on error.
     */
    public int page = 1;
    
    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context, UserSeachActivity.class));
        
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_seach_layout;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("用户搜索");
        
        // The presenter is created and attached here, before any request can go out through
        // requestSearch.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // requestSearch reads the user id and token from this, so a search needs a logged-in user
        // with an app-user record.
        loginBean = PrefsStore.getLoginInfo();
      
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        
        resultList = new ArrayList<>();
        searchAdapter = new UserListAdapter3(resultList);
        searchAdapter.setData(resultList);
        recyclerView.setAdapter(searchAdapter);
        
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1.
                page = 1;
                requestSearch();
            }
    
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request, and onError steps it back if the load fails.
                page++;
                requestSearch();
            }
        });
    }
    
    @OnClick({R.id.tv_search, R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Retry applies the same empty check as the search button, then starts a fresh search
            // from page 1.
            case R.id.btn_refresh:
                ViewAnimations.pulseSmall(btnRefresh);
                if (TextUtils.isEmpty(etSearch.getText())) {
                    showToast("搜索内容不能为空哦");
                    // Returning here skips the request and leaves page unchanged.
                    return;
                }
                page = 1;
                requestSearch();
                break;
            case R.id.tv_search:
                ViewAnimations.pulseSmall(tvSearch);
                if (TextUtils.isEmpty(etSearch.getText())) {
                    showToast("搜索内容不能为空哦");
                    return;
                }
                // The first-view layout is hidden on the first real search and is not shown again
                // by this class.
                if (llFristLayout.getVisibility() == View.VISIBLE){
                    
                    llFristLayout.setVisibility(View.GONE);
                }
                page = 1;
                requestSearch();
                break;
            
        }
    }
    
    /**
     * Builds the request from the login info and current page, signing with the user id; the box
     * text is sent as the search condition.
     */
    public final void requestSearch() {
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(UserSeachActivity.this));
        baseModel.setMobile(2);
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setPage(page);
        // Page size is fixed at 20 per request.
        baseModel.setPageSize(20);
        baseModel.setCondi(etSearch.getText().toString());
        presenter.searchUserList(baseModel);
    }
    
    
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        
    }
    
    /**
     * Called as a request begins: ends any refresh or load-more animation and closes the progress
     * dialog; unbind nulls refreshLayout, so the check skips this UI work after that.
     */
    @Override
    public void onRequestStart() {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            UiDialogUtils.dismissProgressDialog();
        }
    }
    
    @Override
    public void onRequestFinish() {
        
    }
    
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
        // unbind nulls tvTopTitle, so a result that arrives after that is ignored.
        if (tvTopTitle != null) {
            if (bean != null) {
                // Status 200 with at least one item: page 1 replaces the list, and any later page
                // appends. Example: page 1 returns 20, load-more returns 7, and the list holds 27.
                if (bean.getStatus()==200 && bean.getData() != null && bean.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        resultList.clear();
                        resultList.addAll(bean.getData());
                        searchAdapter.notifyDataSetChanged();
    
                    } else {
                        resultList.addAll(bean.getData());
                        searchAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty or failed first page swaps the list for the no-data view with the
                    // server's message; an empty later page leaves the shown list as it is.
                    if(page == 1){
    
                        tvNodataTxt.setText(bean.getMsg()+"");
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                }
            }
            
        }
    }
    
   
    @Override
    public void onError(String msg) {
        // Undoes the load-more increment so the next load-more asks for the same page again; page
        // 1 is never lowered. Example: loading page 3 fails, page goes back to 2, and the next
        // load-more requests 3.
        if (page > 1) {
            page--;
        }
    }
}

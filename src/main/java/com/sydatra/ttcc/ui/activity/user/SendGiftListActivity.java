/*
 * Shows a paged list fetched with `presenter.getSendGiftData` for the user stored by `PrefsStore`,
 * inside a pull-to-refresh layout over a `RecyclerView`. `initView` loads the login info, creates
 * and attaches the presenter, and requests the first page. A refresh resets `page` to 1 and a
 * load-more increments it, and both then call `requestSendGiftList`. Results arrive in
 * `onListResult`, which on the UI thread either replaces the adapter data (page 1) or appends it
 * (later pages) and shows or hides the empty-state panel. `onError` rolls the shared `page`
 * counter back, so a failed load-more asks for the same page again.
 */
package com.sydatra.ttcc.ui.activity.user;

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

import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.SendGiftAdapter;
import unnamed.SignUtils;
import unnamed.UserPresenter;

public class SendGiftListActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public SendGiftAdapter adapter;
    public LoginBean loginBean;
    /**
     * The 1-based page number that `requestSendGiftList` sends, that `onListResult` reads to
     * choose between replace and append, and that `onError` rolls back.
     */
    public int page = 1;
    /**
     * The number of rows asked for per page. It never changes here.
     */
    public int rows = 10;

    /**
     * Both spinners are stopped as soon as a request starts. The null check covers a call made
     * after `unbind` has cleared the view fields.
     */
    @Override
    public void onRequestStart() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(String error) {
        // For example, a load-more moves `page` from 2 to 3. If that request fails, `page` returns
        // to 2, so the next load-more asks for 3 again. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
        // `unbind` sets `tvTopTitle` to null, so a result that arrives after the views are cleared
        // is dropped here.
        if (tvTopTitle == null) {
            return;
        }

        // Only results tagged 55 are handled. Any other tag is ignored.
        if (bean.getTag() == 55) {
            runOnUiThread(() -> {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    if (page == 1) {
                        // The adapter is created lazily on the first non-empty page 1. `setData`
                        // then runs on both new and existing adapters, so a refresh replaces the
                        // old rows.
                        if (adapter == null) {
                            adapter = new SendGiftAdapter(bean.getData(), recyclerview);
                            recyclerview.setAdapter(adapter);
                        }
                        adapter.setData(bean.getData());
                    } else {
                        adapter.addData(bean.getData());
                    }
                } else if (page == 1) {
                    // An empty page 1 clears any existing rows before the empty panel is shown.
                    if (adapter != null) {
                        adapter.setData(new ArrayList<>());
                    }
                    llNodata.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_gift;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields and wires `onViewClicked`. `initView` and `onListResult`
        // dereference those fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("送出的礼物");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // `loginBean` and its app user must be non-null before `requestSendGiftList` runs, because
        // it dereferences both.
        loginBean = PrefsStore.getLoginInfo();
        presenter = new UserPresenter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The view is attached before the first request so its result can reach the callbacks.
        presenter.attachView(this);

        requestSendGiftList();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestSendGiftList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestSendGiftList();
            }
        });
    }

    /**
     * 请求礼物列表
     */
    public final void requestSendGiftList() {
        // Sends the current `page` and `rows` with the user id, the token, and a signature
        // computed from the user id.
        BaseModel baseModel = new BaseModel();
        baseModel.setPage(page);
        baseModel.setRows(rows);
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setUserId(loginBean.getAppUser().getId());
        presenter.getSendGiftData(baseModel);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                // Retries at the current `page` without resetting it to 1.
                requestSendGiftList();
                break;
        }
    }
}

/*
 * Shows a titled list of entries copied from FgTakeDynamic.sortableBeans at start-up, without
 * loading anything over the network. initView fills items from that static list, hands it to
 * ChatMessageAdapter, attaches a DynamicPresenter and makes refresh and load-more simply close
 * their animations. The refresh button either closes the screen or opens AddDynamicActivity,
 * depending on whose list is shown and whether it is empty. Audio playback is stopped when the
 * screen is destroyed.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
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
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.fragment.FgTakeDynamic;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioPlayer;
import unnamed.ChatMessageAdapter;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.PrefsStore;
import unnamed.UiDialogUtils;

public class RijiListActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {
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
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public int page = 1;
    /**
     * Read from the "targeid" extra; it is null when the screen is opened through launch, which
     * adds no extras.
     */
    public String targetId;
    public LoginBean loginBean;
    public ChatMessageAdapter listAdapter;
    /**
     * A separate list that holds copies of the cached entries' references, so later adds or
     * removals on sortableBeans do not reach it.
     */
    public List<BaseBean> items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared AudioPlayer so playback ends along with the screen.
        AudioPlayer.getInstance().stop();
    }

    @Override
    public void initView() {
        tvTopTitle.setText("日记记录");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        targetId = getIntent().getStringExtra("targeid");
        // The logged-in user, used only to tell whether targetId belongs to someone else.
        loginBean = PrefsStore.getLoginInfo();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        items = new ArrayList<>();
        // When the cache is null, the list stays empty.
        List<BaseBean> cachedBeans = FgTakeDynamic.sortableBeans;
        if (cachedBeans != null) {
            items.addAll(cachedBeans);
        }
        listAdapter = new ChatMessageAdapter(items);
        // The same list is given both to the constructor and to setData.
        listAdapter.setData(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        // The list comes from the cached entries only, so refresh and load-more just end at once.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Another user's list, meaning targetId is set and differs from the logged-in id,
                // just closes. Otherwise a non-empty list resets page to 1, and an empty one opens
                // AddDynamicActivity. loginBean is read only when targetId is not null.
                if (targetId != null && !targetId.equals(loginBean.getAppUser().getId())) {
                    finish();
                } else {
                    if (items != null && items.size() > 0) {
                        page = 1;
                    } else {
                        startActivity(new Intent(this, AddDynamicActivity.class));
                    }
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> response) {
    }

    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> response) {
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> response) {
        // Returns early once the bindings are cleared; no response data is used here.
        if (tvNodataTxt == null) return;
    }

    @Override
    public void onError(String message) {
    }

    /**
     * Ends both animations and dismisses the progress dialog, skipped once refreshLayout has been
     * cleared.
     */
    @Override
    public void onRequestStart() {
        // This ends both animations and the progress dialog whenever a request ends. It is
        // skipped once the bindings are cleared.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            UiDialogUtils.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestComplete() {
    }

    /**
     * Adds no extras, so targetId stays null and the refresh button never takes its closing
     * branch.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, RijiListActivity.class));
    }
}

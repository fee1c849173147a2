/*
 * Connects HomeFriendsRecommendFragment's view fields to views in its inflated layout and sends
 * refresh-button clicks to onViewClicked. unbind undoes this, nulling the fields that the
 * fragment's callbacks check before they touch the views.
 */
package com.sydatra.ttcc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * Made with the fragment and its root view, and used until unbind is called.
 */
public class HomeFriendsRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View btnRefreshView;

    private HomeFriendsRecommendFragment target;

    public HomeFriendsRecommendFragment_ViewBinding(HomeFriendsRecommendFragment target, View source) {
        this.target = target;
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        // The button is looked up as a plain View first because it serves both as the btnRefresh
        // field and as the click target.
        View view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        // Clicks go through DebouncedClickListener, and only its onSingleClick calls
        // onViewClicked.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View source) {
                target.onViewClicked();
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFriendsRecommendFragment target = this.target;
        // A second call finds target already null and returns.
        if (target == null) {
            return;
        }
        this.target = null;
        target.recyclerView = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;
        target.refreshLayout = null;
        // Removing the listener drops the anonymous listener's hold on the fragment.
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}

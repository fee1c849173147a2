/*
 * Connects an IncomDetailsActivity to the views of its layout. The constructor finds each view
 * under source by id, casts it and stores it in the matching public field of the target. The back
 * icon and the refresh button also get a DebouncedClickListener whose onSingleClick forwards to
 * target.onViewClicked, and those two views are kept so unbind can detach their listeners. unbind
 * nulls every bound field and listener reference and may run only once: a second call finds target
 * null and throws IllegalStateException.
 */
package com.sydatra.ttcc.ui.activity.user;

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

public class IncomDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null state is what makes a second unbind fail.
     */
    public IncomDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener, which holds a reference to the activity.
     */
    public View viewIvTopBack;
    public View viewBtnRefresh;

    public IncomDetailsActivity_ViewBinding(final IncomDetailsActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener, so the description names both.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // target is final so this anonymous listener can capture it and keep the activity
        // reachable until unbind.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        viewBtnRefresh = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first because this.target is cleared before the bound fields are
        // nulled.
        IncomDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;
        target.recyclerview = null;
        target.refreshLayout = null;

        // Removing the listeners drops each view's reference to an anonymous listener that
        // captured target.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewBtnRefresh.setOnClickListener(null);
        viewBtnRefresh = null;
    }
}

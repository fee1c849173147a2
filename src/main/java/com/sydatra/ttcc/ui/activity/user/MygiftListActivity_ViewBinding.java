/*
 * Binds MygiftListActivity's view fields to their layout ids and connects three clickable views to
 * the activity's handlers. The constructor stores each view in its target field, and stores the
 * back icon, exchange button and retry button in local fields so unbind can remove their listeners
 * later. unbind clears the target reference first, then every view field, then each listener; a
 * second call therefore throws.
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

public class MygiftListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null at the start of unbind, which is how a repeated unbind is detected.
     */
    public MygiftListActivity target;

    /**
     * Kept only so unbind can detach the listeners; these fields refer to the same views that are
     * stored in the target.
     */
    public View ivTopBackView;
    public View btnDuihuanView;
    public View btnRefreshView;

    public MygiftListActivity_ViewBinding(final MygiftListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and every handler that use this view; it is
        // passed along with the lookup.
        view = unnamed.ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack', method 'onViewClicked', and method 'onViewClicked'");
        target.ivTopBack = unnamed.ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // A back-icon click runs the empty no-argument onViewClicked first and then
        // onViewClicked(View), which sets the result and finishes the activity.
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.recyclerview = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The exchange and retry buttons both forward to onViewClicked(View), which tells them
        // apart by view id.
        view = unnamed.ViewFinder.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
        target.btnDuihuan = unnamed.ViewFinder.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", Button.class);
        btnDuihuanView = view;
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNodataIcon = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        view = unnamed.ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = unnamed.ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNodata = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MygiftListActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.btnDuihuan = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;

        // Listeners are removed after the fields are cleared; this works because the local view
        // references are still set at that point.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;

        btnDuihuanView.setOnClickListener(null);
        btnDuihuanView = null;

        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;


    }
}

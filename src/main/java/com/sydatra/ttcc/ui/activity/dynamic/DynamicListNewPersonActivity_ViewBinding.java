/*
 * Copies the views of DynamicListNewPersonActivity's layout, found under a source view, into the
 * activity's fields. It wires the back icon and the refresh button to the activity's single
 * onViewClicked(View) handler. It keeps those two views in its own fields so unbind can remove
 * their click listeners after the activity's fields are cleared. Build one per binding and call
 * unbind at most once: the first call nulls target, so a second call throws IllegalStateException.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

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

public class DynamicListNewPersonActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null here means the bindings were already cleared.
     */
    public DynamicListNewPersonActivity target;

    /**
     * Kept apart from target.ivTopBack because unbind nulls the activity's field before it
     * detaches this view's listener.
     */
    public View ivTopBackView;

    public View btnRefreshView;

    public DynamicListNewPersonActivity_ViewBinding(final DynamicListNewPersonActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the description string names
        // both.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // The clicked view is passed through, so target.onViewClicked(View) must tell the back
        // icon from the refresh button by the view it receives.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        // Same pattern as the back icon: the refresh button feeds the same handler and is kept in
        // btnRefreshView for unbind.
        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.llRandom = ViewFinder.findRequiredViewAsType(source, R.id.ll_random, "field 'llRandom'", LinearLayout.class);
        target.llRelease = ViewFinder.findRequiredViewAsType(source, R.id.ll_release, "field 'llRelease'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the rest of the method can still reach
        // the activity.
        DynamicListNewPersonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call hits the check above and throws.
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;
        target.llRandom = null;
        target.llRelease = null;

        // Listeners are removed through the kept views, because the activity's own references are
        // already null by this point.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}

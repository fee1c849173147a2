/*
 * Binds DynamicListAllActivity's fields to views under a root view and routes two clicks, from the
 * back icon and btnRefresh, through DebouncedClickListener instances to the activity's
 * onViewClicked. Each clickable view is found once as a View, cast into the target field and kept
 * in this object's own field. Views without a handler are found and typed in one call and stored
 * only on the target.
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

public class DynamicListAllActivity_ViewBinding implements Unbinder {
    public DynamicListAllActivity target;
    public View ivTopBackView;
    public View btnRefreshView;

    /**
     * root must already hold every id looked up here, since each lookup is required, and target
     * must be non-null because its fields are assigned directly.
     */
    public DynamicListAllActivity_ViewBinding(DynamicListAllActivity target, View root) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(root, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        this.ivTopBackView = view;
        // Both listeners call the same onViewClicked, so that method must work out from v whether
        // the back icon or the refresh button was tapped.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(root, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Only a field is bound for tvTopRight; no listener is set, so its taps are not forwarded
        // to onViewClicked.
        target.tvTopRight = ViewFinder.findRequiredViewAsType(root, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(root, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(root, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(root, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(root, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        // The View is kept in btnRefreshView as well as cast into target.btnRefresh, so the
        // binding and the activity refer to the same Button object.
        view = ViewFinder.findRequiredView(root, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        this.btnRefreshView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(root, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    // The owner drops the Unbinder that ButterKnife.bind returns, so nothing calls this.
    @Override
    public void unbind() {
    }
}

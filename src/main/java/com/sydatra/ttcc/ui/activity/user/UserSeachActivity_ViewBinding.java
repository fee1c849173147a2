/*
 * Binds UserSeachActivity: the constructor finds each required view in the source view, casts it
 * to its field's type and assigns it. It gives the three clickable views a listener that forwards
 * to onViewClicked. Those three views are also kept here, so unbind, which clears the activity's
 * fields and may run only once, can still remove their listeners afterwards.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class UserSeachActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the binding has been released.
     */
    public UserSeachActivity target;

    public View ivTopBackView;
    public View tvSearchView;
    public View btnRefreshView;

    public UserSeachActivity_ViewBinding(final UserSeachActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // onSingleClick hands the clicked view to the activity's handler, which switches on the
        // view id.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are found and cast in one call and are not kept for unbind.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.etSearch = ViewFinder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = ViewFinder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFristLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_frist_layout, "field 'llFristLayout'", LinearLayout.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        // The retry button is wired the same way as the back and search views.
        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field makes a second unbind throw rather than run on
        // cleared fields.
        UserSeachActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve fields are nulled; the activity's null checks on refreshLayout and tvTopTitle
        // depend on this.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.llFristLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;

        // Listeners are removed through the kept views, since the activity's references are
        // already null here.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}

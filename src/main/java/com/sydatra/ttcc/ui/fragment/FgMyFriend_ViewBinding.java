/*
 * Binds FgMyFriend's list screen: the constructor finds the recycler view, refresh layout and
 * empty-state views by id in the inflated root and stores them in the fragment's fields, and hooks
 * the retry button to onViewClicked through a DebouncedClickListener. unbind clears those fields,
 * removes the button's listener, and throws IllegalStateException if called a second time.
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

public class FgMyFriend_ViewBinding implements Unbinder {
    public FgMyFriend target;
    /**
     * Kept so unbind can remove the retry button's listener.
     */
    public View btnRefreshView;

    public FgMyFriend_ViewBinding(final FgMyFriend target, View source) {
        this.target = target;
        View view;
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        // The handler takes no argument, so the tapped view is dropped and
        // FgMyFriend.onViewClicked simply re-sends the current request.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FgMyFriend target = this.target;
        // target is nulled before clearing so a repeated call fails here instead of touching views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;
        target.refreshLayout = null;

        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}

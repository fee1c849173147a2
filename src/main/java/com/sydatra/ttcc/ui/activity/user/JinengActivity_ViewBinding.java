/*
 * Connects a JinengActivity to its layout views. The constructor finds each view under source by
 * id, casts it and assigns the matching public field on the target. Four views, the back icon, the
 * top-right confirm text, the refresh button and the call-phone row, also get a
 * DebouncedClickListener whose onSingleClick forwards to target.onViewClicked, where the view id
 * picks the action. Those four views are kept in fields so unbind can detach their listeners.
 * unbind clears target first, then nulls every bound field and listener reference, so a second
 * call throws IllegalStateException.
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

public class JinengActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; its null state guards against a repeated
     * unbind.
     */
    public JinengActivity target;

    /**
     * One field for each clickable view, read only by unbind to remove its listener.
     */
    public View viewIvTopBack;
    public View viewTvTopRight;
    public View viewBtnRefresh;
    public View viewLlCallPhone;

    /**
     * target is final so the anonymous listeners can capture it; they keep a reference to the
     * activity until unbind removes them.
     */
    public JinengActivity_ViewBinding(final JinengActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // The top-right view is both a bound field and the confirm click target, so a single
        // lookup serves both.
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        viewTvTopRight = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
        // The call-phone row is looked up here even though the activity only makes it visible
        // later in initView.
        view = ViewFinder.findRequiredView(source, R.id.ll_call_phone, "field 'llCallPhone' and method 'onViewClicked'");
        target.llCallPhone = ViewFinder.castView(view, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
        viewLlCallPhone = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the bound fields be nulled after this.target is cleared.
        JinengActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        target.llCallPhone = null;

        // Each stored view loses its listener, so nothing keeps pointing at the activity through
        // an anonymous listener.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewTvTopRight.setOnClickListener(null);
        viewTvTopRight = null;
        viewBtnRefresh.setOnClickListener(null);
        viewBtnRefresh = null;
        viewLlCallPhone.setOnClickListener(null);
        viewLlCallPhone = null;
    }
}

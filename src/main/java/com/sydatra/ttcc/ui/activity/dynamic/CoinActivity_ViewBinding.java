/*
 * Connects a CoinActivity to its layout: the constructor finds eleven views in source by id and
 * casts each into the matching activity field. The three views named in the activity's @OnClick
 * list also get a DebouncedClickListener that forwards clicks to onViewClicked, and those three
 * are kept in this binding's fields.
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

public class CoinActivity_ViewBinding implements Unbinder {
    public CoinActivity target;

    public View ivTopBackView;
    public View btnRefreshView;
    public View llToubiLayoutView;

    public CoinActivity_ViewBinding(final CoinActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found as a plain View first, so the uncast reference can be
        // stored before castView gives the typed field.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // The listener captures target, so the view keeps the activity reachable for as long as
        // the listener stays attached.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept here.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvCoinNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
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
        // ll_toubi_layout is the gift button; its clicks reach the self-gift check and the
        // optional confirmation dialog in onViewClicked.
        view = ViewFinder.findRequiredView(source, R.id.ll_toubi_layout, "field 'llToubiLayout' and method 'onViewClicked'");
        target.llToubiLayout = ViewFinder.castView(view, R.id.ll_toubi_layout, "field 'llToubiLayout'", LinearLayout.class);
        llToubiLayoutView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    // The activity drops the Unbinder that ButterKnife.bind returns, so nothing calls this.
    @Override
    public void unbind() {
    }
}

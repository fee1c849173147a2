/*
 * Connects OtherVideoActivity's annotated fields to the views under a layout root, and later
 * undoes that. The constructor finds each required view by id, casts it to the field's type and
 * stores it on the target. For the back arrow and the upload button it also keeps the view and
 * installs a DebouncedClickListener that forwards to target.onViewClicked. unbind nulls every
 * field it set, removes those two listeners and clears target, so it can succeed only once per
 * binding.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class OtherVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign of a second call.
     */
    public OtherVideoActivity target;

    /**
     * Kept only so unbind can detach the click listeners attached in the constructor.
     */
    public View topBackView;
    public View uploacView;

    public OtherVideoActivity_ViewBinding(OtherVideoActivity target, View source) {
        this.target = target;
        // One lookup serves both the ivTopBack field and the click handler, so the same View is
        // cast, stored and given a listener.
        View findRequiredView = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(findRequiredView, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = findRequiredView;
        // The clicked view is passed on unchanged so onViewClicked can switch on its id.
        findRequiredView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvTag1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
        target.tvMyvideoNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_myvideo_num, "field 'tvMyvideoNum'", TextView.class);
        target.tvTag4 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
        target.tvMoneyVip = ViewFinder.findRequiredViewAsType(source, R.id.tv_money_vip, "field 'tvMoneyVip'", TextView.class);
        target.tvTag6 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag6, "field 'tvTag6'", TextView.class);
        target.tvMoneyNor = ViewFinder.findRequiredViewAsType(source, R.id.tv_money_nor, "field 'tvMoneyNor'", TextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Same pattern as the back arrow: the upload button is bound and clickable even though the
        // activity hides it.
        View findRequiredView2 = ViewFinder.findRequiredView(source, R.id.rtv_uploac, "field 'rtvUploac' and method 'onViewClicked'");
        target.rtvUploac = ViewFinder.castView(findRequiredView2, R.id.rtv_uploac, "field 'rtvUploac'", RoundTextView.class);
        uploacView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rlOtherTag = ViewFinder.findRequiredViewAsType(source, R.id.rl_other_tag, "field 'rlOtherTag'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OtherVideoActivity target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy lets the fields be cleared after the binding drops its own reference.
        this.target = null;
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvMyvideoNum = null;
        target.tvTag4 = null;
        target.tvMoneyVip = null;
        target.tvTag6 = null;
        target.tvMoneyNor = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rtvUploac = null;
        target.rlOtherTag = null;
        // Each anonymous listener captures target, so leaving them on the views would keep the
        // activity reachable from them.
        topBackView.setOnClickListener(null);
        topBackView = null;
        uploacView.setOnClickListener(null);
        uploacView = null;
    }
}

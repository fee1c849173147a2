/*
 * Connects LookMeActivity's annotated fields to views in the layout and later clears them. The
 * constructor looks up each required view by id, assigns it to the activity, and wires the back
 * arrow's clicks to onViewClicked. unbind reverses this once and throws if called a second time.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.tablayout.SlidingScaleTabLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class LookMeActivity_ViewBinding implements Unbinder {
    public LookMeActivity target;

    /**
     * Holds the back arrow separately so unbind can still detach its listener after the activity's
     * field is nulled.
     */
    public View topBackView;

    public LookMeActivity_ViewBinding(LookMeActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        // The anonymous listener captures the constructor's target parameter, so it keeps the
        // activity reachable until unbind removes it.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
        target.viewpager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvUserNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    }

    @Override
    public void unbind() {
        LookMeActivity target = this.target;
        // Clearing target first makes any repeated unbind fail here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.tvUserNum = null;

        topBackView.setOnClickListener(null);
        topBackView = null;
    }
}

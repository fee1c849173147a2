/*
 * Fills XZFriends' view fields from the inflated source by ID and sends clicks on both tab views
 * to onClickView through a DebouncedClickListener. The two clickable views are also kept in this
 * binding's fields.
 */
package com.sydatra.ttcc.ui.xiaozhong;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.view.UnScrollableViewPager;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class XZFriends_ViewBinding implements Unbinder {
    public View viewTvLeft;
    public View viewTvRight;
    public XZFriends_ViewBinding(final XZFriends target, View source) {
        target.appbar = ViewFinder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", UnScrollableViewPager.class);
        View view;
        // The view is assigned inside the argument so that the same raw reference can be stored in
        // viewTvLeft and given a click listener after the cast.
        target.tvLeft = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClickView'"), R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // Both tabs share onClickView, which decides what to do from the clicked view's ID.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.tvRight = ViewFinder.castView(view= ViewFinder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickView'"), R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

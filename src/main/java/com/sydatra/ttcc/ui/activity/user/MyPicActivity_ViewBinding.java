/*
 * Connects MyPicActivity's bound fields to views in the given root view, and wires the back arrow
 * to onViewClicked. The constructor looks up each id as a required view and passes each field's
 * name as the text for its lookup failure. unbind removes the back arrow's listener and drops the
 * references this binding holds.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.view.NoScorollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class MyPicActivity_ViewBinding implements Unbinder {
    public MyPicActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    public View viewIvTopBack;

    public MyPicActivity_ViewBinding(final MyPicActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // The listener forwards through onSingleClick to target.onViewClicked, which finishes the
        // activity.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvOpenNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tvOpenNum'", TextView.class);
        target.gvImage = ViewFinder.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", NoScorollGridView.class);
        target.tvPrivetNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_privet_num, "field 'tvPrivetNum'", TextView.class);
        target.tvPicPrivteTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic_privte_title, "field 'tvPicPrivteTitle'", LinearLayout.class);
        target.gvImagePrivte = ViewFinder.findRequiredViewAsType(source, R.id.gv_image_privte, "field 'gvImagePrivte'", NoScorollGridView.class);
        target.tvDiscriptPic = ViewFinder.findRequiredViewAsType(source, R.id.tv_discript_pic, "field 'tvDiscriptPic'", TextView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        if (viewIvTopBack != null) {
            viewIvTopBack.setOnClickListener(null);
            viewIvTopBack = null;
        }
        target = null;
    }

}

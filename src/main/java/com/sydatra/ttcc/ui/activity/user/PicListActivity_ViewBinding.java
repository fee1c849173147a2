/*
 * Connects PicListActivity's views to its fields and wires two of them to its click handler. The
 * constructor finds each required view in source by id, casts it to the field's type and stores it
 * on the target. The back and open views also get a DebouncedClickListener whose onSingleClick
 * forwards to onViewClicked(). unbind() reverses all of this by nulling every field and removing
 * both listeners, and only the first call succeeds.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.view.NoScorollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class PicListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    public PicListActivity target;

    /**
     * These views are kept apart from the target's fields so unbind() can still remove their
     * listeners after clearing those fields.
     */
    public View ivTopBackView;

    public View btnOpenView;

    public PicListActivity_ViewBinding(final PicListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method bound to this id, for use when the
        // lookup reports a problem.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // Clicks reach the activity's onViewClicked() through this listener's onSingleClick rather
        // than directly.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.gvImage = ViewFinder.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", NoScorollGridView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        target.tvPicPrivteTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic_privte_title, "field 'tvPicPrivteTitle'", LinearLayout.class);
        target.gvImagePrivte = ViewFinder.findRequiredViewAsType(source, R.id.gv_image_privte, "field 'gvImagePrivte'", NoScorollGridView.class);
        target.ivPicIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon1, "field 'ivPicIcon1'", ImageView.class);
        target.ivPicIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon2, "field 'ivPicIcon2'", ImageView.class);
        target.ivPicIcon3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon3, "field 'ivPicIcon3'", ImageView.class);
        target.tvHaspic = ViewFinder.findRequiredViewAsType(source, R.id.tv_haspic, "field 'tvHaspic'", TextView.class);
        target.rlPrivtePic = ViewFinder.findRequiredViewAsType(source, R.id.rl_privte_pic, "field 'rlPrivtePic'", RelativeLayout.class);
        // The open button is bound the same way as the back button: the view is kept, cast and
        // given a forwarding listener.
        view = ViewFinder.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
        target.btnOpen = ViewFinder.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
        btnOpenView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llIspayPicLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_ispay_pic_layout, "field 'llIspayPicLayout'", LinearLayout.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PicListActivity target = this.target;
        // A second call throws IllegalStateException because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so any later unbind() call fails fast.
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.gvImage = null;
        target.tvNodataTxt = null;
        target.tvPicPrivteTitle = null;
        target.gvImagePrivte = null;
        target.ivPicIcon1 = null;
        target.ivPicIcon2 = null;
        target.ivPicIcon3 = null;
        target.tvHaspic = null;
        target.rlPrivtePic = null;
        target.btnOpen = null;
        target.llIspayPicLayout = null;
        target.refreshLayout = null;

        // Listeners are removed through the saved view references because the target's fields are
        // already null at this point.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        btnOpenView.setOnClickListener(null);
        btnOpenView = null;
    }
}

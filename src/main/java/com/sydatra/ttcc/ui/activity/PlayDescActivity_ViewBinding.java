/*
 * Fills PlayDescActivity's view fields with views found under the given source view, and sends
 * back-arrow taps through a debounced listener to onViewClicked. unbind clears those fields and
 * the listener, and can succeed only once per binding.
 */
package com.sydatra.ttcc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class PlayDescActivity_ViewBinding implements Unbinder {

    public PlayDescActivity target;

    /**
     * Kept so unbind can still reach the back view and detach its click listener after the
     * target's fields are set to null.
     */
    public View topBackView;

    public PlayDescActivity_ViewBinding(final PlayDescActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        // The anonymous listener captures the final target, which is why unbind removes it from
        // the view.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.imageDesc = ViewFinder.findRequiredViewAsType(source, R.id.image_desc, "field 'imageDesc'", GlideImageView.class);
    }

    @Override
    public void unbind() {
        PlayDescActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.imageDesc = null;

        topBackView.setOnClickListener(null);
        topBackView = null;
    }
}

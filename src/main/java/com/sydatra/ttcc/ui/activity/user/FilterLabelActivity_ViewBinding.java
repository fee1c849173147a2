/*
 * Connects FilterLabelActivity's layout views to its public fields and routes taps on the back and
 * right title-bar buttons to onViewClicked. unbind later undoes all of it.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class FilterLabelActivity_ViewBinding implements Unbinder {
    public FilterLabelActivity target;

    public View topBackView;

    public View topRightView;

    /**
     * Looks up each required view by id and casts it to its field's type. The two clickable views
     * are also kept in fields so unbind can remove their listeners. Both listeners pass the tapped
     * view on, and onViewClicked tells them apart by id.
     */
    public FilterLabelActivity_ViewBinding(final FilterLabelActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        topRightView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.autoLinefeedLayout = ViewFinder.findRequiredViewAsType(source, R.id.autoLinefeedLayout, "field 'autoLinefeedLayout'", LinearLayout.class);
    }

    /**
     * Can run only once: target is cleared first, so a second call throws IllegalStateException.
     * The activity's view fields are then nulled and both listeners removed.
     */
    @Override
    public void unbind() {
        FilterLabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.autoLinefeedLayout = null;

        topBackView.setOnClickListener(null);
        topBackView = null;
        topRightView.setOnClickListener(null);
        topRightView = null;
    }
}

/*
 * Connects UpLabelActivity's annotated fields and click method to views inside a source view. Each
 * required view is found by id, cast to its field's type and stored on the target. The back and
 * save views get debounced listeners that forward to onViewClicked. Those two views are also kept
 * here so unbind can clear their listeners after nulling the target's fields, and a second unbind
 * throws IllegalStateException.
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

public class UpLabelActivity_ViewBinding implements Unbinder {
    public UpLabelActivity target;

    public View ivTopBackView;
    public View tvTopRightView;

    public UpLabelActivity_ViewBinding(UpLabelActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method this view serves.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // The clicked view is forwarded unchanged so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        tvTopRightView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.autoLinefeedLayout = ViewFinder.findRequiredViewAsType(source, R.id.autoLinefeedLayout, "field 'autoLinefeedLayout'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    UpLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.autoLinefeedLayout = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
  }
}

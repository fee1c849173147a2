/*
 * Looks up the four views of PayHelpActivity by id, stores them on the activity, and attaches
 * listeners to the back and feedback buttons that forward clicks to onViewClicked. Both clickable
 * views are also kept here, so unbind can remove their listeners after clearing the activity's
 * fields, and a second unbind throws.
 */
package com.sydatra.ttcc.ui.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class PayHelpActivity_ViewBinding implements Unbinder {
  public PayHelpActivity target;

  /**
   * Stored separately from target.ivTopBack, so the listener can be removed after that field has
   * been nulled.
   */
  public View viewTopBack;

  public View viewBackf;

  public PayHelpActivity_ViewBinding(final PayHelpActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // The anonymous listener captures target, so the activity stays reachable from the view until
    // unbind removes it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Bound for the field only, with no click handler attached.
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_backf, "field 'btnBackf' and method 'onViewClicked'");
    target.btnBackf = ViewFinder.castView(view, R.id.btn_backf, "field 'btnBackf'", Button.class);
    viewBackf = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayHelpActivity target = this.target;
    // target is cleared first, so a repeated call fails here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.btnBackf = null;

    // Removing the listeners drops the captured references to the activity held by the views.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewBackf.setOnClickListener(null);
    viewBackf = null;
  }
}

/*
 * Binds WebActivity's view fields to layout views by id, and forwards taps on the back icon
 * through a DebouncedClickListener to onViewClicked. unbind nulls those fields and removes the
 * click listener.
 */
package com.sydatra.ttcc.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  /**
   * The back icon, kept here so that unbind can remove its listener.
   */
  public View ivTopBackView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.fl_web_container = ViewFinder.findRequiredViewAsType(source, R.id.fl_web_container, "field 'fl_web_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.fl_web_container = null;

    // The listener is removed from the stored view, which stays reachable even after target's
    // field has been nulled.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}

/*
 * Looks up WebOneKeyActivity's header and web-container views in the given layout root and assigns
 * them to its fields. Clicks on the back icon go through a debounced listener to onViewClicked.
 * unbind nulls those fields and removes the listener, and it may run only once.
 */
package com.sydatra.ttcc.onekey;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class WebOneKeyActivity_ViewBinding implements Unbinder {
  public WebOneKeyActivity target;

  /**
   * Keeps the back-icon view so that unbind can detach its listener after the activity's field has
   * been cleared.
   */
  public View viewIvTopBack;

  public WebOneKeyActivity_ViewBinding(final WebOneKeyActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both stored in a field and given a click handler, so it is looked up as a
    // plain View and then cast.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.fl_web_container = ViewFinder.findRequiredViewAsType(source, R.id.fl_web_container, "field 'fl_web_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebOneKeyActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.fl_web_container = null;

    // Detaching the listener drops the reference from the view back to the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}

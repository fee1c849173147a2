/*
 * Binds the SysChartActivity header views by id and routes taps on the back icon to onViewClicked.
 * The constructor stores each found view on the activity and keeps its own reference to the back
 * icon. unbind uses that reference to remove the click listener after it clears the activity
 * fields, and it throws if called a second time.
 */
package com.sydatra.ttcc.ui.activity.rongyun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class SysChartActivity_ViewBinding implements Unbinder {
  public SysChartActivity target;

  public View ivTopBackView;

  /**
   * Only the back icon gets a click listener; the title and the right-hand text are just stored.
   */
  public SysChartActivity_ViewBinding(final SysChartActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
  }

  @Override
  public void unbind() {
    SysChartActivity target = this.target;
    // Guards against unbinding twice; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}

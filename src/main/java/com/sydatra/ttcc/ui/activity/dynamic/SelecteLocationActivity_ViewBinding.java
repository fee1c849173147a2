/*
 * Binds the views of the location picker into a SelecteLocationActivity and detaches them later.
 * The constructor looks up each required view, stores it in the target's fields and gives the back
 * icon and the "no position" text click listeners that forward to target.onViewClicked. Those two
 * views are also kept here so unbind can clear their listeners after the target's fields are
 * nulled. A second call to unbind throws.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class SelecteLocationActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as released; the activity's location callback relies on the
   * nulled views to detect this.
   */
  public SelecteLocationActivity target;

  public View ivTopBackView;

  public View tvNoDisplayPositionView;

  public SelecteLocationActivity_ViewBinding(final SelecteLocationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup is both cast into the field and given a listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.etSearch = ViewFinder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_no_display_position, "field 'tvNoDisplayPosition' and method 'onViewClicked'");
    target.tvNoDisplayPosition = ViewFinder.castView(view, R.id.tv_no_display_position, "field 'tvNoDisplayPosition'", TextView.class);
    tvNoDisplayPositionView = view;
    // Both clickable views call onViewClicked, which picks its action by view id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelecteLocationActivity target = this.target;
    // Stops the binding from being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etSearch = null;
    target.tvNoDisplayPosition = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Listeners are cleared using the views kept by this binding, since the target's fields are
    // already null.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvNoDisplayPositionView.setOnClickListener(null);
    tvNoDisplayPositionView = null;
  }
}

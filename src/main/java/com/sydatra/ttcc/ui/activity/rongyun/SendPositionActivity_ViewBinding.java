/*
 * Binds the SendPositionActivity fields to the views in its layout and routes clicks on the back
 * icon and the send button to onViewClicked. The constructor looks up every view by id and stores
 * it on the activity. It also keeps its own references to the two clickable views, so unbind can
 * remove their listeners after it clears the activity fields. unbind works once per binding and
 * throws if called again.
 */
package com.sydatra.ttcc.ui.activity.rongyun;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class SendPositionActivity_ViewBinding implements Unbinder {
  public SendPositionActivity target;

  /**
   * Kept apart from the activity field so its listener can still be removed after that field is
   * nulled.
   */
  public View ivTopBackView;

  public View tvTopRightView;

  /**
   * Each view is looked up by its id in source. The two clickable views get listeners that pass
   * the tapped view to onViewClicked, whose switch on the view id picks back or send.
   */
  public SendPositionActivity_ViewBinding(final SendPositionActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.map = ViewFinder.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llSearch = ViewFinder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etSearch = ViewFinder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SendPositionActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.map = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llSearch = null;
    target.etSearch = null;

    // Listeners are removed through the stored views because the activity fields were nulled just
    // above.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
  }
}

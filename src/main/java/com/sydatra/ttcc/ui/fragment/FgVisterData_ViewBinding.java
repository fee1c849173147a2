/*
 * Connects the visitor-list fragment to its inflated layout. The constructor looks up eight
 * required views by id and stores them in the fragment's fields. It also gives three of them
 * debounced click listeners that forward to onViewClicked. unbind reverses this by nulling the
 * fragment's fields and detaching the listeners, and it may run only once.
 */
package com.sydatra.ttcc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class FgVisterData_ViewBinding implements Unbinder {
  private FgVisterData target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are cleared.
   */
  public View btnRefreshView;

  public View tvOpenVipView;

  public View llNeedOpenVipView;

  public FgVisterData_ViewBinding(final FgVisterData target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a missing id or wrong view type fails here during binding rather than
    // later in the fragment.
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // Clickable views are found first and cast second, so the same View instance receives both the
    // field assignment and the listener.
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    // Clicks go through DebouncedClickListener, so only doClick reaches the fragment.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = ViewFinder.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", RoundTextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_need_open_vip, "field 'llNeedOpenVip' and method 'onViewClicked'");
    target.llNeedOpenVip = ViewFinder.castView(view, R.id.ll_need_open_vip, "field 'llNeedOpenVip'", LinearLayout.class);
    llNeedOpenVipView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    FgVisterData target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.refreshLayout = null;
    target.tvOpenVip = null;
    target.llNeedOpenVip = null;

    // Removing the listeners drops their references to the fragment held by the anonymous classes.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    llNeedOpenVipView.setOnClickListener(null);
    llNeedOpenVipView = null;
  }
}

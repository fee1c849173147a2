/*
 * Binds the nearby fragment's views, including the SmartRefreshLayout, by looking up each required
 * id in source and storing it on the fragment. A click on the refresh button goes through a
 * DebouncedClickListener to onViewClicked, and the button is kept so that unbind can detach that
 * listener. unbind nulls every bound field, and the fragment's null checks on tvNodataTxt,
 * llNodata and refreshLayout depend on this.
 */
package com.sydatra.ttcc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class FgFriendsNearbyData_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second call throws IllegalStateException instead of clearing
   * again.
   */
  private FgFriendsNearbyData target;

  private View btnRefreshView;

  public FgFriendsNearbyData_ViewBinding(final FgFriendsNearbyData target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked();
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FgFriendsNearbyData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    // Removing the listener stops a late click from calling onViewClicked on the unbound fragment.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}

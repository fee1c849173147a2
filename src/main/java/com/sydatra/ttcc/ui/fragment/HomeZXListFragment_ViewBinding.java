/*
 * Looks up each view of the fragment by id in the given root and assigns it to the matching field
 * of the target. The refresh button also gets a click listener that forwards to onViewClicked. The
 * button is kept so that unbind can detach that listener.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class HomeZXListFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can remove the click listener it was given.
   */
  private View refreshButtonView;

  public HomeZXListFragment_ViewBinding(final HomeZXListFragment target, View source) {
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    View view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    refreshButtonView = view;
    // Clicks reach the fragment through DebouncedClickListener's onSingleClick rather than a plain
    // click callback.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked();
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Only the listener is detached and the reference dropped; the fields assigned on the target
    // are left as they are.
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}

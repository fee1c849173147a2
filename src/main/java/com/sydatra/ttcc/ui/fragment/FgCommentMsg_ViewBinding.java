/*
 * Connects FgCommentMsg's view fields to the views in its inflated layout and undoes that link.
 * The constructor looks up each view by id through ViewFinder and stores it on the fragment. The
 * refresh button also gets a DebouncedClickListener that calls target.onViewClicked, and is kept
 * in btnRefreshView so its listener can be removed later. unbind nulls all eight bound fields and
 * detaches that listener.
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

public class FgCommentMsg_ViewBinding implements Unbinder {
  private FgCommentMsg target;

  /**
   * Held so unbind can still detach the click listener after the fragment's own btnRefresh field
   * has been cleared.
   */
  public View btnRefreshView;

  public FgCommentMsg_ViewBinding(FgCommentMsg target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNodataIcon = ViewFinder.findViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    View view;
    // Uses findView rather than findViewAsType, because the same view is needed both as a Button
    // for the field and as a plain View for the listener.
    view = ViewFinder.findView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llNodata = ViewFinder.findViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvOpenVip = ViewFinder.findViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", RoundTextView.class);
    target.llNeedOpenVip = ViewFinder.findViewAsType(source, R.id.ll_need_open_vip, "field 'llNeedOpenVip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FgCommentMsg target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.tvOpenVip = null;
    target.llNeedOpenVip = null;

    // The view is copied into a local and the field cleared before its listener is detached.
    View viewbtnRefreshView = btnRefreshView;
    btnRefreshView = null;
    viewbtnRefreshView.setOnClickListener(null);
  }
}

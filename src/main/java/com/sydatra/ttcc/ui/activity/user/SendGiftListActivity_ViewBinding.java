/*
 * Binds the activity's views by ID and routes clicks on the back icon and the refresh button to
 * `onViewClicked` through `DebouncedClickListener`. The constructor looks up each required view,
 * casts it to the field's type, and keeps the two clickable views so their listeners can be
 * detached later. `unbind` nulls `target` first, so a second call throws.
 */
package com.sydatra.ttcc.ui.activity.user;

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

public class SendGiftListActivity_ViewBinding implements Unbinder {
  public SendGiftListActivity target;

  /**
   * Kept only so `unbind` can detach the click listener.
   */
  public View ivTopBackView;

  public View btnRefreshView;

  public SendGiftListActivity_ViewBinding(final SendGiftListActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Clicks reach the activity only through `onSingleClick`.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SendGiftListActivity target = this.target;
    // Guards against a second `unbind`, since `target` has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's null checks on `tvTopTitle` and `refreshLayout`
    // detect once the bindings are gone.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // The stored views stay non-null until here, so listener removal cannot fail on an object that
    // was bound once.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}

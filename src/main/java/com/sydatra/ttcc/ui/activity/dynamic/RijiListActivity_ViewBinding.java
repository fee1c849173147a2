/*
 * Binds the views of a list screen with a refresh layout and an empty-state panel into a
 * RijiListActivity, and detaches them later. The constructor looks up each required view in the
 * source view, casts it and stores it in the target's fields. The back icon and the refresh button
 * also get click listeners that forward to target.onViewClicked. The constructor keeps those two
 * views in its own fields so that unbind can remove their listeners. unbind may run only once for
 * each binding.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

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

public class RijiListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public RijiListActivity target;

  /**
   * Kept only so unbind can clear this view's click listener after the target's field has been
   * nulled.
   */
  public View ivTopBackView;

  public View btnRefreshView;

  public RijiListActivity_ViewBinding(final RijiListActivity target, View source) {
    this.target = target;

    View view;
    // The same lookup result is both cast into the field and given a listener, so the view is
    // found only once.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Clicks arrive through onSingleClick and are passed on with the clicked view, so
    // onViewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // The refresh button shares onViewClicked with the back icon.
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RijiListActivity target = this.target;
    // A second call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    // Listeners are removed after the fields are nulled, using the views kept by this binding
    // rather than the target's fields.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}

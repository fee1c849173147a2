/*
 * Binds FgGiftData's view fields to views found under the source view and wires the retry button
 * to onViewClicked through a debounced listener. unbind clears every field and the button
 * listener, so later callbacks see null views; the fragment's null checks on llNodata and
 * tvNodataTxt rely on this.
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

public class FgGiftData_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can remove the click listener.
   */
  public View btnRefreshView;

  private FgGiftData target;

  public FgGiftData_ViewBinding(final FgGiftData target, View source) {
    this.target = target;
    View view;
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // The button is first looked up untyped so the same view can be both cast into the field and
    // given the click listener.
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FgGiftData target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call would fail on the
    // null target; unbind must run only once.
    this.target = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}

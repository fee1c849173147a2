/*
 * Connects each view field of DiamondBanneceActivity to its view in the given layout and routes
 * clicks on four of those views to onViewClicked, then undoes all of it in unbind. The constructor
 * looks up each id in source, casts the view to the field's type and stores it on the target. For
 * the four clickable views it also keeps the view in a field of its own, so unbind can detach the
 * listener after the target's fields are cleared. unbind may run only once; afterwards the
 * activity's view fields are null, which is what the activity's null checks on tvTopTitle detect.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class DiamondBanneceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to tell whether the bindings have already been
   * cleared.
   */
  public DiamondBanneceActivity target;

  /**
   * Kept here because unbind clears the target's field before removing this view's listener.
   */
  public View ivTopBackView;

  public View llIsopenprimissView;

  public View btnRefreshView;

  public View llDuihuanView;

  /**
   * Each lookup is required, and the quoted text names the field, and where relevant the method,
   * that depend on that view id.
   */
  public DiamondBanneceActivity_ViewBinding(final DiamondBanneceActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The anonymous listener holds a reference to target; clicks arrive in doClick and go to the
    // single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvTixianBili = ViewFinder.findRequiredViewAsType(source, R.id.tv_tixian_bili, "field 'tvTixianBili'", TextView.class);
    target.tvZuanshi = ViewFinder.findRequiredViewAsType(source, R.id.tv_zuanshi, "field 'tvZuanshi'", RunningTextView.class);
    target.llZuanshiGuanli = ViewFinder.findRequiredViewAsType(source, R.id.ll_zuanshi_guanli, "field 'llZuanshiGuanli'", LinearLayout.class);
    target.cbTongzhi = ViewFinder.findRequiredViewAsType(source, R.id.cb_tongzhi, "field 'cbTongzhi'", CheckBox.class);
    // This view shares the same handler, where its case performs no action.
    view = ViewFinder.findRequiredView(source, R.id.ll_isopenprimiss, "field 'llIsopenprimiss' and method 'onViewClicked'");
    target.llIsopenprimiss = ViewFinder.castView(view, R.id.ll_isopenprimiss, "field 'llIsopenprimiss'", LinearLayout.class);
    llIsopenprimissView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTixian = ViewFinder.findRequiredViewAsType(source, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.llIsNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_is_nodata, "field 'llIsNodata'", LinearLayout.class);
    target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_dia_num_today = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_num_today, "field 'tv_dia_num_today'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_duihuan, "field 'llDuihuan' and method 'onViewClicked'");
    target.llDuihuan = ViewFinder.castView(view, R.id.ll_duihuan, "field 'llDuihuan'", LinearLayout.class);
    llDuihuanView = view;
    // The exchange entry also goes through onViewClicked, which opens the dialog with the
    // activity's current balance and scale.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dia_num_today = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_num_today, "field 'tv_dia_num_today'", TextView.class);
  }

  @Override
  public void unbind() {
    DiamondBanneceActivity target = this.target;
    // A second call throws, so unbind must be called exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvTixianBili = null;
    target.tvZuanshi = null;
    target.llZuanshiGuanli = null;
    target.cbTongzhi = null;
    target.llIsopenprimiss = null;
    target.llTixian = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.llIsNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.llDuihuan = null;
    target.tv_dia_num_today = null;
    target.tv_dia_num_today = null;

    // Removing the listeners drops the references they hold to the activity, so the views no
    // longer keep it reachable.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    llIsopenprimissView.setOnClickListener(null);
    llIsopenprimissView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    llDuihuanView.setOnClickListener(null);
    llDuihuanView = null;
  }
}

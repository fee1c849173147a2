/*
 * Wires a RegisterVipInfoActivity to its inflated layout. The constructor looks up each view by id
 * in source and stores it in the matching public field of the activity. For the eight clickable
 * views it also attaches a listener that hands the clicked view to the activity's onViewClicked,
 * so that one method tells the buttons apart by id. Those eight views are also kept in this
 * object's own fields, because unbind needs them to detach the listeners after it has nulled the
 * activity's fields. unbind may run only once; a second call finds target null and throws.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class RegisterVipInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null first, which both releases the activity and marks
   * the bindings as cleared.
   */
  public RegisterVipInfoActivity target;

  /**
   * Each viewXxx field holds a clickable view only so that unbind can remove its listener; the
   * activity's own field for the same view is nulled before that happens.
   */
  public View viewIvTopBack;

  public View viewTvTopRight;

  public View viewTvOpenSuperVip;

  public View viewTv1;

  public View viewTvPrice2;

  public View viewTvPrice30;

  public View viewTvPrice90;

  public View viewTvLookVipTequan;

  /**
   * source is the root that is searched, so it must already contain a view for every id looked up
   * below.
   */
  public RegisterVipInfoActivity_ViewBinding(final RegisterVipInfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View first and then cast into the typed activity field,
    // so the same reference can be kept untyped for unbind.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The listener forwards the view that was clicked, not the field, so onViewClicked can switch
    // on its id; the same pattern repeats for each clickable view below.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and typed in one call and are not kept here, since
    // unbind only has to null the activity's field for them.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuperVipPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_price, "field 'tvSuperVipPrice'", TextView.class);
    target.tvSuperVipDanjia = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_danjia, "field 'tvSuperVipDanjia'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_open_super_vip, "field 'tvOpenSuperVip' and method 'onViewClicked'");
    target.tvOpenSuperVip = ViewFinder.castView(view, R.id.tv_open_super_vip, "field 'tvOpenSuperVip'", TextView.class);
    viewTvOpenSuperVip = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    target.tv2dayTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_2day_tag, "field 'tv2dayTag'", TextView.class);
    target.tvDay2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
    target.tvPrice2 = ViewFinder.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    viewTvPrice2 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay30 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
    target.tvDay30 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
    target.tvPrice30 = ViewFinder.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
    viewTvPrice30 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay90 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day90, "field 'ivDay90'", ImageView.class);
    target.tvMonth3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
    target.tvDay90 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day90, "field 'tvDay90'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_price90, "field 'tvPrice90' and method 'onViewClicked'");
    target.tvPrice90 = ViewFinder.castView(view, R.id.tv_price90, "field 'tvPrice90'", TextView.class);
    viewTvPrice90 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = ViewFinder.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_vip_tequan_img is bound with the GlideImageView type rather than ImageView, so the
    // activity field has to accept a GlideImageView.
    target.ivVipTequanImg = ViewFinder.findRequiredViewAsType(source, R.id.iv_vip_tequan_img, "field 'ivVipTequanImg'", GlideImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan' and method 'onViewClicked'");
    target.tvLookVipTequan = ViewFinder.castView(view, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan'", TextView.class);
    viewTvLookVipTequan = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNomorVipLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_nomor_vip_layout, "field 'llNomorVipLayout'", LinearLayout.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RegisterVipInfoActivity target = this.target;
    // Reading target into a local and nulling the field before the rest of the cleanup means a
    // repeated call throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected once the activity drops its layout.
    // Any activity code that runs later sees null and has to check for it.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvSuperVipPrice = null;
    target.tvSuperVipDanjia = null;
    target.tvOpenSuperVip = null;
    target.ivDay2 = null;
    target.tv2dayTag = null;
    target.tvDay2 = null;
    target.tvPrice2 = null;
    target.ivDay30 = null;
    target.tvDay30 = null;
    target.tvPrice30 = null;
    target.ivDay90 = null;
    target.tvMonth3 = null;
    target.tvDay90 = null;
    target.tvPrice90 = null;
    target.tv0 = null;
    target.tv1 = null;
    target.ivVipTequanImg = null;
    target.tvLookVipTequan = null;
    target.llNomorVipLayout = null;
    target.refreshLayout = null;

    // Listeners are removed after the activity fields are cleared. Each anonymous listener
    // captures the activity, so leaving one attached would keep the activity reachable through its
    // view.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewTvOpenSuperVip.setOnClickListener(null);
    viewTvOpenSuperVip = null;
    viewTvPrice2.setOnClickListener(null);
    viewTvPrice2 = null;
    viewTvPrice30.setOnClickListener(null);
    viewTvPrice30 = null;
    viewTvPrice90.setOnClickListener(null);
    viewTvPrice90 = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTvLookVipTequan.setOnClickListener(null);
    viewTvLookVipTequan = null;
  }
}

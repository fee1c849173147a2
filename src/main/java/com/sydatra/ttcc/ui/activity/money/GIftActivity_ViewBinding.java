/*
 * Looks up each view of GIftActivity by id in the given root and stores it in the activity's
 * matching field. The back button, top-right text and recharge button get click listeners that
 * forward to onViewClicked. The three clickable views are also kept here, so that unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.sydatra.ttcc.ui.activity.money;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.tablayout.SlidingScaleTabLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class GIftActivity_ViewBinding implements Unbinder {
  public GIftActivity target;

  /**
   * Kept separately from target.ivTopBack, so the listener can still be removed in unbind after
   * that field has been set to null.
   */
  public View viewTopBack;

  public View viewTopRight;

  public View viewRecharge;

  public GIftActivity_ViewBinding(final GIftActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // The anonymous listener captures target, so the activity is reachable from the view until
    // unbind removes this listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
    target.viewpager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvDiamandNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = ViewFinder.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GIftActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views from the inflated layout.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvDiamandNum = null;
    target.btnRecharge = null;

    // Clearing each listener also breaks the captured link back to the activity that each
    // anonymous listener holds.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}

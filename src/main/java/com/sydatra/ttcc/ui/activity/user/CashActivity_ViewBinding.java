/*
 * Connects CashActivity's fields to its layout views and wires its clicks. The constructor looks
 * up each required view by id, casts it into the activity's field, and gives the back, top-right
 * and cash views a DebouncedClickListener that forwards to onViewClicked. unbind reverses this one
 * time only, nulling the fields and detaching those three listeners.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class CashActivity_ViewBinding implements Unbinder {
  public CashActivity target;

  /**
   * The clickable views are kept here so unbind can still reach them after it has nulled the
   * activity's fields.
   */
  public View ivTopBackView;

  public View tvTopRightView;

  public View btnCashView;

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // A click reaches onViewClicked through the listener's onSingleClick callback, and the view is
    // passed along so the switch there can pick the action.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCashNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", EditText.class);
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvAliNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_aliNum, "field 'tvAliNum'", EditText.class);
    target.tvTixianBili = ViewFinder.findRequiredViewAsType(source, R.id.tv_tixian_bili, "field 'tvTixianBili'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onViewClicked'");
    target.btnCash = ViewFinder.castView(view, R.id.btn_cash, "field 'btnCash'", Button.class);
    btnCashView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvCashNum = null;
    target.tvName = null;
    target.tvAliNum = null;
    target.tvTixianBili = null;
    target.btnCash = null;

    // Listeners are detached through the saved views, because the matching activity fields were
    // set to null just above.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
  }
}

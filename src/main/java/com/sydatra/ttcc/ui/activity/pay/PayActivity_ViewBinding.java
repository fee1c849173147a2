/*
 * Looks up payLayout by id in the given root and stores it on PayActivity. unbind clears that
 * field and refuses to run twice.
 */
package com.sydatra.ttcc.ui.activity.pay;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.ViewFinder;

/**
 * 缴费页面
 */
public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.payLayout = ViewFinder.findRequiredViewAsType(source, R.id.payLayout, "field 'payLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Throws on a second call because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payLayout = null;
  }
}

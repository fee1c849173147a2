/*
 * Looks up ForgetPwdActivity's views in a source view and stores them in its fields. Clicks on
 * five views go to onViewClicked through DebouncedClickListener instances. unbind undoes both,
 * clearing fields and listeners, and may run only once per binding.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  public ForgetPwdActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  public View viewGetCode;

  public View viewTopBack;

  public View viewFindBack;

  public View viewProtocol;

  public View viewConceal;

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = ViewFinder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = ViewFinder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = ViewFinder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // tv_get_code is both a field and a click target, so it is found once and then cast, unlike
    // the plain fields found with findRequiredViewAsType.
    view = ViewFinder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = ViewFinder.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbYinshitiaoli = ViewFinder.findRequiredViewAsType(source, R.id.cb_yinshitiaoli, "field 'cbYinshitiaoli'", CheckBox.class);
    // The back arrow and the remaining text links are click-only: no field of the activity
    // receives them.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_find_back, "method 'onViewClicked'");
    viewFindBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_conceal, "method 'onViewClicked'");
    viewConceal = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, the activity's countdown callbacks see a null tvGetCode and return early.
    target.tvPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.tvGetCode = null;
    target.cbYinshitiaoli = null;

    // Listeners are detached so the views no longer call into the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewFindBack.setOnClickListener(null);
    viewFindBack = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewConceal.setOnClickListener(null);
    viewConceal = null;
  }
}

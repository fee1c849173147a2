/*
 * Connects the one-tap registration layout to the activity. The constructor finds the back icon,
 * title text, register button and manual link by id and assigns them to the activity's fields.
 * Clicks on the three clickable views go to onViewClicked through debounced listeners. unbind
 * clears every field and listener and throws if called again. The activity's tvLoginTag null check
 * depends on that clearing.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class RegisterAutoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a later unbind call sees null and throws.
   */
  private RegisterAutoActivity target;

  private View viewIvBack;

  private View viewBtnKeyRegister;

  private View viewTvRegisterManual;

  public RegisterAutoActivity_ViewBinding(final RegisterAutoActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every bound click lands in onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoginTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_login_tag, "field 'tvLoginTag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_key_register, "field 'btnKeyRegister' and method 'onViewClicked'");
    target.btnKeyRegister = ViewFinder.castView(view, R.id.btn_key_register, "field 'btnKeyRegister'", Button.class);
    viewBtnKeyRegister = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_register_manual, "field 'tvRegisterManual' and method 'onViewClicked'");
    target.tvRegisterManual = ViewFinder.castView(view, R.id.tv_register_manual, "field 'tvRegisterManual'", TextView.class);
    viewTvRegisterManual = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAutoActivity target = this.target;
    // A second unbind is rejected rather than repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLoginTag = null;
    target.btnKeyRegister = null;
    target.tvRegisterManual = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnKeyRegister.setOnClickListener(null);
    viewBtnKeyRegister = null;
    viewTvRegisterManual.setOnClickListener(null);
    viewTvRegisterManual = null;
  }
}

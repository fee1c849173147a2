/*
 * Wires the views of a RegisterCodeActivity into its fields and sends clicks from five of them to
 * its onViewClicked method. The constructor looks up each view by id in the source view, casts it
 * and stores it on the target. For clickable views it also keeps the view here, so the listener
 * can be removed later. unbind reverses this: it nulls the target's fields and detaches every
 * stored listener, and it may only run once per binding.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundLinearLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class RegisterCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  public RegisterCodeActivity target;

  /**
   * Kept so unbind can detach the listener from the same view, separately from nulling the
   * target's typed field.
   */
  public View ivBackView;

  public View ivPhoneCleanView;

  public View btnKeyLoginView;

  public View tvLoginAntuoView;

  public View tvGetCodeView;

  public RegisterCodeActivity_ViewBinding(final RegisterCodeActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the plain View can be stored for unbind before
    // it is cast for the target field.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every click goes to the activity's single onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and keep no extra reference
    // here.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_phone_clean, "field 'ivPhoneClean' and method 'onViewClicked'");
    target.ivPhoneClean = ViewFinder.castView(view, R.id.iv_phone_clean, "field 'ivPhoneClean'", ImageView.class);
    ivPhoneCleanView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoginTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_tag, "field 'llLoginTag'", RoundLinearLayout.class);
    target.etCode = ViewFinder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llLoginPwdTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_pwd_tag, "field 'llLoginPwdTag'", RoundLinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_key_login, "field 'btnKeyLogin' and method 'onViewClicked'");
    target.btnKeyLogin = ViewFinder.castView(view, R.id.btn_key_login, "field 'btnKeyLogin'", Button.class);
    btnKeyLoginView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_login_antuo, "field 'tvLoginAntuo' and method 'onViewClicked'");
    target.tvLoginAntuo = ViewFinder.castView(view, R.id.tv_login_antuo, "field 'tvLoginAntuo'", TextView.class);
    tvLoginAntuoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = ViewFinder.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method still
    // reach the activity's fields.
    RegisterCodeActivity target = this.target;
    // A second call finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.ivPhoneClean = null;
    target.llLoginTag = null;
    target.etCode = null;
    target.llLoginPwdTag = null;
    target.btnKeyLogin = null;
    target.tvLoginAntuo = null;
    target.tvGetCode = null;

    // Listeners are reset before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPhoneCleanView.setOnClickListener(null);
    ivPhoneCleanView = null;
    btnKeyLoginView.setOnClickListener(null);
    btnKeyLoginView = null;
    tvLoginAntuoView.setOnClickListener(null);
    tvLoginAntuoView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}

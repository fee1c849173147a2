/*
 * Connects UpdatePwdActivity's fields to views in its layout and routes clicks on the back,
 * send-code and confirm views to onViewClicked through debounced listeners. The constructor looks
 * up and casts each view by id through ViewFinder, and keeps the three clickable views so unbind
 * can later clear their listeners. unbind nulls every bound field on the activity and removes the
 * listeners; it works once, and a second call throws IllegalStateException.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public UpdatePwdActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  public View ivTopBackView;

  public View tvSendCodeView;

  public View tvSureView;

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Clicks reach onViewClicked through onSingleClick; the view passed in carries the id that
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvUserPhone = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.etCode = ViewFinder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = ViewFinder.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = ViewFinder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = ViewFinder.castView(view, R.id.tv_sure, "field 'tvSure'", RoundTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etPhone is bound even though initView only shows it when no phone was passed in.
    target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the activity is released and a second call hits the exception above.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvUserPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPwd = null;
    target.tvSure = null;
    target.etPhone = null;

    // Listeners are removed so the views no longer call into the released activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

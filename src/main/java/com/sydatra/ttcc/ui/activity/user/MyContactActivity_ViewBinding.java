/*
 * Binds MyContactActivity's fields to the views in its layout, routes clicks on the back icon and
 * the save button to onViewClicked, and later clears all of this. The constructor looks up each
 * required view by id in source and casts it to the field's type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind may run only once: a second call throws
 * because target is already null.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class MyContactActivity_ViewBinding implements Unbinder {
  public MyContactActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the activity's own field is
   * nulled separately.
   */
  public View viewIvTopBack;

  public View viewBtnSave;

  public MyContactActivity_ViewBinding(final MyContactActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and used both for the field cast and for the click listener, which
    // passes clicks to onViewClicked through DebouncedClickListener's doClick.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.etWx = ViewFinder.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.tvLookWx = ViewFinder.findRequiredViewAsType(source, R.id.tv_look_wx, "field 'tvLookWx'", TextView.class);
    target.switchLookBtn = ViewFinder.findRequiredViewAsType(source, R.id.switch_look_btn, "field 'switchLookBtn'", Switch.class);
    target.llWxBoy = ViewFinder.findRequiredViewAsType(source, R.id.ll_wx_boy, "field 'llWxBoy'", LinearLayout.class);
    target.tvPayWx = ViewFinder.findRequiredViewAsType(source, R.id.tv_pay_wx, "field 'tvPayWx'", TextView.class);
    target.switchPayBtn = ViewFinder.findRequiredViewAsType(source, R.id.switch_pay_btn, "field 'switchPayBtn'", Switch.class);
    // vWxLine is declared as a plain View, so it is found without a type cast.
    target.vWxLine = ViewFinder.findRequiredView(source, R.id.v_wx_line, "field 'vWxLine'");
    target.tvWxPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_wx_price, "field 'tvWxPrice'", TextView.class);
    target.llWxPay = ViewFinder.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = ViewFinder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQq = ViewFinder.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
  }

  @Override
  public void unbind() {
    MyContactActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's null checks on tvLookWx and tvTopTitle rely on these fields being cleared
    // here.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etWx = null;
    target.tvLookWx = null;
    target.switchLookBtn = null;
    target.llWxBoy = null;
    target.tvPayWx = null;
    target.switchPayBtn = null;
    target.vWxLine = null;
    target.tvWxPrice = null;
    target.llWxPay = null;
    target.btnSave = null;
    target.etQq = null;

    // Detaching the listeners stops these views from calling onViewClicked on the activity after
    // unbind.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}

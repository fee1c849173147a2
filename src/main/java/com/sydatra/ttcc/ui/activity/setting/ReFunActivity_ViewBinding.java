/*
 * Wires ReFunActivity's layout to its fields and clicks. The constructor looks up each view by id
 * under source and stores it on target. For the six clickable views (back, the three money rows,
 * contact and submit) it also keeps the view in a field here and attaches a DebouncedClickListener
 * that forwards to target.onViewClicked. unbind reverses all of this: it clears every view field
 * on the target and detaches those six listeners, and it can succeed only once.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * Implements Unbinder; target holds the activity from construction until unbind.
 */
public class ReFunActivity_ViewBinding implements Unbinder {
  public ReFunActivity target;

  /**
   * Each of these fields exists only so unbind can remove the listener set on that view; views
   * without a click handler get no such field.
   */
  public View viewTopBack;

  public View viewRegisterMoney;

  public View viewDiamandMoney;

  public View viewVipMoney;

  public View viewLianxi;

  public View viewSure;

  /**
   * source is the root searched for every id; the text passed with each lookup names the field,
   * plus the handler method for clickable views.
   */
  public ReFunActivity_ViewBinding(final ReFunActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched as plain View, so the same object can be saved for unbind,
    // and then cast to the field's type.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // onSingleClick passes on the clicked view, and onViewClicked switches on its id; all six
    // listeners share that one method.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvCashNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", EditText.class);
    target.ivRegisterMoney = ViewFinder.findRequiredViewAsType(source, R.id.iv_register_money, "field 'ivRegisterMoney'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_register_money, "field 'llRegisterMoney' and method 'onViewClicked'");
    target.llRegisterMoney = ViewFinder.castView(view, R.id.ll_register_money, "field 'llRegisterMoney'", LinearLayout.class);
    viewRegisterMoney = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDiamandMoney = ViewFinder.findRequiredViewAsType(source, R.id.iv_diamand_money, "field 'ivDiamandMoney'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_diamand_money, "field 'llDiamandMoney' and method 'onViewClicked'");
    target.llDiamandMoney = ViewFinder.castView(view, R.id.ll_diamand_money, "field 'llDiamandMoney'", LinearLayout.class);
    viewDiamandMoney = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipMoney = ViewFinder.findRequiredViewAsType(source, R.id.iv_vip_money, "field 'ivVipMoney'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_vip_money, "field 'llVipMoney' and method 'onViewClicked'");
    target.llVipMoney = ViewFinder.castView(view, R.id.ll_vip_money, "field 'llVipMoney'", LinearLayout.class);
    viewVipMoney = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.gvImage = ViewFinder.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", GridView.class);
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvAliNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_aliNum, "field 'tvAliNum'", EditText.class);
    target.cbAliTag = ViewFinder.findRequiredViewAsType(source, R.id.cb_ali_tag, "field 'cbAliTag'", CheckBox.class);
    target.tvCardNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", EditText.class);
    target.cbCardTag = ViewFinder.findRequiredViewAsType(source, R.id.cb_card_tag, "field 'cbCardTag'", CheckBox.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_lianxi, "field 'btnLianxi' and method 'onViewClicked'");
    target.btnLianxi = ViewFinder.castView(view, R.id.btn_lianxi, "field 'btnLianxi'", Button.class);
    viewLianxi = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = ViewFinder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call finds null and throws IllegalStateException instead
   * of clearing twice.
   */
  @Override
  public void unbind() {
    ReFunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets onLoginResult tell, through tvAliNum, that the views are
    // gone.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvCashNum = null;
    target.ivRegisterMoney = null;
    target.llRegisterMoney = null;
    target.ivDiamandMoney = null;
    target.llDiamandMoney = null;
    target.ivVipMoney = null;
    target.llVipMoney = null;
    target.tvContent = null;
    target.gvImage = null;
    target.tvName = null;
    target.tvAliNum = null;
    target.cbAliTag = null;
    target.tvCardNum = null;
    target.cbCardTag = null;
    target.btnLianxi = null;
    target.btnSure = null;

    // Removing each listener drops the anonymous classes that hold target; the saved views are
    // then released.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewRegisterMoney.setOnClickListener(null);
    viewRegisterMoney = null;
    viewDiamandMoney.setOnClickListener(null);
    viewDiamandMoney = null;
    viewVipMoney.setOnClickListener(null);
    viewVipMoney = null;
    viewLianxi.setOnClickListener(null);
    viewLianxi = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}

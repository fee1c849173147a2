/*
 * Binds UserCarRenzhenActivity's fields to layout views and sends clicks on five views (back, top
 * right text, both picture slots and submit) to onViewClicked through debounced listeners. Each
 * clickable view is also kept in a field of this class so unbind can remove its listener. unbind
 * nulls the seven bound activity fields and all five listeners; it works once, and a later call
 * throws IllegalStateException.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class UserCarRenzhenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; clearing it marks the bindings as released.
   */
  public UserCarRenzhenActivity target;

  public View ivTopBackView;

  /**
   * Clicks on tv_top_right reach onViewClicked, which has no case for that id, so they produce no
   * action.
   */
  public View tvTopRightView;

  public View givUserCardPic1View;

  public View givUserCardPic2View;

  public View btnSubmitView;

  public UserCarRenzhenActivity_ViewBinding(final UserCarRenzhenActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable view follows the same steps: find it, cast it into the activity field, keep
    // it here and attach a listener that forwards to onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Bound as both a field and a click source, whereas UpdatePwdActivity's binding gives the top
    // right text only a field.
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopRightIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
    // Both picture slots forward to the same method; onViewClicked tells them apart by view id and
    // opens the picker with a different request code for each.
    view = ViewFinder.findRequiredView(source, R.id.giv_user_card_pic1, "field 'givUserCardPic1' and method 'onViewClicked'");
    target.givUserCardPic1 = ViewFinder.castView(view, R.id.giv_user_card_pic1, "field 'givUserCardPic1'", GlideImageView.class);
    givUserCardPic1View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.giv_user_card_pic2, "field 'givUserCardPic2' and method 'onViewClicked'");
    target.givUserCardPic2 = ViewFinder.castView(view, R.id.giv_user_card_pic2, "field 'givUserCardPic2'", GlideImageView.class);
    givUserCardPic2View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit clicks run the checks for both uploaded values in onViewClicked before anything is
    // sent.
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, "field 'btnSubmit'", RoundTextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCarRenzhenActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRightIcon = null;
    target.givUserCardPic1 = null;
    target.givUserCardPic2 = null;
    target.btnSubmit = null;

    // Each stored view drops its listener so no click can call into the released activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    givUserCardPic1View.setOnClickListener(null);
    givUserCardPic1View = null;
    givUserCardPic2View.setOnClickListener(null);
    givUserCardPic2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

/*
 * Connects UserCarRenzhenStartActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It gives the four clickable views debounced
 * listeners that all forward to onViewClicked. Those four views are also kept here, so that unbind
 * can detach their listeners after nulling the activity's view fields; that nulling is why the
 * activity's callbacks check for null views.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class UserCarRenzhenStartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  public UserCarRenzhenStartActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  public View viewTopBack;

  public View viewTopRight;

  public View viewSubmit;

  public View viewQurenzheng;

  public UserCarRenzhenStartActivity_ViewBinding(final UserCarRenzhenStartActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks the view up by id; the text names the field and method this view serves.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // Forwards onSingleClick to onViewClicked, which picks the action by the clicked view's id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tv_top_right is wired for clicks as well, but onViewClicked has no case for it, so its taps
    // do nothing.
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivTopRightIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
    target.givUserCardPic = ViewFinder.findRequiredViewAsType(source, R.id.giv_user_card_pic, "field 'givUserCardPic'", GlideImageView.class);
    target.tvRenzhengMoney = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_money, "field 'tvRenzhengMoney'", TextView.class);
    target.tvRenzhengStata = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_stata, "field 'tvRenzhengStata'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, "field 'btnSubmit'", RoundTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_qurenzheng, "field 'llQurenzheng' and method 'onViewClicked'");
    target.llQurenzheng = ViewFinder.castView(view, R.id.ll_qurenzheng, "field 'llQurenzheng'", LinearLayout.class);
    viewQurenzheng = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserCarRenzhenStartActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's checks on tvTopTitle and tvRenzhengMoney make late
    // callbacks return early.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRightIcon = null;
    target.givUserCardPic = null;
    target.tvRenzhengMoney = null;
    target.tvRenzhengStata = null;
    target.btnSubmit = null;
    target.llQurenzheng = null;

    // Each listener is detached before its reference is dropped, so the view no longer forwards
    // clicks to the activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewQurenzheng.setOnClickListener(null);
    viewQurenzheng = null;
  }
}

/*
 * Binds the views of a RegisterUserInfoActivity2 from an inflated source view: each id is looked
 * up, cast to its expected widget type and stored in the matching field of target. Eleven ids also
 * get a click listener that forwards to target.onViewClicked. Each of those clickable views is
 * kept in a view field of this binder, so unbind can detach its listener after the activity's
 * fields are nulled. The constructor needs the layout already inflated into source. unbind clears
 * target first and throws if called again.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class RegisterUserInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null value marks the binding as released.
   */
  public RegisterUserInfoActivity2 target;

  /**
   * Each view field below holds a view whose listener must be removed in unbind, and stays set
   * until then.
   */
  public View viewIvTopBack;

  public View viewGivUserHeader;

  public View viewIvHeaderAdd;

  public View viewRllSexBoy;

  public View viewRllSexGirl;

  public View viewTvAge;

  public View viewTvDefHeader;

  public View viewTvShenfenrenzheng;

  public View viewTvArea;

  public View viewTvType;

  /**
   * This view gets only a listener and no activity field, so this binder field is the only
   * reference used to detach it.
   */
  public View viewTvNext;

  public RegisterUserInfoActivity2_ViewBinding(final RegisterUserInfoActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first so the same reference can be cast into the activity
    // field, stored here and given a listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The listener calls onViewClicked on the constructor's final target, so it stays linked to
    // the activity even after this.target is cleared, until unbind removes it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        // All eleven listeners call the same onViewClicked and pass the clicked view, so the
        // activity has to tell the sources apart from that argument.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are fetched already typed in a single call.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // The header is cast to GlideImageView, so the layout must declare that class at this id.
    view = ViewFinder.findRequiredView(source, R.id.giv_user_header, "field 'givUserHeader' and method 'onViewClicked'");
    target.givUserHeader = ViewFinder.castView(view, R.id.giv_user_header, "field 'givUserHeader'", GlideImageView.class);
    viewGivUserHeader = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_header_add, "field 'ivHeaderAdd' and method 'onViewClicked'");
    target.ivHeaderAdd = ViewFinder.castView(view, R.id.iv_header_add, "field 'ivHeaderAdd'", ImageView.class);
    viewIvHeaderAdd = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_nick_tag, "field 'tvNickTag'", TextView.class);
    target.etNick = ViewFinder.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.tvSexTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_sex_tag, "field 'tvSexTag'", TextView.class);
    target.ivBoyGou = ViewFinder.findRequiredViewAsType(source, R.id.iv_boy_gou, "field 'ivBoyGou'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.rll_sex_boy, "field 'rllSexBoy' and method 'onViewClicked'");
    target.rllSexBoy = ViewFinder.castView(view, R.id.rll_sex_boy, "field 'rllSexBoy'", RoundRelativeLayout.class);
    viewRllSexBoy = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGirlGou = ViewFinder.findRequiredViewAsType(source, R.id.iv_girl_gou, "field 'ivGirlGou'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.rll_sex_girl, "field 'rllSexGirl' and method 'onViewClicked'");
    target.rllSexGirl = ViewFinder.castView(view, R.id.rll_sex_girl, "field 'rllSexGirl'", RoundRelativeLayout.class);
    viewRllSexGirl = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSexLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_sex_layout, "field 'llSexLayout'", LinearLayout.class);
    target.tvAgeTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_age_tag, "field 'tvAgeTag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = ViewFinder.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_num_tag, "field 'tvNumTag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_def_header, "field 'tvDefHeader' and method 'onViewClicked'");
    target.tvDefHeader = ViewFinder.castView(view, R.id.tv_def_header, "field 'tvDefHeader'", TextView.class);
    viewTvDefHeader = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWxNum = ViewFinder.findRequiredViewAsType(source, R.id.et_wx_num, "field 'etWxNum'", EditText.class);
    target.etQqNum = ViewFinder.findRequiredViewAsType(source, R.id.et_qq_num, "field 'etQqNum'", EditText.class);
    target.switchBtnWechart = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_wechart, "field 'switchBtnWechart'", Switch.class);
    target.clOtherNumLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_other_num_layout, "field 'clOtherNumLayout'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng' and method 'onViewClicked'");
    target.tvShenfenrenzheng = ViewFinder.castView(view, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng'", TextView.class);
    viewTvShenfenrenzheng = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSuiji = ViewFinder.findRequiredViewAsType(source, R.id.iv_suiji, "field 'ivSuiji'", ImageView.class);
    target.llWoman = ViewFinder.findRequiredViewAsType(source, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    target.llMan = ViewFinder.findRequiredViewAsType(source, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = ViewFinder.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = ViewFinder.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message names only the method because no activity field receives this view.
    view = ViewFinder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserInfoActivity2 target = this.target;
    // A repeated call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a failure partway through still leaves the
    // binding marked as released.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.givUserHeader = null;
    target.ivHeaderAdd = null;
    target.tvNickTag = null;
    target.etNick = null;
    target.tvSexTag = null;
    target.ivBoyGou = null;
    target.rllSexBoy = null;
    target.ivGirlGou = null;
    target.rllSexGirl = null;
    target.llSexLayout = null;
    target.tvAgeTag = null;
    target.tvAge = null;
    target.tvNumTag = null;
    target.tvDefHeader = null;
    target.etWxNum = null;
    target.etQqNum = null;
    target.switchBtnWechart = null;
    target.clOtherNumLayout = null;
    target.tvShenfenrenzheng = null;
    target.ivSuiji = null;
    target.llWoman = null;
    target.llMan = null;
    target.tvArea = null;
    target.tvType = null;

    // Listeners live on the views themselves and each holds the activity, so they are detached
    // even though the activity's fields are already gone.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewGivUserHeader.setOnClickListener(null);
    viewGivUserHeader = null;
    viewIvHeaderAdd.setOnClickListener(null);
    viewIvHeaderAdd = null;
    viewRllSexBoy.setOnClickListener(null);
    viewRllSexBoy = null;
    viewRllSexGirl.setOnClickListener(null);
    viewRllSexGirl = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvDefHeader.setOnClickListener(null);
    viewTvDefHeader = null;
    viewTvShenfenrenzheng.setOnClickListener(null);
    viewTvShenfenrenzheng = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    // This view is detached here although no activity field was nulled for it above.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}

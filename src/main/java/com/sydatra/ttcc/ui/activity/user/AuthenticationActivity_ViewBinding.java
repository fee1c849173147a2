/*
 * Connects an AuthenticationActivity to its layout. The constructor looks up each view by resource
 * ID under the given source view and stores typed references in the activity's fields. It also
 * attaches click listeners to six of those views, and every listener forwards to the same
 * target.onViewClicked(View), so the activity tells the clicked view apart by the View it
 * receives. The binding keeps the activity and the six clickable views in its own fields, so that
 * unbind() can later null the activity's references and detach those listeners. The constructor
 * runs first, and unbind() succeeds only once per instance.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * Implements Butterknife's Unbinder, so the owner can release every bound view reference through a
 * single unbind() call.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind() sets it to null, and that null also marks
   * the bindings as already cleared.
   */
  public AuthenticationActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the back view; the five View fields
   * below serve the same purpose for their views.
   */
  public View topBackView;

  public View zhenrenView;

  public View yuyinView;

  public View shipinView;

  public View shimingView;

  /**
   * Unlike the other clickable views, cl_chezhu is not assigned to any activity field, so this
   * field is the only reference the binding holds to it.
   */
  public View chezhuView;

  /**
   * source is the root view searched for every ID, and target is the activity whose fields get
   * filled. If any ViewFinder call throws, the fields and listeners after it in this sequence stay
   * unset.
   */
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast, rather than looked up twice. The description string names both uses.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // Clicks arrive through onSingleClick rather than onClick, and each one is handed to the
    // activity together with the clicked view.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed, with no click handling, are found and typed in one step.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvTag1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvRenzhengZhenren = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_zhenren, "field 'tvRenzhengZhenren'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_zhenren, "field 'clZhenren' and method 'onViewClicked'");
    target.clZhenren = ViewFinder.castView(view, R.id.cl_zhenren, "field 'clZhenren'", ConstraintLayout.class);
    zhenrenView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cdHeaderTag1 = ViewFinder.findRequiredViewAsType(source, R.id.cd_header_tag1, "field 'cdHeaderTag1'", CardView.class);
    target.tvTag2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvRenzhengYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_yuyin, "field 'tvRenzhengYuyin'", TextView.class);
    target.tvRenzhengShenfen = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_shenfen, "field 'tvRenzhengShenfen'", TextView.class);
    target.tvRenzhengCar = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_car, "field 'tvRenzhengCar'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_yuyin, "field 'clYuyin' and method 'onViewClicked'");
    target.clYuyin = ViewFinder.castView(view, R.id.cl_yuyin, "field 'clYuyin'", ConstraintLayout.class);
    yuyinView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTag3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvRenzhengShipin = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_shipin, "field 'tvRenzhengShipin'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_shipin, "field 'clShipin' and method 'onViewClicked'");
    target.clShipin = ViewFinder.castView(view, R.id.cl_shipin, "field 'clShipin'", ConstraintLayout.class);
    shipinView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_shiming, "field 'clShiming' and method 'onViewClicked'");
    target.clShiming = ViewFinder.castView(view, R.id.cl_shiming, "field 'clShiming'", ConstraintLayout.class);
    shimingView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGrilTag1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_gril_tag1, "field 'tvGrilTag1'", TextView.class);
    target.tvGrilTag2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_gril_tag2, "field 'tvGrilTag2'", TextView.class);
    target.ivRealPerson = ViewFinder.findRequiredViewAsType(source, R.id.iv_real_person, "field 'ivRealPerson'", ImageView.class);
    // The class argument differs by view: these marker views are requested as ImageFilterView,
    // while the pictures beside them are requested as ImageView.
    target.ivRealPersonV = ViewFinder.findRequiredViewAsType(source, R.id.iv_real_person_v, "field 'ivRealPersonV'", ImageFilterView.class);
    target.ivVideoVerify = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_verify, "field 'ivVideoVerify'", ImageView.class);
    target.ivVideV = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_v, "field 'ivVideV'", ImageFilterView.class);
    target.ivId = ViewFinder.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", ImageView.class);
    target.ivIdV = ViewFinder.findRequiredViewAsType(source, R.id.iv_id_v, "field 'ivIdV'", ImageFilterView.class);
    target.ivCar = ViewFinder.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.ivCarV = ViewFinder.findRequiredViewAsType(source, R.id.iv_car_v, "field 'ivCarV'", ImageFilterView.class);
    // Only a listener is attached here. The description mentions just the method because no
    // activity field receives this view.
    view = ViewFinder.findRequiredView(source, R.id.cl_chezhu, "method 'onViewClicked'");
    chezhuView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local first lets it be cleared before the activity's views are
    // touched. A second call then finds null and throws, so the cleanup below runs at most once
    // per binding.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the activity drops its view references.
    // Any field added to the constructor needs a matching line here.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvTag1 = null;
    target.tvRenzhengZhenren = null;
    target.clZhenren = null;
    target.cdHeaderTag1 = null;
    target.tvTag2 = null;
    target.tvRenzhengYuyin = null;
    target.tvRenzhengShenfen = null;
    target.tvRenzhengCar = null;
    target.clYuyin = null;
    target.tvTag3 = null;
    target.tvRenzhengShipin = null;
    target.clShipin = null;
    target.clShiming = null;
    target.tvGrilTag1 = null;
    target.tvGrilTag2 = null;
    target.ivRealPerson = null;
    target.ivRealPersonV = null;
    target.ivVideoVerify = null;
    target.ivVideV = null;
    target.ivId = null;
    target.ivIdV = null;
    target.ivCar = null;
    target.ivCarV = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity after unbinding.
    topBackView.setOnClickListener(null);
    topBackView = null;
    zhenrenView.setOnClickListener(null);
    zhenrenView = null;
    yuyinView.setOnClickListener(null);
    yuyinView = null;
    shipinView.setOnClickListener(null);
    shipinView = null;
    shimingView.setOnClickListener(null);
    shimingView = null;
    chezhuView.setOnClickListener(null);
    chezhuView = null;
  }
}

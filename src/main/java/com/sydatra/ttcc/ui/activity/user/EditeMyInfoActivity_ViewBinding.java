/*
 * Wires the profile-editing activity's layout to its fields and click handling, and undoes that
 * wiring on request. The constructor looks up each required view by id inside the given root view,
 * stores typed references directly into the activity's fields, and attaches a click listener to
 * each tappable view; every listener forwards to the activity's single onViewClicked handler.
 * Views that take clicks are also kept in this object's own fields, which unbind later uses to
 * detach the listeners after the activity's fields have been cleared. unbind succeeds only once
 * per instance, and the target field doubles as the marker of whether the binding is still live.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * Implements butterknife's Unbinder so the owner can release the bindings through that interface's
 * unbind method; the constructor itself does all the binding, so there is no separate bind step to
 * call first.
 */
public class EditeMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields the constructor fills; unbind sets it to null, and a null here is how a
   * second unbind call is detected and rejected.
   */
  public EditeMyInfoActivity target;

  /**
   * This and the other View fields below hold each clickable view untyped, including views that
   * have no matching activity field; they exist so unbind can still reach the views to remove
   * listeners after it has already nulled the activity's fields.
   */
  public View ivTopBackView;

  public View clNameView;

  public View clAgeView;

  public View clAreaView;

  public View clStatureView;

  public View clWeightView;

  public View clConstellationView;

  public View clEducationView;

  public View llUserAihaoView;

  public View llUserMytypeView;

  public View llUserLiketypeView;

  public View llUserJinengView;

  public View llUserQianmingView;

  public View llYuyinLayoutView;

  public View llUserVoiceView;

  public View llCardImgLayoutView;

  public View clLabelView;

  public View clMatchSettingView;

  /**
   * The save view and the views after it are bound only for clicks: the activity gets no field for
   * them, so these references are the only handle kept on them.
   */
  public View saveView;

  public View cardAvatarView;

  public View clSxView;

  public View clGxView;

  public View clQlView;

  public View clJscdView;

  public View clYqView;

  /**
   * The layout must already be inflated into source, since every id is searched for inside it and
   * each lookup is a required one. The activity's fields are assigned directly, so they must be
   * visible from this class in the same package.
   */
  public EditeMyInfoActivity_ViewBinding(EditeMyInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each block copies it into its own field before the
    // next lookup overwrites it, so any reordering must keep each find, cast, store and listener
    // group together.
    View view;
    // The message passed along names both the activity field and the handler this view serves;
    // views looked up only for clicks pass just the handler part.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    // The view is found once, then cast to ImageView for the activity field while the untyped
    // reference is kept below, so one lookup serves both the field and the listener.
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The anonymous listener reads the constructor parameter target, not the field, so it keeps
    // the activity reachable until unbind detaches it; clearing this.target alone would not
    // release it. Only onSingleClick is overridden, so forwarding happens through whatever
    // DebouncedClickListener does before calling it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        // Every clickable view forwards here with itself as the argument, so onViewClicked has to
        // tell all 25 views apart by the view it receives; for example, a tap on the R.id.cl_age
        // row arrives as that ConstraintLayout.
        target.onViewClicked(p0);
      }
    });
    // Display-only views use the combined find-and-cast lookup and get neither a listener nor a
    // stored copy, so unbind only has to clear their activity field.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivHead = ViewFinder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageFilterView.class);
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Same four steps as the back button: required lookup, cast into the activity field, keep the
    // untyped view, attach the forwarding listener; the TextView bound just before holds the value
    // this row shows.
    view = ViewFinder.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = ViewFinder.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    clNameView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_age, "field 'clAge' and method 'onViewClicked'");
    target.clAge = ViewFinder.castView(view, R.id.cl_age, "field 'clAge'", ConstraintLayout.class);
    clAgeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArea = ViewFinder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_area, "field 'clArea' and method 'onViewClicked'");
    target.clArea = ViewFinder.castView(view, R.id.cl_area, "field 'clArea'", ConstraintLayout.class);
    clAreaView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStature = ViewFinder.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_stature, "field 'clStature' and method 'onViewClicked'");
    target.clStature = ViewFinder.castView(view, R.id.cl_stature, "field 'clStature'", ConstraintLayout.class);
    clStatureView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = ViewFinder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_weight, "field 'clWeight' and method 'onViewClicked'");
    target.clWeight = ViewFinder.castView(view, R.id.cl_weight, "field 'clWeight'", ConstraintLayout.class);
    clWeightView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConstellation = ViewFinder.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_constellation, "field 'clConstellation' and method 'onViewClicked'");
    target.clConstellation = ViewFinder.castView(view, R.id.cl_constellation, "field 'clConstellation'", ConstraintLayout.class);
    clConstellationView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = ViewFinder.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_education, "field 'clEducation' and method 'onViewClicked'");
    target.clEducation = ViewFinder.castView(view, R.id.cl_education, "field 'clEducation'", ConstraintLayout.class);
    clEducationView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserAihaoValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_aihao_value, "field 'tvUserAihaoValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_aihao, "field 'llUserAihao' and method 'onViewClicked'");
    target.llUserAihao = ViewFinder.castView(view, R.id.ll_user_aihao, "field 'llUserAihao'", LinearLayout.class);
    llUserAihaoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserMytypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_mytype_value, "field 'tvUserMytypeValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_mytype, "field 'llUserMytype' and method 'onViewClicked'");
    target.llUserMytype = ViewFinder.castView(view, R.id.ll_user_mytype, "field 'llUserMytype'", LinearLayout.class);
    llUserMytypeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserLiketypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_liketype_value, "field 'tvUserLiketypeValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_liketype, "field 'llUserLiketype' and method 'onViewClicked'");
    target.llUserLiketype = ViewFinder.castView(view, R.id.ll_user_liketype, "field 'llUserLiketype'", LinearLayout.class);
    llUserLiketypeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserJinengValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_jineng_value, "field 'tvUserJinengValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_jineng, "field 'llUserJineng' and method 'onViewClicked'");
    target.llUserJineng = ViewFinder.castView(view, R.id.ll_user_jineng, "field 'llUserJineng'", LinearLayout.class);
    llUserJinengView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserQianmingValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_qianming_value, "field 'tvUserQianmingValue'", TextView.class);
    target.tvSignNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_qianming, "field 'llUserQianming' and method 'onViewClicked'");
    target.llUserQianming = ViewFinder.castView(view, R.id.ll_user_qianming, "field 'llUserQianming'", LinearLayout.class);
    llUserQianmingView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two image views and a text view bound for display only; clicks for this group go to the
    // ll_yuyin_layout container bound right after them.
    target.ivYuyin1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
    target.ivYuyin2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
    target.tvActivityYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
    target.llYuyinLayout = ViewFinder.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
    llYuyinLayoutView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserVoiceValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_voice_value, "field 'tvUserVoiceValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_voice, "field 'llUserVoice' and method 'onViewClicked'");
    target.llUserVoice = ViewFinder.castView(view, R.id.ll_user_voice, "field 'llUserVoice'", LinearLayout.class);
    llUserVoiceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserCardPic = ViewFinder.findRequiredViewAsType(source, R.id.iv_user_card_pic, "field 'ivUserCardPic'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_card_img_layout, "field 'llCardImgLayout' and method 'onViewClicked'");
    target.llCardImgLayout = ViewFinder.castView(view, R.id.ll_card_img_layout, "field 'llCardImgLayout'", LinearLayout.class);
    llCardImgLayoutView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout and the label TextViews are display-only; clicks for the label area are taken by
    // cl_label below.
    target.llUsercardLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_usercard_layout, "field 'llUsercardLayout'", LinearLayout.class);
    target.tvYuehuiLeixing1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_yuehui_leixing1, "field 'tvYuehuiLeixing1'", TextView.class);
    target.tvLabel0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_0, "field 'tvLabel0'", TextView.class);
    target.tvLabel1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_label, "field 'clLabel' and method 'onViewClicked'");
    target.clLabel = ViewFinder.castView(view, R.id.cl_label, "field 'clLabel'", ConstraintLayout.class);
    clLabelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five TextViews show values whose tappable rows, cl_sx through cl_yq, are bound further
    // down for clicks only, without activity fields.
    target.tvSX = ViewFinder.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSX'", TextView.class);
    target.tvGX = ViewFinder.findRequiredViewAsType(source, R.id.tv_gx, "field 'tvGX'", TextView.class);
    target.tvQL = ViewFinder.findRequiredViewAsType(source, R.id.tv_ql, "field 'tvQL'", TextView.class);
    target.tvJSCD = ViewFinder.findRequiredViewAsType(source, R.id.tv_jscd, "field 'tvJSCD'", TextView.class);
    target.tvYQ = ViewFinder.findRequiredViewAsType(source, R.id.tv_yq, "field 'tvYQ'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_match_setting, "field 'clMatchSetting' and method 'onViewClicked'");
    target.clMatchSetting = ViewFinder.castView(view, R.id.cl_match_setting, "field 'clMatchSetting'", ConstraintLayout.class);
    clMatchSettingView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned straight from findRequiredView without castView, so the activity field takes the
    // result as a plain View.
    target.vMatch = ViewFinder.findRequiredView(source, R.id.v_match, "field 'vMatch'");
    // From here on the lookups carry only the handler in their message and skip castView, since
    // the activity stores none of these views.
    view = ViewFinder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cv_card_avatar, "method 'onViewClicked'");
    cardAvatarView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_sx, "method 'onViewClicked'");
    clSxView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_gx, "method 'onViewClicked'");
    clGxView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_ql, "method 'onViewClicked'");
    clQlView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_jscd, "method 'onViewClicked'");
    clJscdView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click-only binding; any new clickable view needs a field here, a matching block,
    // and a detach step in unbind, or its listener will outlive the binding.
    view = ViewFinder.findRequiredView(source, R.id.cl_yq, "method 'onViewClicked'");
    clYqView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every reference the constructor set, in two passes: first the activity's fields, then
   * the listeners and this object's stored views. A second call throws IllegalStateException
   * before touching any view, so the per-view fields are never dereferenced after being nulled.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the rest of the method can still write into
    // the activity.
    EditeMyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call fails at the check above.
    this.target = null;

    // Drops each view reference the constructor put into the activity, including display-only
    // ones; this list has to match the constructor's assignments one for one, or a view stays held
    // by the activity.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivHead = null;
    target.tvName = null;
    target.clName = null;
    target.tvAge = null;
    target.clAge = null;
    target.tvArea = null;
    target.clArea = null;
    target.tvStature = null;
    target.clStature = null;
    target.tvWeight = null;
    target.clWeight = null;
    target.tvConstellation = null;
    target.clConstellation = null;
    target.tvEducation = null;
    target.clEducation = null;
    target.tvUserAihaoValue = null;
    target.llUserAihao = null;
    target.tvUserMytypeValue = null;
    target.llUserMytype = null;
    target.tvUserLiketypeValue = null;
    target.llUserLiketype = null;
    target.tvUserJinengValue = null;
    target.llUserJineng = null;
    target.tvUserQianmingValue = null;
    target.tvSignNum = null;
    target.llUserQianming = null;
    target.ivYuyin1 = null;
    target.ivYuyin2 = null;
    target.tvActivityYuyin = null;
    target.llYuyinLayout = null;
    target.tvUserVoiceValue = null;
    target.llUserVoice = null;
    target.ivUserCardPic = null;
    target.llCardImgLayout = null;
    target.llUsercardLayout = null;
    target.tvYuehuiLeixing1 = null;
    target.tvLabel0 = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.clLabel = null;
    target.tvSX = null;
    target.tvGX = null;
    target.tvQL = null;
    target.tvJSCD = null;
    target.tvYQ = null;
    target.clMatchSetting = null;
    target.vMatch = null;

    // Passing null replaces the forwarding listener, which is what releases each view's hold on
    // the captured activity; the field is then cleared so this object stops holding the view as
    // well.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    clNameView.setOnClickListener(null);
    clNameView = null;
    clAgeView.setOnClickListener(null);
    clAgeView = null;
    clAreaView.setOnClickListener(null);
    clAreaView = null;
    clStatureView.setOnClickListener(null);
    clStatureView = null;
    clWeightView.setOnClickListener(null);
    clWeightView = null;
    clConstellationView.setOnClickListener(null);
    clConstellationView = null;
    clEducationView.setOnClickListener(null);
    clEducationView = null;
    llUserAihaoView.setOnClickListener(null);
    llUserAihaoView = null;
    llUserMytypeView.setOnClickListener(null);
    llUserMytypeView = null;
    llUserLiketypeView.setOnClickListener(null);
    llUserLiketypeView = null;
    llUserJinengView.setOnClickListener(null);
    llUserJinengView = null;
    llUserQianmingView.setOnClickListener(null);
    llUserQianmingView = null;
    llYuyinLayoutView.setOnClickListener(null);
    llYuyinLayoutView = null;
    llUserVoiceView.setOnClickListener(null);
    llUserVoiceView = null;
    llCardImgLayoutView.setOnClickListener(null);
    llCardImgLayoutView = null;
    clLabelView.setOnClickListener(null);
    clLabelView = null;
    clMatchSettingView.setOnClickListener(null);
    clMatchSettingView = null;
    // Click-only views are detached the same way; since the activity never stored them, this is
    // their only cleanup.
    saveView.setOnClickListener(null);
    saveView = null;
    cardAvatarView.setOnClickListener(null);
    cardAvatarView = null;
    clSxView.setOnClickListener(null);
    clSxView = null;
    clGxView.setOnClickListener(null);
    clGxView = null;
    clQlView.setOnClickListener(null);
    clQlView = null;
    clJscdView.setOnClickListener(null);
    clJscdView = null;
    // After this the instance holds no views and no activity; binding again means constructing a
    // new instance, since only the constructor attaches anything.
    clYqView.setOnClickListener(null);
    clYqView = null;
  }
}

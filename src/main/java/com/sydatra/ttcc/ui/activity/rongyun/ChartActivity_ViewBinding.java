/*
 * Binds the views of a layout into the fields of a ChartActivity, and later undoes those bindings.
 * The constructor looks up each id under the source root through ViewFinder, casts the view where
 * the field needs a specific type, and stores the result directly in the target's field. For ten
 * views it also keeps the untyped View in a field of this class. It then attaches a
 * DebouncedClickListener whose onSingleClick forwards to target.onViewClicked, so a single handler
 * in the activity serves all ten. unbind must run once after construction: it nulls the activity's
 * fields, removes the ten listeners and drops the kept views. A second call throws
 * IllegalStateException.
 */
package com.sydatra.ttcc.ui.activity.rongyun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.view.AttachButton;
import com.sydatra.ttcc.view.MyVerticalTextview;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * Implements butterknife's Unbinder, so callers can hold this object as a generic unbinder handle
 * and release the activity's views through unbind.
 */
public class ChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and then treats the null as
   * the marker that the binding was already released.
   */
  public ChartActivity target;
  /**
   * Each of these ten fields keeps a view that received a click listener in the constructor.
   * unbind reads them to call setOnClickListener(null). A view given a listener without a matching
   * field here would keep its listener, and through it the activity, after unbind.
   */
  public View ivTopBackView;
  public View ivTopRightIconView;
  public View tvHelloLayoutView;
  public View tvJiesuoView;
  public View tvCardVoiceTimeView;
  public View tvBaomingCardView;
  public View btnYidongLayoutView;
  public View ivLeftDefaultView;
  public View ivRightDefaultView;
  public View tvGiveRewardView;

  /**
   * source is the root that every id is searched under. target is final because each anonymous
   * listener captures it. All bindings run in order inside the constructor, so if a ViewFinder
   * call throws partway, every field after it stays unassigned.
   */
  public ChartActivity_ViewBinding(final ChartActivity target, View source) {
    this.target = target;
    // Scratch variable reused for each clickable view. It carries the located view from the
    // lookup, through the typed cast into the activity field, to the listener attachment.
    View view;
    // Clickable views take a two-step path. findRequiredView returns an untyped View, castView
    // narrows it for the field, and the untyped reference is kept for unbind. The description
    // string names both the field and the method, so a lookup message can point to both.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Clicks arrive through onSingleClick rather than onClick. Any filtering of repeated taps
    // happens inside DebouncedClickListener before this method is reached.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        // All ten listeners forward to the same onViewClicked and pass the clicked view, so the
        // activity has to tell the views apart itself, for example by their ids.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and types the view
    // in one call. No extra reference is kept here, so unbind only has to null the activity field.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon' and method 'onViewClicked'");
    target.ivTopRightIcon = ViewFinder.castView(view, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
    ivTopRightIconView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_hello_layout, "field 'tvHelloLayout' and method 'onViewClicked'");
    target.tvHelloLayout = ViewFinder.castView(view, R.id.tv_hello_layout, "field 'tvHelloLayout'", TextView.class);
    tvHelloLayoutView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_jiesuo, "field 'tvJiesuo' and method 'onViewClicked'");
    target.tvJiesuo = ViewFinder.castView(view, R.id.iv_jiesuo, "field 'tvJiesuo'", TextView.class);
    tvJiesuoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_card_voice_time, "field 'tvCardVoiceTime' and method 'onViewClicked'");
    // The class argument decides the type castView produces. If the layout switches this id to
    // another view class, change this argument and the activity field's type together.
    target.tvCardVoiceTime = ViewFinder.castView(view, R.id.tv_card_voice_time, "field 'tvCardVoiceTime'", RoundTextView.class);
    tvCardVoiceTimeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCardMytype = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_mytype, "field 'tvCardMytype'", TextView.class);
    target.tvCardLiketype = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_liketype, "field 'tvCardLiketype'", TextView.class);
    target.tvCardMakeskill = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_makeskill, "field 'tvCardMakeskill'", TextView.class);
    target.tvCardUsertime = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_usertime, "field 'tvCardUsertime'", TextView.class);
    target.tvCardAdress = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_adress, "field 'tvCardAdress'", TextView.class);
    target.tvCardTis = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_tis, "field 'tvCardTis'", TextView.class);
    target.llCardLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_card_layout, "field 'llCardLayout'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_baoming_card, "field 'tvBaomingCard' and method 'onViewClicked'");
    target.tvBaomingCard = ViewFinder.castView(view, R.id.tv_baoming_card, "field 'tvBaomingCard'", TextView.class);
    tvBaomingCardView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // GlideImageView and the other library view classes below are bound the same way as platform
    // views. Only the class argument differs.
    target.ivHeaderView = ViewFinder.findRequiredViewAsType(source, R.id.iv_header_view, "field 'ivHeaderView'", GlideImageView.class);
    target.llChartCardLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_chart_card_layout, "field 'llChartCardLayout'", LinearLayout.class);
    target.tvChartCardCreattime = ViewFinder.findRequiredViewAsType(source, R.id.tv_chart_card_creattime, "field 'tvChartCardCreattime'", TextView.class);
    // vChartCardBgV takes the result of findRequiredView directly, without a cast, so its field
    // holds the view only as a plain View.
    target.vChartCardBgV = ViewFinder.findRequiredView(source, R.id.v_chart_card_bg_v, "field 'vChartCardBgV'");
    view = ViewFinder.findRequiredView(source, R.id.btn_yidong_layout, "field 'btnYidongLayout' and method 'onViewClicked'");
    // Bound to the custom AttachButton class and also wired to onViewClicked, so its view is kept
    // in btnYidongLayoutView for unbind.
    target.btnYidongLayout = ViewFinder.castView(view, R.id.btn_yidong_layout, "field 'btnYidongLayout'", AttachButton.class);
    btnYidongLayoutView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSendFair = ViewFinder.findRequiredViewAsType(source, R.id.ll_send_fair, "field 'llSendFair'", LinearLayout.class);
    target.tvZhongfa = ViewFinder.findRequiredViewAsType(source, R.id.tv_zhongfa, "field 'tvZhongfa'", TextView.class);
    target.tvMessageFair = ViewFinder.findRequiredViewAsType(source, R.id.tv_message_fair, "field 'tvMessageFair'", TextView.class);
    target.tvQuchongzhi = ViewFinder.findRequiredViewAsType(source, R.id.tv_quchongzhi, "field 'tvQuchongzhi'", RoundTextView.class);
    target.llChongnengtiao = ViewFinder.findRequiredViewAsType(source, R.id.ll_chongnengtiao, "field 'llChongnengtiao'", RelativeLayout.class);
    target.ivChargeNum = ViewFinder.findRequiredViewAsType(source, R.id.iv_chargeNum, "field 'ivChargeNum'", ImageView.class);
    target.ivChongnengTag1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_chongneng_tag1, "field 'ivChongnengTag1'", ImageView.class);
    target.ivChongnengTag2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_chongneng_tag2, "field 'ivChongnengTag2'", ImageView.class);
    target.ivChongnengTag3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_chongneng_tag3, "field 'ivChongnengTag3'", ImageView.class);
    target.tvIsonline = ViewFinder.findRequiredViewAsType(source, R.id.tv_isonline, "field 'tvIsonline'", TextView.class);
    target.ivUserHeader = ViewFinder.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvGuanzhu = ViewFinder.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", RoundTextView.class);
    target.cvIsguanzhu = ViewFinder.findRequiredViewAsType(source, R.id.cv_isguanzhu, "field 'cvIsguanzhu'", CardView.class);
    target.tvUserNick = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.ivRenzheng = ViewFinder.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'ivRenzheng'", ImageView.class);
    target.ivShipingrenzheng = ViewFinder.findRequiredViewAsType(source, R.id.iv_shipingrenzheng, "field 'ivShipingrenzheng'", ImageView.class);
    target.tvBiaoqian = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", RoundTextView.class);
    target.tvBiaoqian2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian2, "field 'tvBiaoqian2'", RoundTextView.class);
    target.tvBiaoqian3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian3, "field 'tvBiaoqian3'", RoundTextView.class);
    target.tvDiaNumaa = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_numaa, "field 'tvDiaNumaa'", TextView.class);
    target.tvTisChart = ViewFinder.findRequiredViewAsType(source, R.id.tv_tis_chart, "field 'tvTisChart'", MyVerticalTextview.class);
    target.tvAdressaa = ViewFinder.findRequiredViewAsType(source, R.id.tv_adressaa, "field 'tvAdressaa'", RoundTextView.class);
    target.ivGoDaohang = ViewFinder.findRequiredViewAsType(source, R.id.iv_go_daohang, "field 'ivGoDaohang'", ImageView.class);
    target.llIsCarAnimor = ViewFinder.findRequiredViewAsType(source, R.id.ll_is_car_animor, "field 'llIsCarAnimor'", LinearLayout.class);
    // The field name and the id differ in text here, so searching the layout for this view needs
    // the id ll_other_car_layout, not the field name.
    target.ll_car_layout = ViewFinder.findRequiredViewAsType(source, R.id.ll_other_car_layout, "field 'll_car_layout'", LinearLayout.class);
    target.iv_car_icon = ViewFinder.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'iv_car_icon'", ImageView.class);
    target.tv_car_name = ViewFinder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.iv_animor_car_icon = ViewFinder.findRequiredViewAsType(source, R.id.iv_animor_car_icon, "field 'iv_animor_car_icon'", ImageView.class);
    target.tv_animor_car_name = ViewFinder.findRequiredViewAsType(source, R.id.tv_animor_car_name, "field 'tv_animor_car_name'", TextView.class);
    target.clTitleRoot = ViewFinder.findRequiredViewAsType(source, R.id.cl_title_root, "field 'clTitleRoot'", ConstraintLayout.class);
    target.ivAvatarLeft = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'", ShapeableImageView.class);
    target.ivAvatarRight = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'ivAvatarRight'", ShapeableImageView.class);
    target.clMatch = ViewFinder.findRequiredViewAsType(source, R.id.cl_match, "field 'clMatch'", ConstraintLayout.class);
    target.tvLeftTip = ViewFinder.findRequiredViewAsType(source, R.id.tv_left_tip, "field 'tvLeftTip'", TextView.class);
    target.tvRightTip = ViewFinder.findRequiredViewAsType(source, R.id.tv_right_tip, "field 'tvRightTip'", TextView.class);
    // ImageFilterView targets follow the same cast-and-listen path as the text and image views
    // above. The kept reference is the same object as the typed activity field.
    view = ViewFinder.findRequiredView(source, R.id.iv_left_default, "field 'ivLeftDefault' and method 'onViewClicked'");
    target.ivLeftDefault = ViewFinder.castView(view, R.id.iv_left_default, "field 'ivLeftDefault'", ImageFilterView.class);
    ivLeftDefaultView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_right_default, "field 'ivRightDefault' and method 'onViewClicked'");
    target.ivRightDefault = ViewFinder.castView(view, R.id.iv_right_default, "field 'ivRightDefault'", ImageFilterView.class);
    ivRightDefaultView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntegral = ViewFinder.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvTaskTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    target.tvTask = ViewFinder.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvTaskIntegral = ViewFinder.findRequiredViewAsType(source, R.id.tv_task_integral, "field 'tvTaskIntegral'", TextView.class);
    // Last of the ten clickable views. The clickable count must stay in step with the View fields
    // declared above and with the listener removals in unbind.
    view = ViewFinder.findRequiredView(source, R.id.tv_give_reward, "field 'tvGiveReward' and method 'onViewClicked'");
    target.tvGiveReward = ViewFinder.castView(view, R.id.tv_give_reward, "field 'tvGiveReward'", TextView.class);
    tvGiveRewardView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clTask = ViewFinder.findRequiredViewAsType(source, R.id.cl_task, "field 'clTask'", ConstraintLayout.class);
    target.tvAddress = ViewFinder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llLevel = ViewFinder.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.ivIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageFilterView.class);
    // Final binding. Once the constructor returns without throwing, every listed activity field is
    // set.
    target.tvLevel = ViewFinder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    ChartActivity target = this.target;
    // A second unbind finds target null and throws, so unbind must be called at most once per
    // binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so if a later step throws, the binding already counts
    // as released and a retry hits the guard above.
    this.target = null;

    // Nulling each activity field drops the activity's references to the views. Any activity code
    // that reads these fields after unbind gets null, so such code must check or run only while
    // bound.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivTopRightIcon = null;
    target.tvHelloLayout = null;
    target.tvJiesuo = null;
    target.tvCardVoiceTime = null;
    target.tvCardMytype = null;
    target.tvCardLiketype = null;
    target.tvCardMakeskill = null;
    target.tvCardUsertime = null;
    target.tvCardAdress = null;
    target.tvCardTis = null;
    target.llCardLayout = null;
    target.tvBaomingCard = null;
    target.ivHeaderView = null;
    target.llChartCardLayout = null;
    target.tvChartCardCreattime = null;
    target.vChartCardBgV = null;
    target.btnYidongLayout = null;
    target.llSendFair = null;
    target.tvZhongfa = null;
    target.tvMessageFair = null;
    target.tvQuchongzhi = null;
    target.llChongnengtiao = null;
    target.ivChargeNum = null;
    target.ivChongnengTag1 = null;
    target.ivChongnengTag2 = null;
    target.ivChongnengTag3 = null;
    target.tvIsonline = null;
    target.ivUserHeader = null;
    target.tvGuanzhu = null;
    target.cvIsguanzhu = null;
    target.tvUserNick = null;
    target.ivRenzheng = null;
    target.ivShipingrenzheng = null;
    target.tvBiaoqian = null;
    target.tvBiaoqian2 = null;
    target.tvBiaoqian3 = null;
    target.tvDiaNumaa = null;
    target.tvTisChart = null;
    target.tvAdressaa = null;
    target.ivGoDaohang = null;
    target.llIsCarAnimor = null;
    target.ll_car_layout = null;
    target.iv_car_icon = null;
    target.tv_car_name = null;
    target.iv_animor_car_icon = null;
    target.tv_animor_car_name = null;
    target.clTitleRoot = null;
    target.ivAvatarLeft = null;
    target.ivAvatarRight = null;
    target.clMatch = null;
    target.tvLeftTip = null;
    target.tvRightTip = null;
    target.ivLeftDefault = null;
    target.ivRightDefault = null;
    target.tvIntegral = null;
    target.tvTaskTime = null;
    target.tvTask = null;
    target.tvTaskIntegral = null;
    target.tvGiveReward = null;
    target.clTask = null;
    target.tvAddress = null;
    target.llLevel = null;
    target.ivIcon = null;
    target.tvLevel = null;

    // Each listener is an anonymous class that captures target, so clearing it removes the view's
    // path back to the activity. Only the ten kept views need this step, because no other view
    // received a listener.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightIconView.setOnClickListener(null);
    ivTopRightIconView = null;
    tvHelloLayoutView.setOnClickListener(null);
    tvHelloLayoutView = null;
    tvJiesuoView.setOnClickListener(null);
    tvJiesuoView = null;
    tvCardVoiceTimeView.setOnClickListener(null);
    tvCardVoiceTimeView = null;
    tvBaomingCardView.setOnClickListener(null);
    tvBaomingCardView = null;
    btnYidongLayoutView.setOnClickListener(null);
    btnYidongLayoutView = null;
    ivLeftDefaultView.setOnClickListener(null);
    ivLeftDefaultView = null;
    ivRightDefaultView.setOnClickListener(null);
    ivRightDefaultView = null;
    tvGiveRewardView.setOnClickListener(null);
    // After this point every reference field of this object is null, and the object cannot bind
    // another activity. A new binding needs a new instance.
    tvGiveRewardView = null;
  }
}

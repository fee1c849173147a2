/*
 * Fills the view fields of DynamicInfoActivity.ViewHolder from an inflated post layout. Each field
 * is looked up by its resource id under the given root view and is typed as the class its field
 * declares. The activity's bindDynamicView then drives these views to show one post's header,
 * body, media and footer. The holder is created once per inflated header view and cached in that
 * view's tag, so these lookups run once for each header view.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.sunfusheng.GlideImageView;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ViewFinder;

public class DynamicInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup searches only under source, the inflated item_dynamic_layout root. The quoted text
   * names the target field and is passed to each lookup as its description. The layout must
   * contain every id requested here.
   */
  public DynamicInfoActivity$ViewHolder_ViewBinding(DynamicInfoActivity.ViewHolder target, View source) {
    // Header views are civDyHeader for the avatar, tvName, tvDyTime, and the age and tag views.
    // bindDynamicView toggles the age and tag views by sex and by auth level.
    target.rlHeaderLineBg = ViewFinder.findRequiredViewAsType(source, R.id.rl_header_line_bg, "field 'rlHeaderLineBg'", RoundRelativeLayout.class);
    target.civDyHeader = ViewFinder.findRequiredViewAsType(source, R.id.civ_dy_header, "field 'civDyHeader'", GlideImageView.class);
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDyTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_dy_time, "field 'tvDyTime'", TextView.class);
    target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = ViewFinder.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.tvToChart = ViewFinder.findRequiredViewAsType(source, R.id.tv_to_chart, "field 'tvToChart'", TextView.class);
    target.tvDyContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_dy_content, "field 'tvDyContent'", TextView.class);
    // The two CardViews wrap the second and third picture slots. They are shown or hidden together
    // with givPic2 and givPic3, depending on whether image2 and image3 are set.
    target.cvCardLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.cv_card_layout2, "field 'cvCardLayout2'", CardView.class);
    target.cvCardLayout3 = ViewFinder.findRequiredViewAsType(source, R.id.cv_card_layout3, "field 'cvCardLayout3'", CardView.class);
    // These three labels overlay the picture slots. Each is visible only when its image's "IsMe"
    // flag equals 1.
    target.tvImageStata1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_image_stata1, "field 'tvImageStata1'", TextView.class);
    target.tvImageStata2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_image_stata2, "field 'tvImageStata2'", TextView.class);
    target.tvImageStata3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_image_stata3, "field 'tvImageStata3'", TextView.class);
    // gifView and givEgeIcon appear only in red-packet posts (trendsType 4). The animated view is
    // shown only when both isGet and redState equal 1. Otherwise the static icon is shown.
    target.gifView = ViewFinder.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
    target.givEgeIcon = ViewFinder.findRequiredViewAsType(source, R.id.giv_ege_icon, "field 'givEgeIcon'", GlideImageView.class);
    target.llEgeLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_ege_layout, "field 'llEgeLayout'", LinearLayout.class);
    // The views from here to llCardLayout make up the card block used by trendsType 3. This covers
    // the card image, the text tags, the card voice row and its duration.
    target.givCardIcon = ViewFinder.findRequiredViewAsType(source, R.id.giv_card_icon, "field 'givCardIcon'", GlideImageView.class);
    target.rtvMeType = ViewFinder.findRequiredViewAsType(source, R.id.rtv_me_type, "field 'rtvMeType'", RoundTextView.class);
    target.rtvLikeType = ViewFinder.findRequiredViewAsType(source, R.id.rtv_like_type, "field 'rtvLikeType'", RoundTextView.class);
    target.rtvJineng = ViewFinder.findRequiredViewAsType(source, R.id.rtv_jineng, "field 'rtvJineng'", RoundTextView.class);
    target.rtvTimeCard = ViewFinder.findRequiredViewAsType(source, R.id.rtv_time_card, "field 'rtvTimeCard'", RoundTextView.class);
    target.rtvAdress = ViewFinder.findRequiredViewAsType(source, R.id.rtv_adress, "field 'rtvAdress'", RoundTextView.class);
    // tvCardVoiceTime shows the card voice duration. A completion callback or a new bind resets it
    // to the full length.
    target.tvCardVoiceTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_voice_time, "field 'tvCardVoiceTime'", TextView.class);
    target.llYuyinLayouts = ViewFinder.findRequiredViewAsType(source, R.id.ll_yuyin_layouts, "field 'llYuyinLayouts'", LinearLayout.class);
    target.llCardLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_card_layout, "field 'llCardLayout'", LinearLayout.class);
    // The video block appears only when the post has a video URL of at least five characters.
    // givVideoPic then loads a frame taken from that URL.
    target.givVideoPic = ViewFinder.findRequiredViewAsType(source, R.id.giv_video_pic, "field 'givVideoPic'", GlideImageView.class);
    target.clDyVideoLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_dy_video_layout, "field 'clDyVideoLayout'", ConstraintLayout.class);
    // These are the first three picture slots and the more-pictures marker. llPicLayout shows the
    // whole row only when image1 is set.
    target.givPic1 = ViewFinder.findRequiredViewAsType(source, R.id.giv_pic1, "field 'givPic1'", GlideImageView.class);
    target.givPic2 = ViewFinder.findRequiredViewAsType(source, R.id.giv_pic2, "field 'givPic2'", GlideImageView.class);
    target.givPic3 = ViewFinder.findRequiredViewAsType(source, R.id.giv_pic3, "field 'givPic3'", GlideImageView.class);
    target.tvMorePic = ViewFinder.findRequiredViewAsType(source, R.id.tv_more_pic, "field 'tvMorePic'", RoundTextView.class);
    target.llPicLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_pic_layout, "field 'llPicLayout'", LinearLayout.class);
    // The voice block for ordinary posts. Tapping clVoiceLayout toggles playback, and tvVoiceTime
    // shows the countdown.
    target.tvVoiceTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.clVoiceLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_voice_layout, "field 'clVoiceLayout'", ConstraintLayout.class);
    // tvAdress shows the post's site, and it is hidden for card posts. tvVipStataDy is filled by
    // FormatUtils.bindVipIcon.
    target.tvAdress = ViewFinder.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvVipStataDy = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_stata_dy, "field 'tvVipStataDy'", TextView.class);
    target.tvShanchu = ViewFinder.findRequiredViewAsType(source, R.id.tv_shanchu, "field 'tvShanchu'", TextView.class);
    // ivBowseIcon gets a fixed image, and tvBrowseNum shows the post's coin count, not a view
    // count.
    target.ivBowseIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_bowse_icon, "field 'ivBowseIcon'", ImageView.class);
    target.ivCardPlayIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_card_play_icon, "field 'ivCardPlayIcon'", ImageView.class);
    target.ivPlayIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    target.tvBrowseNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    // tvBaoming is the enroll button on card posts. It is hidden on the user's own card, and its
    // text and background follow isEnroll.
    target.tvBaoming = ViewFinder.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    target.tvCardNumUser = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_num_user, "field 'tvCardNumUser'", TextView.class);
    target.llDashangLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_dashang_layout, "field 'llDashangLayout'", LinearLayout.class);
    // Footer like controls are llDianzan and ivLikeIcon, whose image follows the post's action
    // value. tvLikeNum shows laudCount, and tvNoNum shows the comment count.
    target.ivLikeIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.tvLikeNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.llDianzan = ViewFinder.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    target.ivNoIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_no_icon, "field 'ivNoIcon'", ImageView.class);
    target.tvNoNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_no_num, "field 'tvNoNum'", TextView.class);
    target.llDiancai = ViewFinder.findRequiredViewAsType(source, R.id.ll_diancai, "field 'llDiancai'", LinearLayout.class);
    // tvMoreText is always hidden by bindDynamicView. tvPinglunNum shows the comment total or a
    // "no comments" text.
    target.tvMoreText = ViewFinder.findRequiredViewAsType(source, R.id.tv_more_text, "field 'tvMoreText'", TextView.class);
    target.tvPinglunNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
    target.tvUserTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
  }

    // The owner drops the Unbinder that ButterKnife.bind returns, so nothing calls this.
    @Override
    public void unbind() {
    }
}

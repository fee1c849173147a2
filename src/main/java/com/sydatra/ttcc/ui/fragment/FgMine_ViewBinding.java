/*
 * Binds FgMine's screen to its fields: the constructor looks up each view by resource id in the
 * inflated root view, stores it in the matching fragment field, and gives every clickable view a
 * DebouncedClickListener that hands the tapped view to FgMine.onViewClicked. Because one handler
 * serves all of these views, it receives the view itself so it can tell them apart. The clickable
 * views are also kept in this object's own fields, which unbind later uses to detach their
 * listeners after clearing the fragment's fields. The constructor must run after the layout
 * exists, and unbind may run only once per binding.
 */
package com.sydatra.ttcc.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class FgMine_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, and a null value is how a
     * repeated unbind call is detected.
     */
    public FgMine target;

    /**
     * Kept only so unbind can remove the click listener from the top-right icon; the fragment's
     * own ivTopRight field is cleared separately.
     */
    public View topRightIconView;

    public View mineVipView;

    /**
     * Each of these holds a clickable view as a plain View, for the same listener removal in
     * unbind.
     */
    public View mineRenzhengView, mineCardView,
            mineMoneyView, vidoTagView, dynamicListView, activityListView, giftListView, myContactView;
    /**
     * albumView and moreInfoView have no matching fragment field, so these references are the only
     * place the binding keeps them.
     */
    public View groupListView, mineVipBannerView, albumView, moreInfoView;


    /**
     * source is the root of the inflated layout, and every lookup below searches within it; target
     * is captured by each anonymous listener, which is why it is declared final.
     */
    public FgMine_ViewBinding(final FgMine target, View source) {
        this.target = target;
        View view;
        target.ivTopBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Clickable views follow one pattern: find the view once as a plain View, cast that same
        // instance to its widget type for the fragment field, keep the plain reference here, then
        // attach the listener. Adding a new clickable view needs all four steps plus matching
        // lines in unbind.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_right_icon, "field 'ivTopRight' and method 'onViewClicked'");
        target.ivTopRight = ViewFinder.castView(view, R.id.iv_top_right_icon, "field 'ivTopRight'", ImageView.class);
        topRightIconView = view;
        // Clicks arrive through onSingleClick rather than onClick and are passed on unchanged;
        // every clickable view in this constructor shares FgMine.onViewClicked(View) as its
        // handler.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vTitleLine is looked up without a type, so the fragment field receives a plain View.
        target.vTitleLine = ViewFinder.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
        target.givUserHeader = ViewFinder.findRequiredViewAsType(source, R.id.giv_user_header, "field 'givUserHeader'", ImageFilterView.class);
        target.tvNick = ViewFinder.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvUserId = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_mine_vip, "field 'llMineVip' and method 'onViewClicked'");
        target.llMineVip = ViewFinder.castView(view, R.id.ll_mine_vip, "field 'llMineVip'", LinearLayout.class);
        mineVipView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_mine_renzheng, "field 'llMineRenzheng' and method 'onViewClicked'");
        target.llMineRenzheng = ViewFinder.castView(view, R.id.ll_mine_renzheng, "field 'llMineRenzheng'", LinearLayout.class);
        mineRenzhengView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_mine_card, "field 'llMineCard' and method 'onViewClicked'");
        target.llMineCard = ViewFinder.castView(view, R.id.ll_mine_card, "field 'llMineCard'", LinearLayout.class);
        mineCardView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_mine_money, "field 'llMineMoney' and method 'onViewClicked'");
        target.llMineMoney = ViewFinder.castView(view, R.id.ll_mine_money, "field 'llMineMoney'", LinearLayout.class);
        mineMoneyView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVoideMore = ViewFinder.findRequiredViewAsType(source, R.id.tv_voide_more, "field 'tvVoideMore'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.rl_vido_tag, "field 'rlVidoTag' and method 'onViewClicked'");
        target.rlVidoTag = ViewFinder.castView(view, R.id.rl_vido_tag, "field 'rlVidoTag'", RoundRelativeLayout.class);
        vidoTagView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMydynameicCunt = ViewFinder.findRequiredViewAsType(source, R.id.tv_mydynameic_cunt, "field 'tvMydynameicCunt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_dynamic_list, "field 'clDynamicList' and method 'onViewClicked'");
        target.clDynamicList = ViewFinder.castView(view, R.id.cl_dynamic_list, "field 'clDynamicList'", ConstraintLayout.class);
        dynamicListView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMyactivityCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_myactivity_count, "field 'tvMyactivityCount'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_activity_list, "field 'clActivityList' and method 'onViewClicked'");
        target.clActivityList = ViewFinder.castView(view, R.id.cl_activity_list, "field 'clActivityList'", ConstraintLayout.class);
        activityListView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDiamandNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_gift_list, "field 'clGiftList' and method 'onViewClicked'");
        target.clGiftList = ViewFinder.castView(view, R.id.cl_gift_list, "field 'clGiftList'", ConstraintLayout.class);
        giftListView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_group_list, "field 'clGroupList' and method 'onViewClicked'");
        target.clGroupList = ViewFinder.castView(view, R.id.cl_group_list, "field 'clGroupList'", ConstraintLayout.class);
        groupListView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The video preview views below are stored in fields but get no listener here, so taps on
        // them never reach onViewClicked.
        target.ivVideoIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon1, "field 'ivVideoIcon1'", GlideImageView.class);
        target.tvVideo1Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video1_tag, "field 'tvVideo1Tag'", RoundTextView.class);
        target.ivVideoIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon2, "field 'ivVideoIcon2'", GlideImageView.class);
        target.tvVideo2Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video2_tag, "field 'tvVideo2Tag'", RoundTextView.class);
        target.rrlVideoLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout2, "field 'rrlVideoLayout2'", RoundRelativeLayout.class);
        target.tvVideoTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvVipStata = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_stata, "field 'tvVipStata'", TextView.class);
        target.ivVideoIcon3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon3, "field 'ivVideoIcon3'", GlideImageView.class);
        target.tvVideo3Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video3_tag, "field 'tvVideo3Tag'", RoundTextView.class);
        target.rrlVideoLayout3 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout3, "field 'rrlVideoLayout3'", RoundRelativeLayout.class);
        target.clVideoLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_video_layout, "field 'clVideoLayout'", ConstraintLayout.class);
        target.ivPlayIconVideo = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon_video, "field 'ivPlayIconVideo'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_my_contact, "field 'clMyContact' and method 'onViewClicked'");
        target.clMyContact = ViewFinder.castView(view, R.id.cl_my_contact, "field 'clMyContact'", ConstraintLayout.class);
        myContactView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The VIP banner is both a typed GlideImageView field and a click source.
        view = ViewFinder.findRequiredView(source, R.id.giv_mine_vip_banner, "field 'givMineVipBanner' and method 'onViewClicked'");
        target.givMineVipBanner = ViewFinder.castView(view, R.id.giv_mine_vip_banner, "field 'givMineVipBanner'", GlideImageView.class);
        mineVipBannerView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The field name and the resource id differ here: ll_car_layout is bound to
        // R.id.ll_other_car_layout, so renaming that id in the layout means editing this line, not
        // one named after the field.
        target.ll_car_layout = ViewFinder.findRequiredViewAsType(source, R.id.ll_other_car_layout, "field 'll_car_layout'", LinearLayout.class);
        target.iv_car_icon = ViewFinder.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'iv_car_icon'", ImageView.class);
        target.tv_car_name = ViewFinder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
        // Likewise clRoot is bound to R.id.cl_title_root rather than to an id named after the
        // field.
        target.clRoot = ViewFinder.findRequiredViewAsType(source, R.id.cl_title_root, "field 'clRoot'", ConstraintLayout.class);
        target.rvAlbum = ViewFinder.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);


        // These profile views are plain fields with no click handling.
        target.tvSign = ViewFinder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.llGender = ViewFinder.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        target.ivGender = ViewFinder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvAttrMine = ViewFinder.findRequiredViewAsType(source, R.id.tv_attr_mine, "field 'tvAttrMine'", TextView.class);

        // cl_album and tv_more_info are looked up only to receive a listener; no fragment field
        // points at them, so unbind just removes their listeners and clears these references.
        view = ViewFinder.findRequiredView(source, R.id.cl_album, "method 'onViewClicked'");
        albumView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_more_info, "method 'onViewClicked'");
        moreInfoView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

  /**
   * Releases the binding: it clears the fragment's view fields and then detaches every listener
   * attached in the constructor, after which the fragment holds no views from this layout.
   */
  @Override
  public void unbind() {
    FgMine target = this.target;
    // The local copy is taken and the field nulled before any clearing, so a second call fails at
    // once with IllegalStateException instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must be added to this
    // list too, or the fragment keeps the old view.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivTopRight = null;
    target.vTitleLine = null;
    target.givUserHeader = null;
    target.tvNick = null;
    target.tvUserId = null;
    target.llMineVip = null;
    target.llMineRenzheng = null;
    target.llMineCard = null;
    target.llMineMoney = null;
    target.tvVoideMore = null;
    target.rlVidoTag = null;
    target.tvMydynameicCunt = null;
    target.clDynamicList = null;
    target.tvMyactivityCount = null;
    target.clActivityList = null;
    target.tvDiamandNum = null;
    target.clGiftList = null;
    target.clGroupList = null;
    target.ivVideoIcon1 = null;
    target.tvVideo1Tag = null;
    target.ivVideoIcon2 = null;
    target.tvVideo2Tag = null;
    target.rrlVideoLayout2 = null;
    target.tvVideoTitle = null;
    target.tvVipStata = null;
    target.ivVideoIcon3 = null;
    target.tvVideo3Tag = null;
    target.rrlVideoLayout3 = null;
    target.clVideoLayout = null;
    target.ivPlayIconVideo = null;
    target.clMyContact = null;
    target.givMineVipBanner = null;
    target.refreshLayout = null;
    target.ll_car_layout = null;
    target.iv_car_icon = null;
    target.tv_car_name = null;
    target.clRoot = null;
    target.rvAlbum = null;
    target.tvSign = null;
    target.llGender = null;
    target.ivGender = null;
    target.tvAge = null;
    target.tvAttrMine = null;

    // Removing the listeners matters because each anonymous listener holds the fragment through
    // the captured target, so a view that outlived the binding would otherwise keep the fragment
    // reachable. Each reference here was set in the constructor, so none is null when unbind runs
    // the first time.
    topRightIconView.setOnClickListener(null);
    topRightIconView = null;
    mineVipView.setOnClickListener(null);
    mineVipView = null;
    mineRenzhengView.setOnClickListener(null);
    mineRenzhengView = null;
    mineCardView.setOnClickListener(null);
    mineCardView = null;
    mineMoneyView.setOnClickListener(null);
    mineMoneyView = null;
    vidoTagView.setOnClickListener(null);
    vidoTagView = null;
    dynamicListView.setOnClickListener(null);
    dynamicListView = null;
    activityListView.setOnClickListener(null);
    activityListView = null;
    giftListView.setOnClickListener(null);
    giftListView = null;
    myContactView.setOnClickListener(null);
    myContactView = null;
    groupListView.setOnClickListener(null);
    groupListView = null;
    mineVipBannerView.setOnClickListener(null);
    mineVipBannerView = null;
    // The last two entries cover the listener-only views that have no fragment field.
    albumView.setOnClickListener(null);
    albumView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}

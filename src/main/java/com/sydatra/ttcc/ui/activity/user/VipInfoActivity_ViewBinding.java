/*
 * Wires a VipInfoActivity to its layout. The constructor looks up each view by resource id under
 * the given source view and stores it in the matching field on the activity. For nine of those
 * views it also installs a click listener that forwards to the activity's single onViewClicked
 * method, and keeps the view in this object's own field. unbind must then run at most once: it
 * clears every activity field set here, removes the nine listeners, and throws
 * IllegalStateException on a second call.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.moos.library.HorizontalProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * Holds on to the activity only between construction and unbind, and a null target is the marker
 * that the bindings are already cleared.
 */
public class VipInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind, which is how a repeated unbind is
     * detected.
     */
    public VipInfoActivity target;

    /**
     * Each view-prefixed field keeps a clickable view apart from the activity's own field, because
     * unbind nulls the activity fields before it detaches listeners and so needs a reference of
     * its own to reach the view.
     */
    public View viewIvTopBack;

    public View viewTvTopRight;

    public View viewTvJifenWhy;

    public View viewTvOpenSuperVip;

    public View viewTvPrice2;

    public View viewTvPrice30;

    public View viewTvPrice90;

    public View viewTv1;

    public View viewTvLookVipTequan;

    /**
     * Binds in a fixed order, and every lookup is a required one. Wrapped views such as
     * GlideImageView, CardView, HorizontalProgressView and SmartRefreshLayout are requested as
     * their concrete classes, so the activity fields get those types directly.
     */
    public VipInfoActivity_ViewBinding(final VipInfoActivity target, View source) {
        this.target = target;

        // Reused scratch variable. Each clickable id is fetched once as a plain View, then cast
        // into the activity field, stored in the binding field and given a listener, so all three
        // refer to the same object.
        View view;
        // The description string records that this id feeds both the ivTopBack field and
        // onViewClicked. Only lookups that also get a listener name the method.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // The anonymous listener captures the final target parameter, so the view keeps a
        // reference to the activity until unbind removes the listener. Clicks arrive through
        // onSingleClick, the hook declared by the DebouncedClickListener base, not through onClick
        // directly.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Every clickable view forwards here with itself as the argument, so any
                // per-button behaviour has to come from onViewClicked inspecting v, for example
                // its id against R.id.iv_top_back or R.id.tv_price30.
                target.onViewClicked(v);
            }
        });
        // Display-only views are fetched and cast in one call and get neither a binding field nor
        // a listener.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        viewTvTopRight = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHeader = ViewFinder.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", GlideImageView.class);
        target.cdHeaderLayout = ViewFinder.findRequiredViewAsType(source, R.id.cd_header_layout, "field 'cdHeaderLayout'", CardView.class);
        target.tvUsername = ViewFinder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvVipLv = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_lv, "field 'tvVipLv'", TextView.class);
        target.tvVipTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_jifen_why, "field 'tvJifenWhy' and method 'onViewClicked'");
        target.tvJifenWhy = ViewFinder.castView(view, R.id.tv_jifen_why, "field 'tvJifenWhy'", TextView.class);
        viewTvJifenWhy = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJifen = ViewFinder.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.progressViewHorizontal = ViewFinder.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressViewHorizontal'", HorizontalProgressView.class);
        target.tvVipStart = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_start, "field 'tvVipStart'", TextView.class);
        target.tvVipEnd = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'tvVipEnd'", TextView.class);
        target.tvSuperVipPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_price, "field 'tvSuperVipPrice'", TextView.class);
        target.tvSuperVipDanjia = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_danjia, "field 'tvSuperVipDanjia'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_open_super_vip, "field 'tvOpenSuperVip' and method 'onViewClicked'");
        target.tvOpenSuperVip = ViewFinder.castView(view, R.id.tv_open_super_vip, "field 'tvOpenSuperVip'", TextView.class);
        viewTvOpenSuperVip = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDay2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
        target.tvDay2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
        // The three price views tv_price2, tv_price30 and tv_price90 share the same handler as the
        // other buttons. The day, tag and Dia views beside them stay non-clickable.
        view = ViewFinder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
        target.tvPrice2 = ViewFinder.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        viewTvPrice2 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDay30 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
        target.tvDay30 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
        target.tvPrice30 = ViewFinder.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
        viewTvPrice30 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDay90 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day90, "field 'ivDay90'", ImageView.class);
        target.tvMonth3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
        target.tvDay90 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day90, "field 'tvDay90'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_price90, "field 'tvPrice90' and method 'onViewClicked'");
        target.tvPrice90 = ViewFinder.castView(view, R.id.tv_price90, "field 'tvPrice90'", TextView.class);
        viewTvPrice90 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv0 is bound as display only, while tv1 next to it is clickable and gets a binding
        // field.
        target.tv0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = ViewFinder.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        viewTv1 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan' and method 'onViewClicked'");
        target.tvLookVipTequan = ViewFinder.castView(view, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan'", TextView.class);
        viewTvLookVipTequan = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivVipTequanImg = ViewFinder.findRequiredViewAsType(source, R.id.iv_vip_tequan_img, "field 'ivVipTequanImg'", GlideImageView.class);
        target.llNomorVipLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_nomor_vip_layout, "field 'llNomorVipLayout'", LinearLayout.class);
        // Bound without any listener here, so any refresh handling has to be attached by the
        // activity itself.
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv2dayTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_2day_tag, "field 'tv2dayTag'", TextView.class);
        target.tv30dayTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_30day_tag, "field 'tv30dayTag'", TextView.class);
        target.tvPrice2Dia = ViewFinder.findRequiredViewAsType(source, R.id.tv_price2_dia, "field 'tvPrice2Dia'", TextView.class);
        target.tvPrice30Dia = ViewFinder.findRequiredViewAsType(source, R.id.tv_price30_dia, "field 'tvPrice30Dia'", TextView.class);
        target.tvPrice90Dia = ViewFinder.findRequiredViewAsType(source, R.id.tv_price90_dia, "field 'tvPrice90Dia'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and then nulling this.target before anything else makes a
        // second call throw instead of running the clears again.
        VipInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 37 activity fields assigned in the constructor, so the activity no longer
        // holds the views. Adding a binding above means adding its reset here as well.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivHeader = null;
        target.cdHeaderLayout = null;
        target.tvUsername = null;
        target.tvVipLv = null;
        target.tvVipTime = null;
        target.tvJifenWhy = null;
        target.tvJifen = null;
        target.progressViewHorizontal = null;
        target.tvVipStart = null;
        target.tvVipEnd = null;
        target.tvSuperVipPrice = null;
        target.tvSuperVipDanjia = null;
        target.tvOpenSuperVip = null;
        target.ivDay2 = null;
        target.tvDay2 = null;
        target.tvPrice2 = null;
        target.ivDay30 = null;
        target.tvDay30 = null;
        target.tvPrice30 = null;
        target.ivDay90 = null;
        target.tvMonth3 = null;
        target.tvDay90 = null;
        target.tvPrice90 = null;
        target.tv0 = null;
        target.tv1 = null;
        target.tvLookVipTequan = null;
        target.ivVipTequanImg = null;
        target.llNomorVipLayout = null;
        target.refreshLayout = null;
        target.tv2dayTag = null;
        target.tv30dayTag = null;
        target.tvPrice2Dia = null;
        target.tvPrice30Dia = null;
        target.tvPrice90Dia = null;

        // Detaching each listener drops the view's captured reference to the activity. Nulling the
        // binding field afterwards stops this object from holding the view. These nine pairs match
        // the nine listeners installed in the constructor.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewTvTopRight.setOnClickListener(null);
        viewTvTopRight = null;
        viewTvJifenWhy.setOnClickListener(null);
        viewTvJifenWhy = null;
        viewTvOpenSuperVip.setOnClickListener(null);
        viewTvOpenSuperVip = null;
        viewTvPrice2.setOnClickListener(null);
        viewTvPrice2 = null;
        viewTvPrice30.setOnClickListener(null);
        viewTvPrice30 = null;
        viewTvPrice90.setOnClickListener(null);
        viewTvPrice90 = null;
        viewTv1.setOnClickListener(null);
        viewTv1 = null;
        // Each pair touches only its own view, so the order of these detaches does not matter.
        // tvLookVipTequan simply comes last, as it does in the constructor.
        viewTvLookVipTequan.setOnClickListener(null);
        viewTvLookVipTequan = null;
    }
}

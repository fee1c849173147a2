/*
 * Binds OtherInfoActivity2's view fields to their layout ids and forwards clicks from seven views
 * to the activity's onViewClicked(View). Views that only display content are found and cast in one
 * step with findRequiredViewAsType. Clickable views are found with findRequiredView, cast with
 * castView when the activity has a field for them, and also kept in this class's own fields.
 * unbind uses those own fields to remove the listeners after clearing the target's fields, and it
 * refuses to run twice because the target reference is cleared first.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.view.NoScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class OtherInfoActivity2_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, and later calls on unbind throw.
     */
    public OtherInfoActivity2 target;

    /**
     * Each of these seven fields holds a view with a click listener, kept only so that unbind can
     * detach that listener.
     */
    public View ivFollowView;
    public View ivMoreView;
    public View llSayHelloView;
    public View llCheckWxView;
    public View llCheckChartView;
    public View ivBackView;
    public View cvDynamicView;

    /**
     * Runs all lookups against source, assigning fields in layout order and attaching a click
     * listener right after each clickable view is found.
     */
    public OtherInfoActivity2_ViewBinding(final OtherInfoActivity2 target, View source) {
        this.target = target;

        // Reused for each clickable view between its lookup and its listener setup, so each
        // listener is attached to the view found just before it.
        View view;
        // Display-only views are found and cast in one step and get no listener.
        target.scrollView = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NoScrollView.class);
        target.refreshLayout = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvOtherinfoTitle = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_otherinfo_title, "field 'tvOtherinfoTitle'", TextView.class);
        // For clickable views, the plain lookup result is cast into the typed field and the same
        // view is also kept untyped in this class for unbind.
        view = unnamed.ViewFinder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
        target.ivFollow = unnamed.ViewFinder.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        ivFollowView = view;
        // Each listener's onSingleClick forwards the clicked view, so onViewClicked(View) has to
        // tell the seven sources apart by view id.
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = unnamed.ViewFinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = unnamed.ViewFinder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clTitleLayout = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.cl_title_layout, "field 'clTitleLayout'", ConstraintLayout.class);
        // btn_look_group is stored as a field but gets no click listener here.
        target.btnLookGroup = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.btn_look_group, "field 'btnLookGroup'", Button.class);
        view = unnamed.ViewFinder.findRequiredView(source, R.id.ll_say_hello, "field 'llSayHello' and method 'onViewClicked'");
        target.llSayHello = unnamed.ViewFinder.castView(view, R.id.ll_say_hello, "field 'llSayHello'", LinearLayout.class);
        llSayHelloView = view;
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = unnamed.ViewFinder.findRequiredView(source, R.id.ll_check_wx, "field 'llCheckWx' and method 'onViewClicked'");
        target.llCheckWx = unnamed.ViewFinder.castView(view, R.id.ll_check_wx, "field 'llCheckWx'", LinearLayout.class);
        llCheckWxView = view;
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAddFriendIcon = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.iv_add_friend_icon, "field 'ivAddFriendIcon'", ImageView.class);
        view = unnamed.ViewFinder.findRequiredView(source, R.id.ll_check_chart, "field 'llCheckChart' and method 'onViewClicked'");
        target.llCheckChart = unnamed.ViewFinder.castView(view, R.id.ll_check_chart, "field 'llCheckChart'", LinearLayout.class);
        llCheckChartView = view;
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOtherTag = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.ll_other_tag, "field 'llOtherTag'", LinearLayout.class);
        // The back icon goes through the same onViewClicked(View) entry point as the other
        // clickable views; there is no separate handler for it.
        view = unnamed.ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = unnamed.ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // v_top_title_tag is bound as a plain View, without a typed lookup or a cast.
        target.vTopTitleTag = unnamed.ViewFinder.findRequiredView(source, R.id.v_top_title_tag, "field 'vTopTitleTag'");
        target.llLevel = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
        target.ivIcon = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageFilterView.class);
        target.tvLevel = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.homeBanner = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.tvName2 = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.ivGender = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvAge = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvOnline = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.tvDistance = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // iv_real is bound as a TextView, so the layout must hold a TextView at this id for the
        // cast to succeed.
        target.ivReal = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.iv_real, "field 'ivReal'", TextView.class);
        target.tvId = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.ivCarIcon = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
        target.tvCarName = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvJob = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvHobby = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
        target.tvAppointment = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        target.tvDeclaration = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tvDeclaration'", TextView.class);
        target.llOtherCarLayout = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.ll_other_car_layout, "field 'llOtherCarLayout'", LinearLayout.class);
        target.tvLabelTitle = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
        target.tvLabel = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.rvInfo = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
        target.llGender = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        target.spaceOption = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.space_option, "field 'spaceOption'", Space.class);
        // cv_dynamic has no field in the activity; only its listener is set up, and the view is
        // kept in cvDynamicView for unbind.
        view = unnamed.ViewFinder.findRequiredView(source, R.id.cv_dynamic, "method 'onViewClicked'");
        cvDynamicView = view;
        view.setOnClickListener(new unnamed.DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local first because this.target is set to null before the target's fields
        // are cleared.
        OtherInfoActivity2 target = this.target;
        // This guard is why unbind can run only once per binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Every target field set in the constructor is set back to null here, including the
        // display-only ones; cv_dynamic has none.
        target.scrollView = null;
        target.refreshLayout = null;
        target.tvOtherinfoTitle = null;
        target.ivFollow = null;
        target.ivMore = null;
        target.clTitleLayout = null;
        target.btnLookGroup = null;
        target.llSayHello = null;
        target.llCheckWx = null;
        target.ivAddFriendIcon = null;
        target.llCheckChart = null;
        target.llOtherTag = null;
        target.ivBack = null;
        target.vTopTitleTag = null;
        target.llLevel = null;
        target.ivIcon = null;
        target.tvLevel = null;
        target.homeBanner = null;
        target.tvName2 = null;
        target.ivGender = null;
        target.tvAge = null;
        target.tvOnline = null;
        target.tvDistance = null;
        target.ivReal = null;
        target.tvId = null;
        target.ivCarIcon = null;
        target.tvCarName = null;
        target.tvJob = null;
        target.tvHobby = null;
        target.tvAppointment = null;
        target.tvDeclaration = null;
        target.llOtherCarLayout = null;
        target.tvLabelTitle = null;
        target.tvLabel = null;
        target.rvInfo = null;
        target.llGender = null;
        target.spaceOption = null;

        // Each of the seven listener views gets its listener removed and its reference dropped, in
        // the same order they were bound.
        ivFollowView.setOnClickListener(null);
        ivFollowView = null;

        ivMoreView.setOnClickListener(null);
        ivMoreView = null;

        llSayHelloView.setOnClickListener(null);
        llSayHelloView = null;

        llCheckWxView.setOnClickListener(null);
        llCheckWxView = null;

        llCheckChartView.setOnClickListener(null);
        llCheckChartView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        // cv_dynamic is cleared last, matching its position as the last view bound in the
        // constructor.
        cvDynamicView.setOnClickListener(null);
        cvDynamicView = null;


    }
}

/*
 * Connects SettingActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view in source, casts it into the matching field on target, and for
 * clickable rows keeps the view in a field of its own and attaches a DebouncedClickListener whose
 * onSingleClick forwards to target.onViewClicked. unbind reverses this: it nulls the activity's
 * fields, detaches every listener it set and drops the kept views. It can run once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    public SettingActivity target;

    /**
     * Views kept only so unbind can remove their click listeners; the title, cache size and switch
     * views are never clicked here and get no entry.
     */
    public View ivTopBackView;
    public View tvTopRightView;
    public View clMessageView;
    public View clProposalView;
    public View clAboutView;
    public View clModifyPwdView;
    public View clCancelPhoneView;
    public View clClearView;
    public View llLoginoutView;
    public View llMeiyanView;
    public View clVipView;

    /**
     * Each lookup is given a description naming the field and/or method that needs the view, so a
     * failed lookup can say which binding it belongs to.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found once as a plain View and then cast for the field, so one
        // object serves both the activity field and the listener.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title needs no click handler, so it is fetched straight as a TextView and no View
        // reference is kept.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        tvTopRightView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_message, "field 'clMessage' and method 'onViewClicked'");
        target.clMessage = ViewFinder.castView(view, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
        clMessageView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_proposal, "field 'clProposal' and method 'onViewClicked'");
        target.clProposal = ViewFinder.castView(view, R.id.cl_proposal, "field 'clProposal'", ConstraintLayout.class);
        clProposalView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
        target.clAbout = ViewFinder.castView(view, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
        clAboutView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_modify_pwd, "field 'clModifyPwd' and method 'onViewClicked'");
        target.clModifyPwd = ViewFinder.castView(view, R.id.cl_modify_pwd, "field 'clModifyPwd'", ConstraintLayout.class);
        clModifyPwdView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_cancel_phone, "field 'clCancelPhone' and method 'onViewClicked'");
        target.clCancelPhone = ViewFinder.castView(view, R.id.cl_cancel_phone, "field 'clCancelPhone'", ConstraintLayout.class);
        clCancelPhoneView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the title, the cache size label is display only and has no listener or kept
        // reference.
        target.tvCachSize = ViewFinder.findRequiredViewAsType(source, R.id.tv_cach_size, "field 'tvCachSize'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_clear, "field 'clClear' and method 'onViewClicked'");
        target.clClear = ViewFinder.castView(view, R.id.cl_clear, "field 'clClear'", ConstraintLayout.class);
        clClearView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_loginout, "field 'llLoginout' and method 'onViewClicked'");
        target.llLoginout = ViewFinder.castView(view, R.id.ll_loginout, "field 'llLoginout'", LinearLayout.class);
        llLoginoutView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The switch gets no listener here; SettingActivity sets its checked listener itself in
        // initView.
        target.switchBtnTuisong = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_tuisong, "field 'switchBtnTuisong'", Switch.class);
        // ll_meiyan and cl_vip have no field on the activity, only the click handler, so the kept
        // View is the only reference to them; initView later hides ll_meiyan but its listener
        // stays attached.
        view = ViewFinder.findRequiredView(source, R.id.ll_meiyan, "method 'onViewClicked'");
        llMeiyanView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_vip, "method 'onViewClicked'");
        clVipView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Checking and then clearing target first makes a repeated unbind fail before touching any
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these releases the views from the activity; onLoginResult checks tvCachSize for
        // exactly this state before doing anything.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.clMessage = null;
        target.clProposal = null;
        target.clAbout = null;
        target.clModifyPwd = null;
        target.clCancelPhone = null;
        target.tvCachSize = null;
        target.clClear = null;
        target.llLoginout = null;
        target.switchBtnTuisong = null;

        // Listeners are detached before the references are dropped, since afterwards there is no
        // handle left to reach those views; ll_meiyan and cl_vip were never set on the activity,
        // so only their kept Views are cleared.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvTopRightView.setOnClickListener(null);
        tvTopRightView = null;
        clMessageView.setOnClickListener(null);
        clMessageView = null;
        clProposalView.setOnClickListener(null);
        clProposalView = null;
        clAboutView.setOnClickListener(null);
        clAboutView = null;
        clModifyPwdView.setOnClickListener(null);
        clModifyPwdView = null;
        clCancelPhoneView.setOnClickListener(null);
        clCancelPhoneView = null;
        clClearView.setOnClickListener(null);
        clClearView = null;
        llLoginoutView.setOnClickListener(null);
        llLoginoutView = null;
        llMeiyanView.setOnClickListener(null);
        llMeiyanView = null;
        clVipView.setOnClickListener(null);
        clVipView = null;
    }
}

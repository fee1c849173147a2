/*
 * Binds the views of the main woman-profile editing screen to fields of an EditeInfoWomanActivity
 * and sends taps on thirteen views to its single onViewClicked method. The constructor looks up
 * each id under source and stores typed references on the activity. For each clickable id it also
 * keeps the raw View here and attaches a DebouncedClickListener that forwards the tapped view.
 * unbind clears the twenty activity fields, then detaches every listener and drops the binding's
 * own view references; it can run only once, because a null target marks the binding as already
 * cleared.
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
 * Implements Unbinder so one unbind call releases everything the constructor attached.
 */
public class EditeInfoWomanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null is the already-cleared marker
     * checked there.
     */
    public EditeInfoWomanActivity target;

    /**
     * Raw references to the thirteen clicked views. They are kept so unbind can remove listeners,
     * including on the eight ids, such as cl_basic and tv_save, that have no activity field.
     */
    public View viewIvTopBack;
    public View viewClName;
    public View viewClAge;
    public View viewLlUserQianming;
    public View viewIvRealVideo;
    public View viewClBasic;
    public View viewTvSave;
    public View viewCvCardAvatar;
    public View viewClText;
    public View viewClAudio;
    public View viewClWchat;
    public View viewClReal;
    public View viewClRealName;

    /**
     * source must contain every id below. The listeners capture the target parameter, so they keep
     * calling the activity until unbind removes them, whatever the field holds.
     */
    public EditeInfoWomanActivity_ViewBinding(EditeInfoWomanActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        // ivHead and tvHeadTip are display-only: they get no listener, so unbind just nulls them.
        target.ivHead = ViewFinder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageFilterView.class);
        target.tvHeadTip = ViewFinder.findRequiredViewAsType(source, R.id.tv_head_tip, "field 'tvHeadTip'", TextView.class);
        target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
        target.clName = ViewFinder.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
        viewClName = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_age, "field 'clAge' and method 'onViewClicked'");
        target.clAge = ViewFinder.castView(view, R.id.cl_age, "field 'clAge'", ConstraintLayout.class);
        viewClAge = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserQianmingValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_qianming_value, "field 'tvUserQianmingValue'", TextView.class);
        // tvSignNum and the signature value text are plain fields; taps in that area reach
        // onViewClicked as the ll_user_qianming LinearLayout, not as either TextView.
        target.tvSignNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_qianming, "field 'llUserQianming' and method 'onViewClicked'");
        target.llUserQianming = ViewFinder.castView(view, R.id.ll_user_qianming, "field 'llUserQianming'", LinearLayout.class);
        viewLlUserQianming = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHelloText = ViewFinder.findRequiredViewAsType(source, R.id.tv_hello_text, "field 'tvHelloText'", TextView.class);
        target.tvHelloAudio = ViewFinder.findRequiredViewAsType(source, R.id.tv_hello_audio, "field 'tvHelloAudio'", TextView.class);
        // ivRealVideo is the one view here besides the back arrow that is both an activity field
        // and a click source; the ImageFilterView field and viewIvRealVideo refer to the same
        // object.
        view = ViewFinder.findRequiredView(source, R.id.iv_real_video, "field 'ivRealVideo' and method 'onViewClicked'");
        target.ivRealVideo = ViewFinder.castView(view, R.id.iv_real_video, "field 'ivRealVideo'", ImageFilterView.class);
        viewIvRealVideo = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWchat = ViewFinder.findRequiredViewAsType(source, R.id.tv_wchat, "field 'tvWchat'", TextView.class);
        target.tvReal = ViewFinder.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
        target.tvRealName = ViewFinder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvVideoVerify = ViewFinder.findRequiredViewAsType(source, R.id.tv_video_verify, "field 'tvVideoVerify'", TextView.class);
        target.tvBasicInfo = ViewFinder.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'tvBasicInfo'", TextView.class);
        // From cl_basic on, views are bound only for their click: no activity field is set, so the
        // viewXxx field is the one handle unbind can use.
        view = ViewFinder.findRequiredView(source, R.id.cl_basic, "method 'onViewClicked'");
        viewClBasic = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cv_card_avatar, "method 'onViewClicked'");
        viewCvCardAvatar = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_text, "method 'onViewClicked'");
        viewClText = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_audio, "method 'onViewClicked'");
        viewClAudio = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_wchat, "method 'onViewClicked'");
        viewClWchat = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_real, "method 'onViewClicked'");
        viewClReal = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the eight listener-only bindings; a tap reaches the handler as a view whose id
        // is R.id.cl_real_name, which the activity must match to act on it.
        view = ViewFinder.findRequiredView(source, R.id.cl_real_name, "method 'onViewClicked'");
        viewClRealName = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Works once per binding. The local copy keeps the activity for the clearing below, the field
     * is reset at once, and a second call throws IllegalStateException at the null check.
     */
    @Override
    public void unbind() {
        EditeInfoWomanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the twenty typed fields the constructor set; afterwards the activity reads null
        // from any of them.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivHead = null;
        target.tvHeadTip = null;
        target.tvName = null;
        target.clName = null;
        target.tvAge = null;
        target.clAge = null;
        target.tvUserQianmingValue = null;
        target.tvSignNum = null;
        target.llUserQianming = null;
        target.tvHelloText = null;
        target.tvHelloAudio = null;
        target.ivRealVideo = null;
        target.tvWchat = null;
        target.tvReal = null;
        target.tvRealName = null;
        target.tvVideoVerify = null;
        target.tvBasicInfo = null;

        // Each listener is removed before its reference is dropped, since the anonymous listener
        // holds the activity and would otherwise keep forwarding taps to it after unbinding.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewClName.setOnClickListener(null);
        viewClName = null;
        viewClAge.setOnClickListener(null);
        viewClAge = null;
        viewLlUserQianming.setOnClickListener(null);
        viewLlUserQianming = null;
        viewIvRealVideo.setOnClickListener(null);
        viewIvRealVideo = null;
        viewClBasic.setOnClickListener(null);
        viewClBasic = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewCvCardAvatar.setOnClickListener(null);
        viewCvCardAvatar = null;
        viewClText.setOnClickListener(null);
        viewClText = null;
        viewClAudio.setOnClickListener(null);
        viewClAudio = null;
        viewClWchat.setOnClickListener(null);
        viewClWchat = null;
        viewClReal.setOnClickListener(null);
        viewClReal = null;
        viewClRealName.setOnClickListener(null);
        viewClRealName = null;
    }
}

/*
 * Connects an AddSMDynamicActivity to its layout: given the activity and a root view, the
 * constructor finds each required view by id, casts it to the type of the matching activity field
 * and stores it there. Ten of those views also get a DebouncedClickListener that forwards every
 * click to the activity's single onViewClicked handler, and the binding keeps those ten views in
 * its own fields. unbind reverses all of it, clearing the activity's fields and the ten listeners.
 * It works once per binding: it clears target and throws if called again.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class AddSMDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null here as the sign that
     * the bindings are already cleared.
     */
    public AddSMDynamicActivity target;

    /**
     * Each of these ten keeps the uncast view whose listener the constructor set, so that unbind
     * can remove that listener; they stay non-null from construction until unbind.
     */
    public View ivTopBackView;
    public View tvTopRightView;
    public View ivAddPicView;
    public View ivAddVideoView;
    public View ivAddVoiceView;
    public View cvVideoLayoutView;
    public View tvAddressView;
    public View llPlayVoiceView;
    public View tvCancelView;
    public View ivVideoAddView;

    /**
     * The views are looked up in source, not in the activity, so source must be the inflated root
     * holding all of these ids. The text passed with each lookup names the activity field, and for
     * clickable views also onViewClicked, that the view serves.
     */
    public AddSMDynamicActivity_ViewBinding(final AddSMDynamicActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views take two steps: findRequiredView returns a plain View, which is kept in
        // ivTopBackView for unbind, and castView then gives the ImageView stored in the activity
        // field.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // activity reachable; unbind detaches it for that reason.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // All ten listeners call the same method with the clicked view, so the activity
                // has to tell them apart by view id.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept here,
        // since unbind only has to null the activity field.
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
        target.etContent = ViewFinder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextInputEditText.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
        target.ivAddPic = ViewFinder.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
        ivAddPicView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
        target.ivAddVideo = ViewFinder.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
        ivAddVideoView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.iv_add_voice, "field 'ivAddVoice' and method 'onViewClicked'");
        target.ivAddVoice = ViewFinder.castView(view, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
        ivAddVoiceView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llMediaLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_media_layout, "field 'llMediaLayout'", LinearLayout.class);
        target.gvPicLayout = ViewFinder.findRequiredViewAsType(source, R.id.gv_pic_layout, "field 'gvPicLayout'", GridView.class);
        target.ivVideoPic = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.cv_video_layout, "field 'cvVideoLayout' and method 'onViewClicked'");
        target.cvVideoLayout = ViewFinder.castView(view, R.id.cv_video_layout, "field 'cvVideoLayout'", CardView.class);
        cvVideoLayoutView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVoiceTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        // The layout id tv_adress_dynamic feeds the field tvAddress; the id and field names
        // differ, so a rename of either has to be made here too.
        view = ViewFinder.findRequiredView(source, R.id.tv_adress_dynamic, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = ViewFinder.castView(view, R.id.tv_adress_dynamic, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_play_voice, "field 'llPlayVoice' and method 'onViewClicked'");
        target.llPlayVoice = ViewFinder.castView(view, R.id.ll_play_voice, "field 'llPlayVoice'", LinearLayout.class);
        llPlayVoiceView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clVoiceLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_voice_layout, "field 'clVoiceLayout'", ConstraintLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        // tvCancel is cast to RoundTextView, so the layout element with this id must be that type
        // for the field type to match.
        target.tvCancel = ViewFinder.castView(view, R.id.tv_cancel, "field 'tvCancel'", RoundTextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPlayIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
        // The four tvBiaoqian views and rvLabel are display-only bindings with no click handler.
        target.tvBiaoqian = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", RoundTextView.class);
        target.tvBiaoqian1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian1, "field 'tvBiaoqian1'", RoundTextView.class);
        target.tvBiaoqian2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian2, "field 'tvBiaoqian2'", RoundTextView.class);
        target.tvBiaoqian3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian3, "field 'tvBiaoqian3'", RoundTextView.class);
        target.rvLabel = ViewFinder.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_video_add, "field 'ivVideoAdd' and method 'onViewClicked'");
        // ivVideoAdd is the last clickable view and uses ImageFilterView from ConstraintLayout's
        // utils as its field type.
        target.ivVideoAdd = ViewFinder.castView(view, R.id.iv_video_add, "field 'ivVideoAdd'", ImageFilterView.class);
        ivVideoAddView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local and nulling the field before any other work means a second
        // call hits the exception instead of touching fields that are already null.
        AddSMDynamicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-three activity fields set in the constructor are nulled, so the activity
        // keeps no view references after unbind.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.etContent = null;
        target.ivAddPic = null;
        target.ivAddVideo = null;
        target.ivAddVoice = null;
        target.llMediaLayout = null;
        target.gvPicLayout = null;
        target.ivVideoPic = null;
        target.cvVideoLayout = null;
        target.tvVoiceTime = null;
        target.tvAddress = null;
        target.llPlayVoice = null;
        target.clVoiceLayout = null;
        target.tvCancel = null;
        target.ivPlayIcon = null;
        target.tvBiaoqian = null;
        target.tvBiaoqian1 = null;
        target.tvBiaoqian2 = null;
        target.tvBiaoqian3 = null;
        target.rvLabel = null;
        target.ivVideoAdd = null;

        // Each listener is removed before its reference is dropped; without this the views would
        // still hold the listeners and, through them, the activity.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvTopRightView.setOnClickListener(null);
        tvTopRightView = null;
        ivAddPicView.setOnClickListener(null);
        ivAddPicView = null;
        ivAddVideoView.setOnClickListener(null);
        ivAddVideoView = null;
        ivAddVoiceView.setOnClickListener(null);
        ivAddVoiceView = null;
        cvVideoLayoutView.setOnClickListener(null);
        cvVideoLayoutView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        llPlayVoiceView.setOnClickListener(null);
        llPlayVoiceView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivVideoAddView.setOnClickListener(null);
        ivVideoAddView = null;
    }
}

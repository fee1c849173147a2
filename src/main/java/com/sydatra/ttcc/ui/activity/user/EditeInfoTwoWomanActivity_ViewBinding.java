/*
 * Wires the views of the second woman-profile editing screen into fields of an
 * EditeInfoTwoWomanActivity and routes taps on twenty of them to that activity's single
 * onViewClicked method. The constructor runs once per inflated layout. For each resource id it
 * looks the view up under source, casts it to the declared widget type and stores it on the
 * activity. For clickable ids it also keeps the raw View in a field of this binding and attaches a
 * DebouncedClickListener. unbind, from ButterKnife's Unbinder interface, clears the activity's
 * forty view fields, then detaches each listener and drops the binding's own references; it can
 * succeed only once per binding.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * Implements Unbinder so the owner can release every view reference and listener this object
 * created with a single unbind call.
 */
public class EditeInfoTwoWomanActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; it is set in the constructor and reset to null by
     * unbind, which uses that null as its already-cleared marker.
     */
    public EditeInfoTwoWomanActivity target;

    /**
     * Each viewXxx field holds the raw View that received a click listener. It is kept apart from
     * the activity's typed field so unbind can still reach the view after the activity fields are
     * nulled. It also lets views with no activity field, such as tv_save or cl_sx, be detached at
     * all.
     */
    public View viewIvTopBack;
    public View viewClArea;
    public View viewClStature;
    public View viewClWeight;
    public View viewClConstellation;
    public View viewClEducation;
    public View viewLlUserAihao;
    public View viewLlUserMytype;
    public View viewLlUserLiketype;
    public View viewLlUserJineng;
    public View viewLlYuyinLayout;
    public View viewLlUserVoice;
    public View viewLlCardImgLayout;
    public View viewClLabel;
    public View viewTvSave;
    public View viewClSx;
    public View viewClGx;
    public View viewClQl;
    public View viewClJscd;
    public View viewClYq;

    /**
     * source must contain every id looked up below, and target gets each typed reference before
     * any click can reach it. The anonymous listeners capture the parameter target, not the field,
     * so nulling this.target later does not stop them from calling the activity.
     */
    public EditeInfoTwoWomanActivity_ViewBinding(EditeInfoTwoWomanActivity target, View source) {
        this.target = target;

        // Scratch variable reused for every clickable lookup; its value is copied into the
        // matching viewXxx field before the next lookup overwrites it.
        View view;
        // The description string names what this lookup serves, here both the ivTopBack field and
        // the onViewClicked method.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        // castView types the found view as ImageView for the activity field, while the same
        // untyped object goes to viewIvTopBack, so both references point at one widget.
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // Every clickable view gets this same anonymous listener shape, whose doClick forwards to
        // onViewClicked. The activity has to tell taps apart by the passed view, for example by
        // checking v.getId() against R.id.iv_top_back or R.id.cl_area.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // v is the tapped view itself, so a tap on the back arrow passes the same
                // ImageView that is stored in ivTopBack.
                target.onViewClicked(v);
            }
        });
        // Display-only views such as the title and the right-hand label are fetched already typed
        // in one call and get no listener, so unbind only has to null their fields.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvArea = ViewFinder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // The container cl_area is the tap target, while tvArea, bound just before, is a separate
        // field; the handler receives the container, not the text view.
        view = ViewFinder.findRequiredView(source, R.id.cl_area, "field 'clArea' and method 'onViewClicked'");
        target.clArea = ViewFinder.castView(view, R.id.cl_area, "field 'clArea'", ConstraintLayout.class);
        viewClArea = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStature = ViewFinder.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_stature, "field 'clStature' and method 'onViewClicked'");
        target.clStature = ViewFinder.castView(view, R.id.cl_stature, "field 'clStature'", ConstraintLayout.class);
        viewClStature = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWeight = ViewFinder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_weight, "field 'clWeight' and method 'onViewClicked'");
        target.clWeight = ViewFinder.castView(view, R.id.cl_weight, "field 'clWeight'", ConstraintLayout.class);
        viewClWeight = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvConstellation = ViewFinder.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_constellation, "field 'clConstellation' and method 'onViewClicked'");
        target.clConstellation = ViewFinder.castView(view, R.id.cl_constellation, "field 'clConstellation'", ConstraintLayout.class);
        viewClConstellation = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEducation = ViewFinder.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_education, "field 'clEducation' and method 'onViewClicked'");
        target.clEducation = ViewFinder.castView(view, R.id.cl_education, "field 'clEducation'", ConstraintLayout.class);
        viewClEducation = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserAihaoValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_aihao_value, "field 'tvUserAihaoValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_aihao, "field 'llUserAihao' and method 'onViewClicked'");
        target.llUserAihao = ViewFinder.castView(view, R.id.ll_user_aihao, "field 'llUserAihao'", LinearLayout.class);
        viewLlUserAihao = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserMytypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_mytype_value, "field 'tvUserMytypeValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_mytype, "field 'llUserMytype' and method 'onViewClicked'");
        target.llUserMytype = ViewFinder.castView(view, R.id.ll_user_mytype, "field 'llUserMytype'", LinearLayout.class);
        viewLlUserMytype = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserLiketypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_liketype_value, "field 'tvUserLiketypeValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_liketype, "field 'llUserLiketype' and method 'onViewClicked'");
        target.llUserLiketype = ViewFinder.castView(view, R.id.ll_user_liketype, "field 'llUserLiketype'", LinearLayout.class);
        viewLlUserLiketype = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserJinengValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_jineng_value, "field 'tvUserJinengValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_jineng, "field 'llUserJineng' and method 'onViewClicked'");
        target.llUserJineng = ViewFinder.castView(view, R.id.ll_user_jineng, "field 'llUserJineng'", LinearLayout.class);
        viewLlUserJineng = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two yuyin images and tvActivityYuyin are plain fields; taps in this group reach the
        // handler only through ll_yuyin_layout, bound next.
        target.ivYuyin1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
        target.ivYuyin2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
        target.tvActivityYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
        target.llYuyinLayout = ViewFinder.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
        viewLlYuyinLayout = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserVoiceValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_voice_value, "field 'tvUserVoiceValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_voice, "field 'llUserVoice' and method 'onViewClicked'");
        target.llUserVoice = ViewFinder.castView(view, R.id.ll_user_voice, "field 'llUserVoice'", LinearLayout.class);
        viewLlUserVoice = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivUserCardPic = ViewFinder.findRequiredViewAsType(source, R.id.iv_user_card_pic, "field 'ivUserCardPic'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_card_img_layout, "field 'llCardImgLayout' and method 'onViewClicked'");
        target.llCardImgLayout = ViewFinder.castView(view, R.id.ll_card_img_layout, "field 'llCardImgLayout'", LinearLayout.class);
        viewLlCardImgLayout = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llUsercardLayout is a LinearLayout like llCardImgLayout but is bound without a listener,
        // so tapping it does not call onViewClicked.
        target.llUsercardLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_usercard_layout, "field 'llUsercardLayout'", LinearLayout.class);
        target.tvYuehuiLeixing1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_yuehui_leixing1, "field 'tvYuehuiLeixing1'", TextView.class);
        target.tvLabel0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_0, "field 'tvLabel0'", TextView.class);
        target.tvLabel1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_label, "field 'clLabel' and method 'onViewClicked'");
        target.clLabel = ViewFinder.castView(view, R.id.cl_label, "field 'clLabel'", ConstraintLayout.class);
        viewClLabel = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These five text fields are bound without listeners; their clickable counterparts cl_sx,
        // cl_gx, cl_ql, cl_jscd and cl_yq are wired further down with no activity field of their
        // own.
        target.tvSX = ViewFinder.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSX'", TextView.class);
        target.tvGX = ViewFinder.findRequiredViewAsType(source, R.id.tv_gx, "field 'tvGX'", TextView.class);
        target.tvQL = ViewFinder.findRequiredViewAsType(source, R.id.tv_ql, "field 'tvQL'", TextView.class);
        target.tvJSCD = ViewFinder.findRequiredViewAsType(source, R.id.tv_jscd, "field 'tvJSCD'", TextView.class);
        target.tvYQ = ViewFinder.findRequiredViewAsType(source, R.id.tv_yq, "field 'tvYQ'", TextView.class);
        // Listener-only binding: no activity field receives tv_save, so viewTvSave is the one
        // reference through which unbind can remove its listener.
        view = ViewFinder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same listener-only pattern for cl_sx; viewClSx must stay set until unbind, or its
        // listener could not be detached.
        view = ViewFinder.findRequiredView(source, R.id.cl_sx, "method 'onViewClicked'");
        viewClSx = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_gx, "method 'onViewClicked'");
        viewClGx = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_ql, "method 'onViewClicked'");
        viewClQl = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_jscd, "method 'onViewClicked'");
        viewClJscd = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cl_yq, "method 'onViewClicked'");
        viewClYq = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Can succeed only once per binding. A second call finds target null and throws
     * IllegalStateException instead of repeating the clearing.
     */
    @Override
    public void unbind() {
        // Copies the field into a local of the same name so the clearing below still has the
        // activity after the field is reset.
        EditeInfoTwoWomanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Resetting the field first marks this binding as spent, so the next unbind fails at the
        // check above.
        this.target = null;

        // Nulls all forty view fields the constructor set, so the activity no longer holds its
        // layout through them; activity code that reads these fields afterwards gets null.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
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

        // Each anonymous listener holds the activity passed to the constructor, so a view that
        // kept its listener would go on calling onViewClicked and keep the activity reachable. The
        // view reference is nulled right after so the binding keeps no widget either.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewClArea.setOnClickListener(null);
        viewClArea = null;
        viewClStature.setOnClickListener(null);
        viewClStature = null;
        viewClWeight.setOnClickListener(null);
        viewClWeight = null;
        viewClConstellation.setOnClickListener(null);
        viewClConstellation = null;
        viewClEducation.setOnClickListener(null);
        viewClEducation = null;
        viewLlUserAihao.setOnClickListener(null);
        viewLlUserAihao = null;
        viewLlUserMytype.setOnClickListener(null);
        viewLlUserMytype = null;
        viewLlUserLiketype.setOnClickListener(null);
        viewLlUserLiketype = null;
        viewLlUserJineng.setOnClickListener(null);
        viewLlUserJineng = null;
        viewLlYuyinLayout.setOnClickListener(null);
        viewLlYuyinLayout = null;
        viewLlUserVoice.setOnClickListener(null);
        viewLlUserVoice = null;
        viewLlCardImgLayout.setOnClickListener(null);
        viewLlCardImgLayout = null;
        viewClLabel.setOnClickListener(null);
        viewClLabel = null;
        // tv_save and the five rows after it have no activity field, so these listener removals
        // are the only cleanup they get.
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewClSx.setOnClickListener(null);
        viewClSx = null;
        viewClGx.setOnClickListener(null);
        viewClGx = null;
        viewClQl.setOnClickListener(null);
        viewClQl = null;
        viewClJscd.setOnClickListener(null);
        viewClJscd = null;
        viewClYq.setOnClickListener(null);
        viewClYq = null;
    }
}

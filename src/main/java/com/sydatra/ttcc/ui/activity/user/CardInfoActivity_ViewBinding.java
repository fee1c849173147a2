/*
 * Connects a CardInfoActivity to the views of its layout and to its click handler. The constructor
 * looks up each view by resource id under source and stores it in the matching activity field. For
 * ten of those views it also keeps a reference in this binding and installs a listener whose
 * onSingleClick forwards to target.onViewClicked. unbind() reverses this exactly once: it clears
 * the activity's 31 view fields, then removes the ten listeners through the binding's own
 * references and drops those references.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class CardInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set by the constructor and nulled by unbind(), which treats
     * null as meaning the bindings are already gone.
     */
    public CardInfoActivity target;

    // Views with a click listener, kept so unbind() can detach them
    public View viewIvUserHeader;
    public View viewIvContentImg;
    public View viewIvUserCardPic;
    public View viewLlYuyinLayout;
    public View viewVTagC;
    public View viewTvShare;
    public View viewTvEdit;
    public View viewTvFabu;
    public View viewIvTopBack;
    public View viewTvTopRight;

    /**
     * target is final so the anonymous listeners below can capture it. They call the parameter,
     * not this.target, so each listener keeps the activity reachable until unbind() removes it
     * from its view.
     */
    public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
        this.target = target;

        // Scratch reference reused for every clickable view. Each one is looked up once, cast for
        // the activity field, saved in a binding field for unbind(), and given its listener.
        View view;
        // vLineTag is a plain View field, so the lookup result is stored without any cast. The
        // quoted text names the field the id is bound to.
        target.vLineTag = ViewFinder.findRequiredView(source, R.id.v_line_tag, "field 'vLineTag'");
        target.tvPinglunNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
        // This description also names method 'onViewClicked' because the view is clickable.
        // castView then narrows this same instance to GlideImageView, so the field and the
        // listener refer to one view object.
        view = ViewFinder.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onViewClicked'");
        target.ivUserHeader = ViewFinder.castView(view, R.id.iv_user_header, "field 'ivUserHeader'", GlideImageView.class);
        viewIvUserHeader = view;
        // Each clickable view gets its own listener instance, but all ten forward to the single
        // target.onViewClicked. The View argument is the only thing that tells the handler which
        // view was tapped.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cvHeader = ViewFinder.findRequiredViewAsType(source, R.id.cv_header, "field 'cvHeader'", CardView.class);
        target.tvUserName = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvAgeBoy = ViewFinder.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
        target.tvUserTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
        // Same pattern as the header image: one lookup, a cast to GlideImageView, a saved
        // reference, and a forwarding listener.
        view = ViewFinder.findRequiredView(source, R.id.iv_content_img, "field 'ivContentImg' and method 'onViewClicked'");
        target.ivContentImg = ViewFinder.castView(view, R.id.iv_content_img, "field 'ivContentImg'", GlideImageView.class);
        viewIvContentImg = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cvCardimgTag = ViewFinder.findRequiredViewAsType(source, R.id.cv_cardimg_tag, "field 'cvCardimgTag'", CardView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_user_card_pic, "field 'ivUserCardPic' and method 'onViewClicked'");
        target.ivUserCardPic = ViewFinder.castView(view, R.id.iv_user_card_pic, "field 'ivUserCardPic'", GlideImageView.class);
        viewIvUserCardPic = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserCardId = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_card_id, "field 'tvUserCardId'", TextView.class);
        target.tvUserDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
        target.ivYuyin1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
        target.ivYuyin2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
        target.tvActivityYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
        // The whole LinearLayout is the click target here, not the ivYuyin images or the
        // tvActivityYuyin text bound just above it.
        view = ViewFinder.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
        target.llYuyinLayout = ViewFinder.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
        viewLlYuyinLayout = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIconS = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon_s, "field 'ivIconS'", ImageView.class);
        target.tvTagLog = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag_log, "field 'tvTagLog'", TextView.class);
        target.cvTag1 = ViewFinder.findRequiredViewAsType(source, R.id.cv_tag_1, "field 'cvTag1'", CardView.class);
        target.ivCardUserIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_card_user_icon, "field 'ivCardUserIcon'", GlideImageView.class);
        // vTagC is declared as a plain View on the activity, so the found view is assigned
        // directly without castView.
        view = ViewFinder.findRequiredView(source, R.id.v_tag_c, "field 'vTagC' and method 'onViewClicked'");
        target.vTagC = view;
        viewVTagC = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vEditLine and vLineTagMy are bound as plain Views with no listener.
        target.vEditLine = ViewFinder.findRequiredView(source, R.id.v_edit_line, "field 'vEditLine'");
        view = ViewFinder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = ViewFinder.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = ViewFinder.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        viewTvEdit = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vLineTagMy = ViewFinder.findRequiredView(source, R.id.v_line_tag_my, "field 'vLineTagMy'");
        view = ViewFinder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
        target.tvFabu = ViewFinder.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
        viewTvFabu = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llCardShare is only held as a field; nothing is attached to it here.
        target.llCardShare = ViewFinder.findRequiredViewAsType(source, R.id.ll_card_share, "field 'llCardShare'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // In this activity the top-right text is clickable, so it is stored both in tvTopRight and
        // in viewTvTopRight.
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        viewTvTopRight = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading into a local lets this.target be cleared before any field is reset. A second
        // call sees null and throws IllegalStateException before it touches any view or listener.
        CardInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 31 view fields that the constructor filled, so the activity no longer holds
        // this layout's views after unbinding.
        target.vLineTag = null;
        target.tvPinglunNum = null;
        target.ivUserHeader = null;
        target.cvHeader = null;
        target.tvUserName = null;
        target.tvAge = null;
        target.tvAgeBoy = null;
        target.tvUserTag = null;
        target.ivContentImg = null;
        target.cvCardimgTag = null;
        target.ivUserCardPic = null;
        target.tvUserCardId = null;
        target.tvUserDesc = null;
        target.ivYuyin1 = null;
        target.ivYuyin2 = null;
        target.tvActivityYuyin = null;
        target.llYuyinLayout = null;
        target.ivIconS = null;
        target.tvTagLog = null;
        target.cvTag1 = null;
        target.ivCardUserIcon = null;
        target.vTagC = null;
        target.vEditLine = null;
        target.tvShare = null;
        target.tvEdit = null;
        target.vLineTagMy = null;
        target.tvFabu = null;
        target.llCardShare = null;
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;

        // The activity's fields are already null at this point, so listeners are removed through
        // the binding's own references. Clearing each listener also drops the anonymous object
        // that captured the activity.
        viewIvUserHeader.setOnClickListener(null);
        viewIvUserHeader = null;
        viewIvContentImg.setOnClickListener(null);
        viewIvContentImg = null;
        viewIvUserCardPic.setOnClickListener(null);
        viewIvUserCardPic = null;
        viewLlYuyinLayout.setOnClickListener(null);
        viewLlYuyinLayout = null;
        viewVTagC.setOnClickListener(null);
        viewVTagC = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewTvFabu.setOnClickListener(null);
        viewTvFabu = null;
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        // The last clickable view is handled like the rest: listener removed first, then the saved
        // reference cleared.
        viewTvTopRight.setOnClickListener(null);
        viewTvTopRight = null;
    }
}

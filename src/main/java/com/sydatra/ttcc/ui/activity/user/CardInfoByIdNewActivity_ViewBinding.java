/*
 * Connects a CardInfoByIdNewActivity to the views of its layout and to its click handler. The
 * constructor finds each view by resource id under source and assigns it to the activity's field.
 * For the thirteen clickable views it keeps a second reference here and sets a listener whose
 * onSingleClick calls target.onViewClicked with the tapped view. unbind() may run once: it nulls
 * the activity's 27 view fields, then uses the saved references to clear the thirteen listeners
 * before dropping them.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class CardInfoByIdNewActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind(), which uses null as its
     * already-unbound marker.
     */
    public CardInfoByIdNewActivity target;

    // Views with a click listener, kept so unbind() can detach them
    public View viewIvTopBack;
    public View viewGivCardImg;
    public View viewLlUserPic;
    public View viewLlUserMytype;
    public View viewLlUserLiketype;
    public View viewLlUserJineng;
    public View viewLlUserAdress;
    public View viewLlMyTime;
    public View viewLlCardExtra;
    public View viewLlYuyinLayout;
    public View viewLlUserVoice;
    public View viewTvSaveBtn;
    public View viewTvFabuBtn;

    /**
     * The parameter is final so every anonymous listener can capture it. The listeners call this
     * parameter directly, so clearing this.target alone would not stop them from reaching the
     * activity.
     */
    public CardInfoByIdNewActivity_ViewBinding(final CardInfoByIdNewActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast for the activity field, saved for
        // unbind(), then given a listener.
        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // All thirteen listeners forward to the one target.onViewClicked. The passed View is what
        // distinguishes the sources.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Unlike the back arrow, tvTopRight gets no listener here and has no binding reference, so
        // unbind() only nulls the activity field.
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.giv_card_img, "field 'givCardImg' and method 'onViewClicked'");
        target.givCardImg = ViewFinder.castView(view, R.id.giv_card_img, "field 'givCardImg'", GlideImageView.class);
        viewGivCardImg = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_user_pic, "field 'llUserPic' and method 'onViewClicked'");
        // llUserPic is cast to RelativeLayout, not LinearLayout. The activity field must have a
        // compatible type for this assignment to compile.
        target.llUserPic = ViewFinder.castView(view, R.id.ll_user_pic, "field 'llUserPic'", RelativeLayout.class);
        viewLlUserPic = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each row below follows the same shape: a value TextView bound without a listener, then
        // its enclosing layout bound as a clickable view.
        target.tvUserMytypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_mytype_value, "field 'tvUserMytypeValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_mytype, "field 'llUserMytype' and method 'onViewClicked'");
        target.llUserMytype = ViewFinder.castView(view, R.id.ll_user_mytype, "field 'llUserMytype'", LinearLayout.class);
        viewLlUserMytype = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserLiketypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_liketype_value, "field 'tvUserLiketypeValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_liketype, "field 'llUserLiketype' and method 'onViewClicked'");
        target.llUserLiketype = ViewFinder.castView(view, R.id.ll_user_liketype, "field 'llUserLiketype'", LinearLayout.class);
        viewLlUserLiketype = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserJinengValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_jineng_value, "field 'tvUserJinengValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_jineng, "field 'llUserJineng' and method 'onViewClicked'");
        target.llUserJineng = ViewFinder.castView(view, R.id.ll_user_jineng, "field 'llUserJineng'", LinearLayout.class);
        viewLlUserJineng = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The qianming value text is followed by the llUserAdress row, so this text view sits next
        // to a clickable layout with a different name.
        target.tvUserQianmingValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_qianming_value, "field 'tvUserQianmingValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_adress, "field 'llUserAdress' and method 'onViewClicked'");
        target.llUserAdress = ViewFinder.castView(view, R.id.ll_user_adress, "field 'llUserAdress'", LinearLayout.class);
        viewLlUserAdress = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyTimeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_my_time_value, "field 'tvMyTimeValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_my_time, "field 'llMyTime' and method 'onViewClicked'");
        target.llMyTime = ViewFinder.castView(view, R.id.ll_my_time, "field 'llMyTime'", LinearLayout.class);
        viewLlMyTime = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llCardExtra is clickable but has no value TextView bound just before it, unlike the rows
        // above.
        view = ViewFinder.findRequiredView(source, R.id.ll_card_extra, "field 'llCardExtra' and method 'onViewClicked'");
        target.llCardExtra = ViewFinder.castView(view, R.id.ll_card_extra, "field 'llCardExtra'", LinearLayout.class);
        viewLlCardExtra = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivYuyin1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
        target.tvActivityYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
        target.llYuyinLayout = ViewFinder.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
        viewLlYuyinLayout = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivDelete is only assigned to a field; it gets no listener here, so taps on it reach
        // nothing set up by this constructor.
        target.ivDelete = ViewFinder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvUserVoiceValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_voice_value, "field 'tvUserVoiceValue'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_user_voice, "field 'llUserVoice' and method 'onViewClicked'");
        target.llUserVoice = ViewFinder.castView(view, R.id.ll_user_voice, "field 'llUserVoice'", LinearLayout.class);
        viewLlUserVoice = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The save and fabu buttons go through the same onViewClicked as every other row; nothing
        // here separates actions from navigation.
        view = ViewFinder.findRequiredView(source, R.id.tv_save_btn, "field 'tvSaveBtn' and method 'onViewClicked'");
        target.tvSaveBtn = ViewFinder.castView(view, R.id.tv_save_btn, "field 'tvSaveBtn'", TextView.class);
        viewTvSaveBtn = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_fabu_btn, "field 'tvFabuBtn' and method 'onViewClicked'");
        target.tvFabuBtn = ViewFinder.castView(view, R.id.tv_fabu_btn, "field 'tvFabuBtn'", TextView.class);
        viewTvFabuBtn = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last three text views are plain field assignments with no listener and no binding
        // reference.
        target.tvOtherinfoValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_otherinfo_value, "field 'tvOtherinfoValue'", TextView.class);
        target.tvYuehuiLeixing2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_yuehui_leixing2, "field 'tvYuehuiLeixing2'", TextView.class);
        target.tvIsUpdate = ViewFinder.findRequiredViewAsType(source, R.id.tv_is_update, "field 'tvIsUpdate'", TextView.class);
    }

    @Override
    public void unbind() {
        CardInfoByIdNewActivity target = this.target;
        // A second unbind() call finds null here and throws IllegalStateException instead of
        // dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding is marked as unbound even if a later
        // step fails.
        this.target = null;

        // Nulls all 27 view fields the constructor filled, releasing the activity's hold on this
        // layout's views.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.givCardImg = null;
        target.llUserPic = null;
        target.tvUserMytypeValue = null;
        target.llUserMytype = null;
        target.tvUserLiketypeValue = null;
        target.llUserLiketype = null;
        target.tvUserJinengValue = null;
        target.llUserJineng = null;
        target.tvUserQianmingValue = null;
        target.llUserAdress = null;
        target.tvMyTimeValue = null;
        target.llMyTime = null;
        target.llCardExtra = null;
        target.ivYuyin1 = null;
        target.tvActivityYuyin = null;
        target.llYuyinLayout = null;
        target.ivDelete = null;
        target.tvUserVoiceValue = null;
        target.llUserVoice = null;
        target.tvSaveBtn = null;
        target.tvFabuBtn = null;
        target.tvOtherinfoValue = null;
        target.tvYuehuiLeixing2 = null;
        target.tvIsUpdate = null;

        // The activity fields are already null, so listeners are detached through the binding's
        // own references. This also releases each anonymous listener and the activity it captured.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewGivCardImg.setOnClickListener(null);
        viewGivCardImg = null;
        viewLlUserPic.setOnClickListener(null);
        viewLlUserPic = null;
        viewLlUserMytype.setOnClickListener(null);
        viewLlUserMytype = null;
        viewLlUserLiketype.setOnClickListener(null);
        viewLlUserLiketype = null;
        viewLlUserJineng.setOnClickListener(null);
        viewLlUserJineng = null;
        viewLlUserAdress.setOnClickListener(null);
        viewLlUserAdress = null;
        viewLlMyTime.setOnClickListener(null);
        viewLlMyTime = null;
        viewLlCardExtra.setOnClickListener(null);
        viewLlCardExtra = null;
        viewLlYuyinLayout.setOnClickListener(null);
        viewLlYuyinLayout = null;
        viewLlUserVoice.setOnClickListener(null);
        viewLlUserVoice = null;
        viewTvSaveBtn.setOnClickListener(null);
        viewTvSaveBtn = null;
        // The final pair follows the same order as the rest: detach the listener, then clear the
        // saved reference.
        viewTvFabuBtn.setOnClickListener(null);
        viewTvFabuBtn = null;
    }
}

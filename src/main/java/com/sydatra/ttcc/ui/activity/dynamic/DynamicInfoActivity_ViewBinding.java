/*
 * Binds DynamicInfoActivity's fields to the views found under a root view and sends their clicks
 * to the activity. The constructor looks up each id in root and writes the result into the
 * matching target field. Six of these views (back, top-right, pic icon, select image, delete image
 * and send) also get a DebouncedClickListener whose onSingleClick calls target.onViewClicked.
 * Those six are also kept in this object's own fields, while the other views are stored only on
 * the target.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class DynamicInfoActivity_ViewBinding implements Unbinder {
    public DynamicInfoActivity target;
    /**
     * Each of these fields holds the same object that was cast into the target's field and carries
     * the click listener, one per clickable id.
     */
    public View ivTopBackView;
    public View tvTopRightView;
    public View ivPicIconView;
    public View ivSelectImgView;
    public View ivDeleteImgView;
    public View btnSendView;

    /**
     * Each lookup is a required one, so root must already contain every id used below; the
     * target's fields are written in place, so target must not be null.
     */
    public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target, View root) {
        this.target = target;

        View view;
        // A clickable id is found once as a plain View and then cast, so the target field, the
        // stored View and the listener all refer to one object; the description string names both
        // the field and the handler method the view serves.
        view = ViewFinder.findRequiredView(root, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        this.ivTopBackView = view;
        // All six listeners call the same onViewClicked, so that method can tell the sources apart
        // only by the View it receives, for example by checking whether v's id is R.id.btn_send or
        // R.id.iv_top_back.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and typed in a single call and are not kept in
        // this object.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(root, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = ViewFinder.findRequiredView(root, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        this.tvTopRightView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This lookup uses the id name recyclerView, not recycler_view as the list screens do, so
        // this layout must declare that exact name.
        target.recyclerView = ViewFinder.findRequiredViewAsType(root, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(root, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etContent = ViewFinder.findRequiredViewAsType(root, R.id.et_content, "field 'etContent'", EditText.class);
        view = ViewFinder.findRequiredView(root, R.id.iv_pic_icon, "field 'ivPicIcon' and method 'onViewClicked'");
        target.ivPicIcon = ViewFinder.castView(view, R.id.iv_pic_icon, "field 'ivPicIcon'", ImageView.class);
        this.ivPicIconView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(root, R.id.iv_select_img, "field 'ivSelectImg' and method 'onViewClicked'");
        target.ivSelectImg = ViewFinder.castView(view, R.id.iv_select_img, "field 'ivSelectImg'", ImageView.class);
        this.ivSelectImgView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(root, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onViewClicked'");
        target.ivDeleteImg = ViewFinder.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", ImageView.class);
        this.ivDeleteImgView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlPicLayout = ViewFinder.findRequiredViewAsType(root, R.id.rl_pic_layout, "field 'rlPicLayout'", RelativeLayout.class);
        target.tvPicState = ViewFinder.findRequiredViewAsType(root, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
        view = ViewFinder.findRequiredView(root, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        // The send control is typed as TextView, so code using btnSend gets only TextView methods
        // from this field.
        target.btnSend = ViewFinder.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        this.btnSendView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    // The owner drops the Unbinder that ButterKnife.bind returns, so nothing calls this.
    @Override
    public void unbind() {
    }
}

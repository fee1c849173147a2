/*
 * Connects ReplyCommentActivity's fields to views found under a source view, and wires the close,
 * header and send views to onViewClicked through DebouncedClickListener. The constructor looks up
 * each view by id and casts it to the field's type. It keeps the three clickable views so that
 * unbind can remove their listeners. unbind sets every field back to null, which is what the
 * activity's checks on tvContent and refreshLayout test for, and a second call throws.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class ReplyCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  public ReplyCommentActivity target;

  /**
   * The close view, kept so unbind can remove its listener; view2 and view3 hold the header and
   * send views.
   */
  public View view;

  public View view2;

  public View view3;

  public ReplyCommentActivity_ViewBinding(ReplyCommentActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source,R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = ViewFinder.castView(view,R.id.iv_close, "field 'ivClose'", ImageView.class);
    this.view = view;
    // Clicks go through DebouncedClickListener, whose onSingleClick forwards the view to
    // onViewClicked, and that method tells the three views apart by id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = ViewFinder.findRequiredViewAsType(source,R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source,R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = ViewFinder.castView(view,R.id.iv_header, "field 'ivHeader'", ImageView.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvHeaderTag = ViewFinder.findRequiredViewAsType(source,R.id.cv_header_tag, "field 'cvHeaderTag'", CardView.class);
    target.tvUserName = ViewFinder.findRequiredViewAsType(source,R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSexGril = ViewFinder.findRequiredViewAsType(source,R.id.tv_user_sex_gril, "field 'tvUserSexGril'", TextView.class);
    target.tvUserSexBoy = ViewFinder.findRequiredViewAsType(source,R.id.tv_user_sex_boy, "field 'tvUserSexBoy'", TextView.class);
    target.tvTime = ViewFinder.findRequiredViewAsType(source,R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = ViewFinder.findRequiredViewAsType(source,R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHuifu = ViewFinder.findRequiredViewAsType(source,R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source,R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source,R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = ViewFinder.findRequiredViewAsType(source,R.id.et_content, "field 'etContent'", EditText.class);
    view = ViewFinder.findRequiredView(source,R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = ViewFinder.castView(view,R.id.btn_send, "field 'btnSend'", Button.class);
    this.view3 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDelete = ViewFinder.findRequiredViewAsType(source,R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llRpTag = ViewFinder.findRequiredViewAsType(source,R.id.ll_rp_tag, "field 'llRpTag'", LinearLayout.class);
    target.tvDiancaiNum = ViewFinder.findRequiredViewAsType(source,R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
    target.ivDiancaiIcon = ViewFinder.findRequiredViewAsType(source,R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
    target.tvDianzanNum = ViewFinder.findRequiredViewAsType(source,R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
    target.ivDianzanIcon = ViewFinder.findRequiredViewAsType(source,R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReplyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the guard above.
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.ivHeader = null;
    target.cvHeaderTag = null;
    target.tvUserName = null;
    target.tvUserSexGril = null;
    target.tvUserSexBoy = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvHuifu = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.btnSend = null;
    target.tvDelete = null;
    target.llRpTag = null;
    target.tvDiancaiNum = null;
    target.ivDiancaiIcon = null;
    target.tvDianzanNum = null;
    target.ivDianzanIcon = null;

    // Removing the listeners stops the three views from calling back into the activity after
    // unbinding.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}

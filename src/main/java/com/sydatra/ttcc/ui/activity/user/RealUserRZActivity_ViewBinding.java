/*
 * Connects the verification screen's layout to the activity. The constructor looks up each view by
 * id, stores it in the activity's fields, and routes clicks on the back icon, picture and submit
 * text to onViewClicked through debounced listeners. unbind reverses this by nulling the fields
 * and detaching the listeners, and the activity's null check on tvTopTitle relies on that
 * clearing. The three clickable views are also kept here so unbind can remove their listeners.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class RealUserRZActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it null and throws.
   */
  private RealUserRZActivity target;

  private View viewIvTopBack;

  private View viewIvPicView;

  private View viewTvSubRz;

  public RealUserRZActivity_ViewBinding(final RealUserRZActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // Each debounced listener forwards onSingleClick to the same onViewClicked switch, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_pic_view, "field 'ivPicView' and method 'onViewClicked'");
    target.ivPicView = ViewFinder.castView(view, R.id.iv_pic_view, "field 'ivPicView'", GlideImageView.class);
    viewIvPicView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvErrorMsg = ViewFinder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_sub_rz, "field 'tvSubRz' and method 'onViewClicked'");
    target.tvSubRz = ViewFinder.castView(view, R.id.tv_sub_rz, "field 'tvSubRz'", TextView.class);
    viewTvSubRz = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealUserRZActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivPicView = null;
    target.tvErrorMsg = null;
    target.tvSubRz = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewIvPicView.setOnClickListener(null);
    viewIvPicView = null;
    viewTvSubRz.setOnClickListener(null);
    viewTvSubRz = null;
  }
}

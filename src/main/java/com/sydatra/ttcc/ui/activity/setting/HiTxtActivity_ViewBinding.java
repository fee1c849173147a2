/*
 * Binds HiTxtActivity's views by id from the source view and routes clicks on the back button and
 * the save label to onViewClicked. unbind clears the activity's view fields and both click
 * listeners.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class HiTxtActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  public HiTxtActivity target;

  /**
   * Kept so that unbind can remove the listener.
   */
  public View ivTopBackView;

  public View tvTopRightView;

  public HiTxtActivity_ViewBinding(final HiTxtActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tv_top_right is both the save button and a field, so it is found once, cast to TextView and
    // kept for unbinding.
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // edt_content is a field only, with no click handling.
    target.edtContent = ViewFinder.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    HiTxtActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    // After this, onLoginResult finds tvTopRight null and ignores late results.
    target.tvTopRight = null;
    target.edtContent = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
  }
}

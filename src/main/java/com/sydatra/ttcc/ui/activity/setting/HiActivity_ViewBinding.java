/*
 * Binds HiActivity's views by id from the source view and routes clicks on the back button and
 * both rows to onViewClicked. unbind reverses this by clearing the activity's view fields and the
 * click listeners.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class HiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  public HiActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  public View ivTopBackView;

  public View llTxtView;

  public View llVoiceView;

  public HiActivity_ViewBinding(final HiActivity target, View source) {
    this.target = target;

    View view;
    // iv_top_back is both a field and a click target, so it is found once, cast to ImageView and
    // also kept for unbinding.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Clicks reach the activity through onSingleClick rather than onClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.tvVoice = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    // ll_txt and ll_voice are click targets only and are not stored on the activity.
    view = ViewFinder.findRequiredView(source, R.id.ll_txt, "method 'onViewClicked'");
    llTxtView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_voice, "method 'onViewClicked'");
    llVoiceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HiActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvTxt = null;
    target.tvVoice = null;

    // The listeners are removed so the views no longer reach the released activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    llTxtView.setOnClickListener(null);
    llTxtView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
  }
}

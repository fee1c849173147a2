package com.sydatra.ttcc.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.qm;
import unnamed.rm;

/**
 * Binds five PlayVideoActivity views. Only iv_close and rl_replay_view get click listeners, and
 * both route to onViewClicked.
 */
public class PlayVideoActivity_ViewBinding implements Unbinder {
  public PlayVideoActivity target;

  /**
   * Held so unbind can clear the close button's listener.
   */
  public View ivCloseView;

  /**
   * Holds the rl_replay_view view for the same purpose.
   */
  public View replayView;

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTextureIew = rm.OooO0OO(source, R.id.m_texture_iew, "field 'mTextureIew'", SurfaceView.class);
    view = rm.OooO0O0(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = rm.OooO00o(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new qm() {
      @Override
      public void OooO00o(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvLoading = rm.OooO0OO(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivVideoFirst = rm.OooO0OO(source, R.id.iv_video_first, "field 'ivVideoFirst'", GlideImageView.class);
    view = rm.OooO0O0(source, R.id.rl_replay_view, "field 'rlReplayView' and method 'onViewClicked'");
    target.rlReplayView = rm.OooO00o(view, R.id.rl_replay_view, "field 'rlReplayView'", RelativeLayout.class);
    replayView = view;
    view.setOnClickListener(new qm() {
      @Override
      public void OooO00o(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // Unbinding twice throws. target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureIew = null;
    target.ivClose = null;
    target.tvLoading = null;
    target.ivVideoFirst = null;
    target.rlReplayView = null;

    // Clearing the listeners drops their captured reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    replayView.setOnClickListener(null);
    replayView = null;
  }
}

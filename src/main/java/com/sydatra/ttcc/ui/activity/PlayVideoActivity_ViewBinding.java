/*
 * Connects a PlayVideoActivity to its layout. The constructor finds five views by id and assigns
 * them to the activity's fields. It routes clicks on the close button and the replay layer to the
 * activity's onViewClicked. References to those two clickable views are kept here so unbind can
 * remove their listeners after nulling the activity fields. A second unbind throws
 * IllegalStateException.
 */
package com.sydatra.ttcc.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  public PlayVideoActivity target;

  public View ivCloseView;

  public View replayView;

  /**
   * The SurfaceView is bound directly as a typed field. The two clickable views are found as plain
   * Views, cast for their fields and also kept in ivCloseView and replayView.
   */
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTextureIew = ViewFinder.findRequiredViewAsType(source, R.id.m_texture_iew, "field 'mTextureIew'", SurfaceView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = ViewFinder.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvLoading = ViewFinder.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivVideoFirst = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_first, "field 'ivVideoFirst'", GlideImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.rl_replay_view, "field 'rlReplayView' and method 'onViewClicked'");
    target.rlReplayView = ViewFinder.castView(view, R.id.rl_replay_view, "field 'rlReplayView'", RelativeLayout.class);
    replayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTextureIew = null;
    target.ivClose = null;
    target.tvLoading = null;
    target.ivVideoFirst = null;
    target.rlReplayView = null;

    // Listeners are removed through the binding's own references because the activity fields were
    // just nulled. This releases the anonymous listeners that capture the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    replayView.setOnClickListener(null);
    replayView = null;
  }
}

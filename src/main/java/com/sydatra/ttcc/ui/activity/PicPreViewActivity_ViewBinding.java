/*
 * Connects a PicPreViewActivity to its layout. The constructor finds seven clickable views by id
 * and stores six of them as Button fields on the activity. Each of the seven gets a click listener
 * that forwards to the activity's onViewClicked. Each clickable view is also kept in a field of
 * this binding, so unbind can detach its listener after the activity fields are cleared. unbind
 * may be called only once; a second call throws IllegalStateException.
 */
package com.sydatra.ttcc.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class PicPreViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  public PicPreViewActivity target;

  public View imageView;

  public View voiceView;

  public View videoView;

  public View takeView;

  public View previewPicView;

  public View previewVideoView;

  /**
   * Holds the preview_premiss view, the one clicked view without an activity field, so unbind can
   * still reach it.
   */
  public View previewPremissView;

  /**
   * Every listener calls the same onViewClicked, so the activity tells the buttons apart only by
   * view id.
   */
  public PicPreViewActivity_ViewBinding(final PicPreViewActivity target, View source) {
    this.target = target;

    View view;
    // Each view is found as a plain View first and then cast to Button for the field, so the same
    // instance is stored in the activity and in this binding.
    view = ViewFinder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = ViewFinder.castView(view, R.id.image, "field 'image'", Button.class);
    imageView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.voice, "field 'voice' and method 'onViewClicked'");
    target.voice = ViewFinder.castView(view, R.id.voice, "field 'voice'", Button.class);
    voiceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = ViewFinder.castView(view, R.id.video, "field 'video'", Button.class);
    videoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.take, "field 'take' and method 'onViewClicked'");
    target.take = ViewFinder.castView(view, R.id.take, "field 'take'", Button.class);
    takeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.preview_pic, "field 'previewPic' and method 'onViewClicked'");
    target.previewPic = ViewFinder.castView(view, R.id.preview_pic, "field 'previewPic'", Button.class);
    previewPicView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.preview_video, "field 'previewVideo' and method 'onViewClicked'");
    target.previewVideo = ViewFinder.castView(view, R.id.preview_video, "field 'previewVideo'", Button.class);
    previewVideoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Found without a cast because there is no field to assign; the description names only the
    // handler.
    view = ViewFinder.findRequiredView(source, R.id.preview_premiss, "method 'onViewClicked'");
    previewPremissView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    PicPreViewActivity target = this.target;
    // The first call clears this.target, so any repeat finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the six Button fields. preview_premiss has no activity field, so it appears only in
    // the listener cleanup below.
    target.image = null;
    target.voice = null;
    target.video = null;
    target.take = null;
    target.previewPic = null;
    target.previewVideo = null;

    // Detaches all seven listeners through this binding's own references, since the activity
    // fields are already null. This drops each listener's captured reference to the activity.
    imageView.setOnClickListener(null);
    imageView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    takeView.setOnClickListener(null);
    takeView = null;
    previewPicView.setOnClickListener(null);
    previewPicView = null;
    previewVideoView.setOnClickListener(null);
    previewVideoView = null;
    previewPremissView.setOnClickListener(null);
    previewPremissView = null;
  }
}

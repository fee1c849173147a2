/*
 * Binds AddDynamicActivity's view fields to layout views by id and wires click handling for ten of
 * them. A view that only needs lookup is fetched already typed with findRequiredViewAsType. A
 * clickable view is fetched with findRequiredView and then cast. That same View is also kept in a
 * field of this class, and gets a DebouncedClickListener whose onSingleClick passes the tapped
 * view to target.onViewClicked(v). unbind nulls all 23 target fields, then removes and drops the
 * ten stored listeners.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class AddDynamicActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set in the constructor and nulled by unbind, which is
   * what makes a second unbind throw.
   */
  public AddDynamicActivity target;

  /**
   * The ten View fields below each hold one clickable view. unbind can then remove its listener
   * without going back through target.
   */
  public View topBackView;

  public View addPicView;

  public View addVideoView;

  public View addVoiceView;

  public View videoLayoutView;

  public View addressView;

  public View playVoiceView;

  public View cancelView;

  public View topRightView;

  public View videoAddView;

  public AddDynamicActivity_ViewBinding(final AddDynamicActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view just long enough to cast it, store
    // it and attach its listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        // Every clickable view calls the same onViewClicked(v), so the activity has to tell the
        // views apart by the View it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Views that are never clicked are looked up and typed in one step, and no listener or extra
    // field is kept for them.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The header's right-hand text is clickable here, so it follows the same find, cast, store and
    // listen steps as the back icon.
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    topRightView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text input is bound as a TextInputEditText for reading only; no listener is attached.
    target.etContent = ViewFinder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextInputEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = ViewFinder.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    addPicView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = ViewFinder.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_add_voice, "field 'ivAddVoice' and method 'onViewClicked'");
    target.ivAddVoice = ViewFinder.castView(view, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
    addVoiceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The media container, picture grid and video thumbnail are plain lookups, while the card
    // around the video just below is clickable.
    target.llMediaLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_media_layout, "field 'llMediaLayout'", LinearLayout.class);
    target.gvPicLayout = ViewFinder.findRequiredViewAsType(source, R.id.gv_pic_layout, "field 'gvPicLayout'", GridView.class);
    target.ivVideoPic = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_video_layout, "field 'cvVideoLayout' and method 'onViewClicked'");
    target.cvVideoLayout = ViewFinder.castView(view, R.id.cv_video_layout, "field 'cvVideoLayout'", CardView.class);
    videoLayoutView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVoiceTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    // The layout id is tv_adress_dynamic while the field is tvAddress, so searching for either
    // name alone will not find the other.
    view = ViewFinder.findRequiredView(source, R.id.tv_adress_dynamic, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = ViewFinder.castView(view, R.id.tv_adress_dynamic, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_play_voice, "field 'llPlayVoice' and method 'onViewClicked'");
    target.llPlayVoice = ViewFinder.castView(view, R.id.ll_play_voice, "field 'llPlayVoice'", LinearLayout.class);
    playVoiceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clVoiceLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_voice_layout, "field 'clVoiceLayout'", ConstraintLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = ViewFinder.castView(view, R.id.tv_cancel, "field 'tvCancel'", RoundTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPlayIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    // The four tags and the label list are bound only for display or later use, and get no click
    // wiring here.
    target.tvBiaoqian = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", RoundTextView.class);
    target.tvBiaoqian1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian1, "field 'tvBiaoqian1'", RoundTextView.class);
    target.tvBiaoqian2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian2, "field 'tvBiaoqian2'", RoundTextView.class);
    target.tvBiaoqian3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian3, "field 'tvBiaoqian3'", RoundTextView.class);
    target.rvLabel = ViewFinder.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    // The last clickable view is an ImageFilterView; like the others, it also lands in a field of
    // this class for unbind.
    view = ViewFinder.findRequiredView(source, R.id.iv_video_add, "field 'ivVideoAdd' and method 'onViewClicked'");
    target.ivVideoAdd = ViewFinder.castView(view, R.id.iv_video_add, "field 'ivVideoAdd'", ImageFilterView.class);
    videoAddView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDynamicActivity target = this.target;
    // Reading target into a local first lets unbind clear the field at once and still null the
    // activity's views through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etContent = null;
    target.ivAddPic = null;
    target.ivAddVideo = null;
    target.ivAddVoice = null;
    target.llMediaLayout = null;
    target.gvPicLayout = null;
    target.ivVideoPic = null;
    target.cvVideoLayout = null;
    target.tvVoiceTime = null;
    target.tvAddress = null;
    target.llPlayVoice = null;
    target.clVoiceLayout = null;
    target.tvCancel = null;
    target.ivPlayIcon = null;
    target.tvBiaoqian = null;
    target.tvBiaoqian1 = null;
    target.tvBiaoqian2 = null;
    target.tvBiaoqian3 = null;
    target.rvLabel = null;
    target.ivVideoAdd = null;

    // Each stored view loses its listener before its field is nulled; the order among the ten
    // pairs does not matter, since each pair touches only its own view.
    topBackView.setOnClickListener(null);
    topBackView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    addVoiceView.setOnClickListener(null);
    addVoiceView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    playVoiceView.setOnClickListener(null);
    playVoiceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    videoAddView.setOnClickListener(null);
    videoAddView = null;
  }
}

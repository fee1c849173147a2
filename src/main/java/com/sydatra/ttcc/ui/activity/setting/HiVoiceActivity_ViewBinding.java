/*
 * Connects HiVoiceActivity's views to its fields and click handling, and undoes that on unbind.
 * The constructor looks up each required view in source and assigns the five view fields. The
 * back, start, play and save views each get a DebouncedClickListener whose onSingleClick forwards
 * to onViewClicked, which then switches on the view id. The four clickable views are kept in
 * fields only so that unbind can detach their listeners.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class HiVoiceActivity_ViewBinding implements Unbinder {
  public HiVoiceActivity target;

  public View topBackView;

  public View playVoiceView;

  public View saveView;

  public View startView;

  public HiVoiceActivity_ViewBinding(final HiVoiceActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a bound field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four are plain fields with no click handling; tvTopRight is the one onLoginResult
    // checks to tell whether the binding is still live.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvVoiceTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.ivPlayIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_play_voice, "method 'onViewClicked'");
    playVoiceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HiVoiceActivity target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners means the views and the activity no longer reference each
    // other through this binding.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvVoiceTime = null;
    target.ivPlayIcon = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
    startView.setOnClickListener(null);
    startView = null;
    playVoiceView.setOnClickListener(null);
    playVoiceView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

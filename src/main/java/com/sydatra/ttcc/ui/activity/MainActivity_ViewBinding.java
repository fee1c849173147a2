/*
 * Connects a MainActivity to the views of its layout. The constructor looks up each view by id
 * under source and stores it in the matching public field of the activity. For the two playback
 * controls it also installs a click listener that forwards to the activity's onViewClicked. The
 * binding keeps its own references to those two clickable views so that unbind can detach their
 * listeners later. unbind may run only once after construction: a second call throws
 * IllegalStateException because target is already null.
 */
package com.sydatra.ttcc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.view.AttachButton;
import com.sydatra.ttcc.view.UnScrollableViewPager;
import com.moos.library.HorizontalProgressView;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public MainActivity target;

  /**
   * Kept so unbind can still remove the click listener from the play-voice button after the
   * activity's own field has been cleared.
   */
  public View abtnPlayVoiceView;

  public View ivVoicePlayBtnView;

  /**
   * Each lookup passes, next to the id, a description string naming the field, and for clickable
   * views also the handler method.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UnScrollableViewPager.class);
    target.bottomNavigationBar = ViewFinder.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    // For clickable views the raw View is found first and then cast to the field's type. The same
    // instance serves as the typed activity field and as the listener host kept in
    // abtnPlayVoiceView.
    view = ViewFinder.findRequiredView(source, R.id.abtn_play_voice, "field 'abtnPlayVoice' and method 'onViewClicked'");
    target.abtnPlayVoice = ViewFinder.castView(view, R.id.abtn_play_voice, "field 'abtnPlayVoice'", AttachButton.class);
    abtnPlayVoiceView = view;
    // Both clickable views share the single activity handler onViewClicked, so that method must
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlPlayLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_play_layout, "field 'rlPlayLayout'", RelativeLayout.class);
    target.tvDeleteVoice = ViewFinder.findRequiredViewAsType(source, R.id.tv_delete_voice, "field 'tvDeleteVoice'", TextView.class);
    target.rlHomeLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_home_layout, "field 'rlHomeLayout'", RelativeLayout.class);
    target.givVoiceHeader = ViewFinder.findRequiredViewAsType(source, R.id.giv_voice_header, "field 'givVoiceHeader'", GlideImageView.class);
    target.progressViewHorizontal = ViewFinder.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressViewHorizontal'", HorizontalProgressView.class);
    target.tvVoiceTimeStart = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_time_start, "field 'tvVoiceTimeStart'", TextView.class);
    target.tvVoiceEnd = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_end, "field 'tvVoiceEnd'", TextView.class);
    target.tvProgressLoading = ViewFinder.findRequiredViewAsType(source, R.id.tv_progress_loading, "field 'tvProgressLoading'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_voice_play_btn, "field 'ivVoicePlayBtn' and method 'onViewClicked'");
    target.ivVoicePlayBtn = ViewFinder.castView(view, R.id.iv_voice_play_btn, "field 'ivVoicePlayBtn'", ImageView.class);
    ivVoicePlayBtnView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // vLineBottom is bound as a plain View with no type cast, so the field accepts whatever view
    // type the layout uses for that id.
    target.vLineBottom = ViewFinder.findRequiredView(source, R.id.v_line_bottom, "field 'vLineBottom'");
    target.ivRefreshIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon1, "field 'ivRefreshIcon1'", ImageView.class);
    target.llRefreshLayout1 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout1, "field 'llRefreshLayout1'", LinearLayout.class);
    target.ivRefreshIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon2, "field 'ivRefreshIcon2'", ImageView.class);
    target.llRefreshLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout2, "field 'llRefreshLayout2'", LinearLayout.class);
    target.ivRefreshIcon3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon3, "field 'ivRefreshIcon3'", ImageView.class);
    target.llRefreshLayout3 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout3, "field 'llRefreshLayout3'", LinearLayout.class);
    target.ivRefreshIcon4 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon4, "field 'ivRefreshIcon4'", ImageView.class);
    target.llRefreshLayout4 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout4, "field 'llRefreshLayout4'", LinearLayout.class);
    target.ivNotifClose = ViewFinder.findRequiredViewAsType(source, R.id.iv_notif_close, "field 'ivNotifClose'", ImageView.class);
    target.llNotifLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_notif_layout, "field 'llNotifLayout'", LinearLayout.class);
    target.llIsCar = ViewFinder.findRequiredViewAsType(source, R.id.ll_is_car, "field 'llIsCar'", LinearLayout.class);
    target.llCarLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
    target.ivCarIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvCarName = ViewFinder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.llPp = ViewFinder.findRequiredViewAsType(source, R.id.ll_pp, "field 'llPp'", LinearLayout.class);
    // tvScreen is bound from the id tv_tip_screen, so the field name and the layout id differ;
    // renaming either must keep this pairing.
    target.tvScreen = ViewFinder.findRequiredViewAsType(source, R.id.tv_tip_screen, "field 'tvScreen'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind: the first call clears this.target, so a later call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity, while the local copy is
    // still used below.
    this.target = null;

    // Nulls every field the constructor set, so any use after unbind sees null rather than a
    // detached view.
    target.viewPager = null;
    target.bottomNavigationBar = null;
    target.abtnPlayVoice = null;
    target.rlPlayLayout = null;
    target.tvDeleteVoice = null;
    target.rlHomeLayout = null;
    target.givVoiceHeader = null;
    target.progressViewHorizontal = null;
    target.tvVoiceTimeStart = null;
    target.tvVoiceEnd = null;
    target.tvProgressLoading = null;
    target.ivVoicePlayBtn = null;
    target.vLineBottom = null;
    target.ivRefreshIcon1 = null;
    target.llRefreshLayout1 = null;
    target.ivRefreshIcon2 = null;
    target.llRefreshLayout2 = null;
    target.ivRefreshIcon3 = null;
    target.llRefreshLayout3 = null;
    target.ivRefreshIcon4 = null;
    target.llRefreshLayout4 = null;
    target.ivNotifClose = null;
    target.llNotifLayout = null;
    target.llIsCar = null;
    target.llCarLayout = null;
    target.ivCarIcon = null;
    target.tvCarName = null;
    target.llPp = null;
    target.tvScreen = null;

    // Listeners are removed through the binding's own view references because the activity's
    // fields were just nulled. Removing them drops the anonymous listeners, which capture target.
    abtnPlayVoiceView.setOnClickListener(null);
    abtnPlayVoiceView = null;
    ivVoicePlayBtnView.setOnClickListener(null);
    ivVoicePlayBtnView = null;
  }
}

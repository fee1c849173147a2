/*
 * Connects an AppSettingActivity to its layout. The constructor looks up every required view by id
 * and stores it, typed, in the matching public field of the activity. Only the back icon gets a
 * click listener, which calls the activity's no-argument onViewClicked; the switches get no
 * listener here, since the activity attaches its own in initView. unbind clears every field it
 * filled, and the activity's callbacks rely on that when they test a view for null before touching
 * the screen.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class AppSettingActivity_ViewBinding implements Unbinder {
  public AppSettingActivity target;

  /**
   * Kept only so that unbind can detach the back icon's listener.
   */
  public View ivTopBackView;

  public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View clickedView) {
        // The handler takes no view argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.switchBtnSetting = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_setting, "field 'switchBtnSetting'", Switch.class);
    target.switchBtnZhendong = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_zhendong, "field 'switchBtnZhendong'", Switch.class);
    target.switchBtnDating = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_dating, "field 'switchBtnDating'", Switch.class);
    target.switchBtnTongzhi = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_tongzhi, "field 'switchBtnTongzhi'", Switch.class);
    target.switchBtnContent = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_content, "field 'switchBtnContent'", Switch.class);
    target.switchBtnYinshen = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_yinshen, "field 'switchBtnYinshen'", Switch.class);
    target.tvWx = ViewFinder.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.switchBtnWx = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_wx, "field 'switchBtnWx'", Switch.class);
  }

  @Override
  public void unbind() {
    AppSettingActivity target = this.target;
    // A second call to unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the activity's null checks on tvTopTitle and tvTopRight
    // skip UI work after teardown.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.switchBtnSetting = null;
    target.switchBtnZhendong = null;
    target.switchBtnDating = null;
    target.switchBtnTongzhi = null;
    target.switchBtnContent = null;
    target.switchBtnYinshen = null;
    target.tvWx = null;
    target.switchBtnWx = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}

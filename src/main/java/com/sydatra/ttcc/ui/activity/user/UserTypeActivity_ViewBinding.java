/*
 * Connects UserTypeActivity to its layout. The constructor finds each required view by id, casts
 * it to the field's type, and stores it in the activity's public fields. The four clickable views
 * (back, confirm, retry button and call row) get listeners that forward to onViewClicked and are
 * kept in fields of this binding. unbind later nulls the activity's view fields, detaches those
 * four listeners, and may run only once.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.view.WrapLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class UserTypeActivity_ViewBinding implements Unbinder {
    public UserTypeActivity target;

    /**
     * The four clickable views are held here because the activity's own fields are nulled in
     * unbind before the listeners are detached.
     */
    public View topBackView;
    public View topRightView;
    public View refreshButtonView;
    public View callPhoneView;

    /**
     * target is final so the anonymous listeners can capture it; they keep calling the activity
     * even after this.target is cleared, until unbind removes them.
     */
    public UserTypeActivity_ViewBinding(final UserTypeActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up as plain View first so the same reference can take the
        // listener, then cast for the activity's typed field.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        topRightView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View source) {
                target.onViewClicked(source);
            }
        });
        // Views without click handling are found and typed in one call, and nothing here keeps
        // them after assignment.
        target.waveLineView = ViewFinder.findRequiredViewAsType(source, R.id.waveLineView, "field 'waveLineView'", WrapLayout.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        refreshButtonView = view;
        // The retry button shares onViewClicked, which re-sends the type request with the current
        // buildModel.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_call_phone, "field 'llCallPhone' and method 'onViewClicked'");
        target.llCallPhone = ViewFinder.castView(view, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
        callPhoneView = view;
        // The call row's click goes to onViewClicked, which opens the pay help route through
        // RouterHub.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

  @Override
  public void unbind() {
    UserTypeActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here instead
    // of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.waveLineView = null;
    target.refreshLayout = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.llCallPhone = null;

    // Detaching the listeners releases the anonymous classes and the activity they capture; each
    // view field is then nulled so this binding holds no views.
    topBackView.setOnClickListener(null);
    topBackView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}

/*
 * Connects UserSignActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the activity's public fields. It attaches listeners to the back and confirm views
 * that forward to onViewClicked. Those two clickable views are kept in fields so unbind can detach
 * their listeners; unbind also nulls the activity's view fields and may run only once.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class UserSignActivity_ViewBinding implements Unbinder {
    public UserSignActivity target;

    public View topBackView;
    public View topRightView;

    public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        // Both listeners call the same onViewClicked, which tells the back and confirm views apart
        // by getId.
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
        target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    }

  @Override
  public void unbind() {
    UserSignActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here instead
    // of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvContent = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity through
    // the captured target.
    topBackView.setOnClickListener(null);
    topBackView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}

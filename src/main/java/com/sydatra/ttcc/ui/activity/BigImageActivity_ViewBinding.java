/*
 * Looks up BigImageActivity's image, description and button views in the given layout root and
 * assigns them to its fields. The image and the button each get a debounced listener that calls
 * onViewClicked(v). unbind nulls the fields and detaches both listeners, and it may run only once.
 */
package com.sydatra.ttcc.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class BigImageActivity_ViewBinding implements Unbinder {
  public BigImageActivity target;

  /**
   * Kept so that unbind can detach the click listener of the image.
   */
  public View viewIvImage;

  /**
   * Kept so that unbind can detach the click listener of the button.
   */
  public View viewTvBtn;

  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up as plain Views first, then cast to their field type.
    view = ViewFinder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = ViewFinder.castView(view, R.id.iv_image, "field 'ivImage'", GlideImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTvdesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_tvdesc, "field 'tvTvdesc'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = ViewFinder.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    viewTvBtn = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTvdesc = null;
    target.tvBtn = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}

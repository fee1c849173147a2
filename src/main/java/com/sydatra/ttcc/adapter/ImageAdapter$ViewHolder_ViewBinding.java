/*
 * Looks up the three child views of an ImageAdapter row by id and stores each one, cast to its
 * field's declared view type, into the matching field of an ImageAdapter.ViewHolder.
 */
package com.sydatra.ttcc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewFinder;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * All three assignments run in the constructor, so the holder is complete as soon as this object
   * exists.
   */
  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    target.img = ViewFinder.findRequiredViewAsType(source, R.id.img, "field \'img\'", GlideImageView.class);
    target.ivDelet = ViewFinder.findRequiredViewAsType(source, R.id.iv_delet, "field \'ivDelet\'", ImageView.class);
    target.tvPicState = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic_state, "field \'tvPicState\'", TextView.class);
  }

  // The holder drops the Unbinder that ButterKnife.bind returns, so there is nothing to undo.
  @Override
  public void unbind() {
  }
}

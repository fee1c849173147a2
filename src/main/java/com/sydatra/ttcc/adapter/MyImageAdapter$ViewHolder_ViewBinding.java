/*
 * Looks up the image view and the two text labels of an item_my_image row by id and stores each
 * one, cast to its field's declared type, into a MyImageAdapter.ViewHolder.
 */
package com.sydatra.ttcc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewFinder;

public class MyImageAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * The assignments run in the constructor, so the holder is ready once this object exists.
   */
  public MyImageAdapter$ViewHolder_ViewBinding(MyImageAdapter.ViewHolder target, View source) {
    target.img = ViewFinder.findRequiredViewAsType(source, R.id.img, "field \'img\'", GlideImageView.class);
    target.tvPicState = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic_state, "field \'tvPicState\'", TextView.class);
    target.tvIsMe = ViewFinder.findRequiredViewAsType(source, R.id.tv_is_me, "field \'tvIsMe\'", TextView.class);
  }

  // The holder drops the Unbinder that ButterKnife.bind returns, so there is nothing to undo.
  @Override
  public void unbind() {
  }
}

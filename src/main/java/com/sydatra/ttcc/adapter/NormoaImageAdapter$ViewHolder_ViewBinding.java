/*
 * Looks up the image view and the two text labels of a NormoaImageAdapter row by id and stores
 * each one, cast to its field's declared type, into a NormoaImageAdapter.ViewHolder.
 */
package com.sydatra.ttcc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewFinder;

public class NormoaImageAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * The assignments run in the constructor, so the holder is complete once this object exists.
   */
  public NormoaImageAdapter$ViewHolder_ViewBinding(NormoaImageAdapter.ViewHolder target, View source) {
    target.givImage = ViewFinder.findRequiredViewAsType(source, R.id.giv_image, "field \'givImage\'", GlideImageView.class);
    target.tvPicState = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic_state, "field \'tvPicState\'", TextView.class);
    target.tvIsMe = ViewFinder.findRequiredViewAsType(source, R.id.tv_is_me, "field \'tvIsMe\'", TextView.class);
  }

  // The holder drops the Unbinder that ButterKnife.bind returns, so there is nothing to undo.
  @Override
  public void unbind() {
  }
}

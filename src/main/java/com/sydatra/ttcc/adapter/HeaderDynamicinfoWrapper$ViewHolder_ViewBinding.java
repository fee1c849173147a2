/*
 * Assigns each of the thirteen view fields of a HeaderDynamicinfoWrapper.ViewHolder from a row
 * view, passing for each a resource id, a label naming the field and the class the view must have.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name plus
 * "_ViewBinding" and calls this two-argument constructor. The unbind method does nothing, so the
 * fields keep their views afterwards.
 */
package com.sydatra.ttcc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewFinder;

public class HeaderDynamicinfoWrapper$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The row view must contain every one of these ids. The tvAge and tvAgeBoy fields come from
     * two different ids, and the adapter shows only one of them per row.
     */
    public HeaderDynamicinfoWrapper$ViewHolder_ViewBinding(final HeaderDynamicinfoWrapper.ViewHolder target, View view) {
        target.civHeader = ViewFinder.findRequiredViewAsType(view, R.id.iv_header, "field 'civHeader'", GlideImageView.class);
        target.ivCommentImage = ViewFinder.findRequiredViewAsType(view, R.id.iv_comment_image, "field 'ivCommentImage'", ImageView.class);
        target.tvName = ViewFinder.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvName'", TextView.class);
        target.tvAge = ViewFinder.findRequiredViewAsType(view, R.id.tv_user_sex_gril, "field 'tvAge'", TextView.class);
        target.tvAgeBoy = ViewFinder.findRequiredViewAsType(view, R.id.tv_user_sex_boy, "field 'tvAgeBoy'", TextView.class);
        target.ivDiancaiIcon = ViewFinder.findRequiredViewAsType(view, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
        target.ivDianzanIcon = ViewFinder.findRequiredViewAsType(view, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
        target.tvDiancaiNum = ViewFinder.findRequiredViewAsType(view, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
        target.tvDianzanNum = ViewFinder.findRequiredViewAsType(view, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);
        target.tvAddTime = ViewFinder.findRequiredViewAsType(view, R.id.tv_time, "field 'tvAddTime'", TextView.class);
        target.tvHuifu = ViewFinder.findRequiredViewAsType(view, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
        target.tvDelete = ViewFinder.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvContent = ViewFinder.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps all its view fields after unbinding.
     */
    @Override
    public void unbind() {
    }
}

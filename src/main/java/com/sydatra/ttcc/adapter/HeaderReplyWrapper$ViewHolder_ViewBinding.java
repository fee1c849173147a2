/*
 * Binds the row views of a HeaderReplyWrapper.ViewHolder: each view id is looked up in the
 * inflated row and assigned to the matching holder field as the given view class. A label naming
 * the field is passed along with each lookup. unbind does nothing, so the holder keeps its
 * references.
 */
package com.sydatra.ttcc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.ViewFinder;

public class HeaderReplyWrapper$ViewHolder_ViewBinding implements Unbinder {
    public HeaderReplyWrapper$ViewHolder_ViewBinding(HeaderReplyWrapper.ViewHolder holder, View source) {

        holder.civHeader = ViewFinder.findRequiredViewAsType(source, R.id.iv_header, "field 'civHeader'", ImageView.class);
        holder.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
        // tvAge takes the view with id tv_user_sex_gril and tvAgeBoy the one with tv_user_sex_boy;
        // onBindViewHolder shows tvAgeBoy when sex is 1 and tvAge otherwise.
        holder.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_sex_gril, "field 'tvAge'", TextView.class);
        holder.tvAgeBoy = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_sex_boy, "field 'tvAgeBoy'", TextView.class);
        holder.tvAddTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvAddTime'", TextView.class);
        holder.tvHuifu = ViewFinder.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
        holder.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        holder.ivDiancaiIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_diancai_icon, "field 'ivDiancaiIcon'", ImageView.class);
        holder.ivDianzanIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_dianzan_icon, "field 'ivDianzanIcon'", ImageView.class);
        holder.tvDiancaiNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diancai_num, "field 'tvDiancaiNum'", TextView.class);
        holder.tvDianzanNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_dianzan_num, "field 'tvDianzanNum'", TextView.class);

    }

    /**
     * No fields are cleared here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }

}

/*
 * Binds the fragment's view fields: the constructor finds each view by id in the inflated layout
 * and assigns it, and unbind nulls them again. FgTakeDynamic relies on this order. Its callbacks
 * and handler run only while the fields are set, and its null checks on tv_btn_look and
 * llFijiAnmor detect an unbound view.
 */
package com.sydatra.ttcc.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;

import unnamed.ViewFinder;

public class FgTakeDynamic_ViewBinding implements Unbinder {
    /**
     * Set to null on the first unbind, which makes any later unbind call return at once.
     */
    private FgTakeDynamic target;

    /**
     * Each lookup passes the id, a field description and the expected view class. The assignments
     * don't depend on each other, so their order does not matter, but each id must exist in
     * fg_riji_home.
     */
    public FgTakeDynamic_ViewBinding(FgTakeDynamic target, View source) {
        this.target = target;
        //  找到该类中的所有控件
        target.tvTopRight=ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.rl_jiri_more=ViewFinder.findRequiredViewAsType(source, R.id.rl_jiri_more, "field 'rl_jiri_more'", RelativeLayout.class);
        target.tvRijiContent=ViewFinder.findRequiredViewAsType(source, R.id.tv_riji_content, "field 'tvRijiContent'", TextView.class);
        target.tvSex=ViewFinder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tv_btn_wite=ViewFinder.findRequiredViewAsType(source, R.id.tv_btn_wite, "field 'tv_btn_wite'", TextView.class);
        target.tv_btn_look=ViewFinder.findRequiredViewAsType(source, R.id.tv_btn_look, "field 'tv_btn_look'", TextView.class);
        target.tvSuideRiji=ViewFinder.findRequiredViewAsType(source, R.id.tv_suide_riji, "field 'tvSuideRiji'", TextView.class);
        target.tvIsonline=ViewFinder.findRequiredViewAsType(source, R.id.tv_isonline, "field 'tvIsonline'", TextView.class);
        target.ivHeader=ViewFinder.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.ivSexIcon=ViewFinder.findRequiredViewAsType(source, R.id.iv_sex_icon, "field 'ivSexIcon'", ImageView.class);
        target.llRijiTopView=ViewFinder.findRequiredViewAsType(source, R.id.ll_riji_top_view, "field 'llRijiTopView'", LinearLayout.class);
        target.llFijiAnmor=ViewFinder.findRequiredViewAsType(source, R.id.ll_fiji_anmor, "field 'llFijiAnmor'", LinearLayout.class);
        target.recyclerview=ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvBiaoqian1=ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian1, "field 'tvBiaoqian1'", RoundTextView.class);
        target.tvBiaoqian2=ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian2, "field 'tvBiaoqian2'", RoundTextView.class);
        target.tvBiaoqian3=ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian3, "field 'tvBiaoqian3'", RoundTextView.class);
    }

    /**
     * Clears the fragment's view fields so they hold no references after unbind.
     */
    @Override
    public void unbind() {
        FgTakeDynamic target = this.target;
        // The local copy lets the field be cleared first, so a repeated call returns here without
        // touching the fragment again.
        if (target == null) return;
        this.target = null;

        target.tvTopRight = null;
        target.rl_jiri_more = null;
        target.tvRijiContent = null;
        target.tvSex = null;
        target.tv_btn_wite = null;
        target.tv_btn_look = null;
        target.tvSuideRiji = null;
        target.tvIsonline = null;
        target.ivHeader = null;
        target.ivSexIcon = null;
        target.llRijiTopView = null;
        target.llFijiAnmor = null;
        target.recyclerview = null;
        target.tvBiaoqian1 = null;
        target.tvBiaoqian2 = null;
        target.tvBiaoqian3 = null;
    }
}

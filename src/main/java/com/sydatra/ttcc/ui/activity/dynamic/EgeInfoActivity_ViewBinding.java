/*
 * Fills EgeInfoActivity's annotated view fields from a source view and hooks the back icon to the
 * activity's no-argument onViewClicked. It keeps the back icon view so unbind can detach its
 * listener after nulling the activity's fields. The first unbind nulls target, so a second call
 * throws IllegalStateException.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class EgeInfoActivity_ViewBinding implements Unbinder {
    public EgeInfoActivity target;

    public View ivTopBackView;

    public EgeInfoActivity_ViewBinding(final EgeInfoActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup feeds both the field and the listener, so the description string names
        // both.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // The clicked view is dropped, because the activity's handler takes no argument.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvDiamandNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivTopRightIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
        target.tvDiaTis = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_tis, "field 'tvDiaTis'", TextView.class);
        target.tvDiaDanwei = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_danwei, "field 'tvDiaDanwei'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taken into a local before this.target is cleared, so the fields below can still be
        // nulled.
        EgeInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.tvDiamandNum = null;
        target.recyclerView = null;
        target.ivTopRightIcon = null;
        target.tvDiaTis = null;
        target.tvDiaDanwei = null;

        // Done through the kept view, since target.ivTopBack was nulled just above.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}

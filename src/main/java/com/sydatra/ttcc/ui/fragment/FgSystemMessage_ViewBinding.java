/*
 * Binds FgSystemMessage's content frame by id from the inflated root and clears it in unbind,
 * which throws IllegalStateException if the binding was already cleared.
 */
package com.sydatra.ttcc.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;

import unnamed.ViewFinder;

public class FgSystemMessage_ViewBinding implements Unbinder {

    public FgSystemMessage_ViewBinding(FgSystemMessage target, View source) {
        this.target = target;
        target.content = ViewFinder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    }

    /**
     * Declared after the constructor but set by it; null marks a cleared binding.
     */
    private FgSystemMessage target;

    @Override
    public void unbind() {
        FgSystemMessage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.content = null;
    }


}

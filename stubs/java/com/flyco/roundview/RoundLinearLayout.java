// Stand-in for FlycoRoundView (com.flyco.roundview.RoundLinearLayout), not the vendor's code: the app uses only what
// a LinearLayout has, so this is a plain LinearLayout.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

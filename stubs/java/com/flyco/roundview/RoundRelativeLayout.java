// Stand-in for FlycoRoundView (com.flyco.roundview.RoundRelativeLayout), not the vendor's code: the app uses only what
// a RelativeLayout has, so this is a plain RelativeLayout.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context) {
        super(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

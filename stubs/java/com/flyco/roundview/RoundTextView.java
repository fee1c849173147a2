// Stand-in for FlycoRoundView (com.flyco.roundview.RoundTextView), not the vendor's code: the app uses only what
// a TextView has, so this is a plain TextView.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

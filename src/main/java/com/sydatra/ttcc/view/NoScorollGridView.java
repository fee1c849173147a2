/*
 * GridView that measures itself to the full height of all its rows instead of scrolling, so it can
 * sit inside a scrolling parent.
 */
package com.sydatra.ttcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScorollGridView extends GridView {

    public NoScorollGridView(Context context) {
        super(context);
    }

    public NoScorollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScorollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

/*
 * RelativeLayout whose height is measured from the width spec, so it comes out as tall as it is
 * wide.
 */
package com.sydatra.ttcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形的 item：高度按宽度测量
 */
public class GridViewItme_Square extends RelativeLayout {
    public GridViewItme_Square(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewItme_Square(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice ignores the height the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

/*
 * ScrollView that reports its vertical scroll offset to a single listener after every scroll
 * change; the horizontal offset is not passed on.
 */
package com.sydatra.ttcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听纵向滚动位置的ScrollView
 */
public class NoScrollView extends ScrollView {
    public OnScrollListener scrollListener;

    public NoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollView(Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, changes are handled only by ScrollView; setting another listener
        // replaces the previous one.
        if (scrollListener != null)
            scrollListener.onScroll(t);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollListener {
         void onScroll(int values);
    }

}

/*
 * Keeps a view shifted by chosen amounts from where layout last placed it. onViewLayout must run
 * after each layout pass to capture the new origin. Each setter then stores its offset and
 * reapplies both axes through applyOffsets.
 */
package unnamed;

import android.view.View;
import androidx.core.view.ViewCompat;

/**
 * 记录视图的布局位置，并对视图应用上下、左右偏移。
 */
public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int offsetTop;
    public int offsetLeft;
    public int layoutLeft;

    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // 先应用顶部的偏移值
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));

        // 然后应用左边的偏移值
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    //-----------------------------------------------------------------------------------------------
    //                        像素方式

    public int getTopAndBottomOffset() {
        return offsetTop;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public void onViewLayout() {
        // 记录下 top 和 left 的值
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();

    }

    public boolean setTopAndBottomOffset(int offset) {
        // Returns false and moves nothing when this axis is disabled or the offset is unchanged.
        if (verticalOffsetEnabled && offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        // Same rule as the vertical setter. applyOffsets also reasserts the vertical offset.
        if (horizontalOffsetEnabled && offsetLeft != offset) {
            offsetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}

/*
 * Estimates scrollbar extent, offset and range for a RecyclerView from the first and last laid-out
 * children. Without a smooth scrollbar the figures are counted in item positions, and with one
 * they are counted in pixels.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

public class RecyclerHelper {

    public static int computeItemCount(
            RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 ||
                state.getItemCount() == 0 ||
                startChild == null ||
                endChild == null) {
            // Without children, without items or without both boundary views, there is nothing to
            // measure.
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            // Counts the positions spanned, both ends included. For example, positions 10 and 19
            // give 10.
            return Math.abs(
                    layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
        }
        final int laidOutArea = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild);
        // The pixels from the start of the first child to the end of the last, capped at the
        // visible space.
        return Math.min(helper.getTotalSpace(), laidOutArea);
    }

    public static int computeScrollOffset(
            RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled,
            boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 ||
                state.getItemCount() == 0 ||
                startChild == null ||
                endChild == null) {
            return 0;
        }
        final int startChildIndex = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        final int endChildIndex = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        // In a reversed layout the items counted are those after the last visible one. For
        // example, with 100 items and 19 as the higher visible position, 100 - 19 - 1 = 80.
        final int minPosition = reverseLayout
                ? Math.max(0, (state.getItemCount() - endChildIndex - 1))
                : Math.max(0, startChildIndex);
        if (!smoothScrollbarEnabled) {
            return minPosition;
        }
        final int itemsBefore = minPosition;
        final int laidOutPixels = Math.abs(
                helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild));
        final int itemRange = Math.abs(layoutManager.getPosition(startChild)
                - layoutManager.getPosition(endChild)) + 1;
        final float avgSizePerRow = (float) laidOutPixels / itemRange;

        // Multiplies the items before the visible ones by the average item size, then adds how far
        // the first child sits past the start padding. For example, 80 × 60 + (0 - (-20)) = 4820.
        final int offset = Math.round(itemsBefore * avgSizePerRow + (helper.getStartAfterPadding() - helper.getDecoratedStart(startChild)));
        return offset;
    }

    public static int computeScrollRange(RecyclerView.State state, OrientationHelper helper,
            View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 ||
                state.getItemCount() == 0 ||
                startChild == null ||
                endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            // Without smooth scrolling the range is the item count, to match the position-based
            // offset and extent.
            return state.getItemCount();
        }
        // smooth scrollbar enabled. try to estimate better.
        final int laidOutArea = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild);
        final int laidOutRange = Math.abs(layoutManager.getPosition(startChild)
                - layoutManager.getPosition(endChild)) + 1;
        // estimate a size for full range.
        return (int) (((float) laidOutArea / laidOutRange) * state.getItemCount());
    }
}

/*
 * Gives ListView scroll checks and scrolling that also work below API 19, using the framework
 * methods from API 19 on and computing from child positions otherwise.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.ListView;

public final class ListViewUtils {

    public static boolean canScrollList(ListView listView, int direction) {
        if (Build.VERSION.SDK_INT >= 19) {
            return listView.canScrollList(direction);
        }
        int childCount = listView.getChildCount();
        if (childCount == 0) {
            return false;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        // For a positive direction, more scrolling is possible if items lie past the last child,
        // or if the last child's bottom extends below the bottom padding. For example, with 10
        // items, first visible 4 and 6 children, 4 + 6 is not below 10, so only the bottom edge
        // decides.
        if (direction > 0) {
            int bottom = listView.getChildAt(childCount - 1).getBottom();
            return firstVisiblePosition + childCount < listView.getCount() || bottom > listView.getHeight() - listView.getListPaddingBottom();
        }
        int top = listView.getChildAt(0).getTop();
        return firstVisiblePosition > 0 || top < listView.getListPaddingTop();
    }

    public static void scrollListBy(ListView listView, int deltaY) {
        if (Build.VERSION.SDK_INT >= 19) {
            listView.scrollListBy(deltaY);
            return;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (firstVisiblePosition == ListView.INVALID_POSITION) {
            return;
        }
        View childAt = listView.getChildAt(0);
        if (childAt == null) {
            return;
        }
        // Re-anchors the first visible item at its current top minus deltaY, so a positive deltaY
        // moves the content up by that many pixels.
        listView.setSelectionFromTop(firstVisiblePosition, childAt.getTop() - deltaY);
    }
}

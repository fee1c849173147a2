/*
 * Lets AutoScrollHelper drive a ListView. It reports whether the list can still move up or down,
 * never sideways, and scrolls by a pixel amount through ListViewUtils.
 */
package unnamed;

import android.widget.ListView;

import androidx.core.widget.AutoScrollHelper;

public class ListViewScrollChecker extends AutoScrollHelper {

    public final ListView listView;

    public ListViewScrollChecker(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        ListView lv = listView;
        int count = lv.getCount();
        // An empty list can never scroll.
        if (count == 0) {
            return false; /* view is empty */
        }
        int childCount = lv.getChildCount();
        int firstVisiblePosition = lv.getFirstVisiblePosition();
        // This is one past the last visible position. For example, first 7 with 3 children gives
        // 10, which for a count of 10 means the last item is on screen.
        int lastVisiblePosition = firstVisiblePosition + childCount;
        if (direction > 0) {
            // While the last item is shown, more downward scroll exists only if that item's bottom
            // lies beyond the list's height.
            if (lastVisiblePosition >= count) {
                return lv.getChildAt(childCount - 1).getBottom() > lv.getHeight(); /* not perfectly scrolled down */
            }
        } else if (direction < 0) {
            // While item 0 is shown, upward scroll exists only if its top is above 0.
            if (firstVisiblePosition <= 0) {
                return lv.getChildAt(0).getTop() < 0; /* not perfectly scrolled up */
            }
        } else {
            return false;
        }
        // The end item in the asked direction is off screen, so scrolling that way is possible.
        return true;
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public void scrollTargetBy(int direction, int pixels) {
        // Forwards only the pixel count; the direction argument is not passed on.
        ListViewUtils.scrollListBy(this.listView, pixels);
    }
}

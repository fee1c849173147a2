/*
 * Reads and writes start and end margins, using the layout-direction-aware MarginLayoutParams
 * methods on API 17 and above and plain left and right fields below it.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class MarginCompat {

    public static int getMarginEnd(ViewGroup.MarginLayoutParams params) {
        if (Build.VERSION.SDK_INT >= 17) {
            return params.getMarginEnd();
        } else {
            // Below API 17 end always reads the right margin, whatever the layout direction.
            return params.rightMargin;
        }
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams params) {
        if (Build.VERSION.SDK_INT >= 17) {
            return params.getMarginStart();
        } else {
            return params.leftMargin;
        }
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int marginEnd) {
        if (Build.VERSION.SDK_INT >= 17) {
            params.setMarginEnd(marginEnd);
        } else {
            // Same fallback on write: end is stored as rightMargin and start as leftMargin.
            params.rightMargin = marginEnd;
        }
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams params, int marginStart) {
        if (Build.VERSION.SDK_INT >= 17) {
            params.setMarginStart(marginStart);
        } else {
            params.leftMargin = marginStart;
        }
    }

}

/*
 * Small static color helpers that darken a color by scaling its channels, resolve a color
 * resource, and test brightness.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

public final class ColorUtils {

    /**
     * Alpha is kept and each channel is truncated after scaling, so red 200 becomes 160.
     */
    public static int darkenColor(int i) {
        return Color.argb(Color.alpha(i), (int) (Color.red(i) * 0.8f), (int) (Color.green(i) * 0.8f), (int) (Color.blue(i) * 0.8f));
    }

    public static int getColor(Context context, int i) {
        return context.getResources().getColor(i);
    }

    // True when the perceived brightness is at most one half.
    public static boolean isDarkColor(int i) {
        return 1.0d - ((Color.red(i) * 0.299d + Color.green(i) * 0.587d + Color.blue(i) * 0.114d) / 255.0d) >= 0.5d;
    }
}

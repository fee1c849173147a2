/*
 * Resolves theme resources from a view's XML attributes. It wraps a Context in a
 * ContextThemeWrapper that carries the Material theme overlay, with the view's own theme applied
 * on top.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeUtils {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    /**
     * Prefers android:theme at index 0 and falls back to the library's theme attribute at index 1,
     * giving 0 when neither is set. Example: with only the library theme T set, themeId is 0, so T
     * is returned.
     */
    public static int getThemeId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeId = a.getResourceId(0, 0);
        int resId = a.getResourceId(1, 0);
        a.recycle();
        return themeId == 0 ? resId : themeId;
    }

    public static int getOverlayThemeId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayThemeResourceId = a.getResourceId(0, 0);
        a.recycle();
        return overlayThemeResourceId;
    }

    public static Context applyOverlayTheme(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayThemeResId = getOverlayThemeId(context, attrs, defStyleAttr, defStyleRes);
        // Adds no new wrapper when there is no overlay or the context already wraps that same
        // theme, so repeated calls do not stack identical wrappers.
        boolean sameTheme =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResId;
        if (overlayThemeResId != 0 && !sameTheme) {
            Context wrapper = new ContextThemeWrapper(context, overlayThemeResId);
            // The theme attribute is read through the original context
            int themeId = getThemeId(context, attrs);
            if (themeId != 0) {
                // force true lets the view's own theme override values the overlay set.
                wrapper.getTheme().applyStyle(themeId, true);
            }
            return wrapper;
        }
        return context;
    }
}

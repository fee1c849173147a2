/*
 * Static helpers that read color attributes from the current theme through MaterialAttributes and
 * blend ARGB colors with ColorUtils. The View variants resolve against the view, and only the
 * OrDefault path falls back to a given color. blendThemeColors chains resolving two attributes,
 * scaling the overlay's alpha and compositing it over the base.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Utility methods for resolving and manipulating theme color attributes.
 */
public class ThemeColors {

    public static int resolveViewThemeColorOrDefault(View view, int resId, int defaultColor) {
        return resolveThemeColorOrDefault(view.getContext(), resId, defaultColor);
    }

    public static int resolveThemeColorOrDefault(Context context, int resId, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, resId);
        // A null TypedValue means the attribute did not resolve in this theme, so defaultColor is
        // returned instead.
        return value != null ? value.data : defaultColor;
    }

    public static int resolveNamedThemeColor(Context context, int resId, String name) {
        return MaterialAttributes.resolveOrThrow(context, resId, name);
    }

    public static int resolveViewThemeColor(View view, int resId) {
        return MaterialAttributes.resolveOrThrow(view, resId);
    }

    public static int overlayColor(int base, int overlay) {
        // compositeColors draws its first argument over its second, so the overlay goes on top of
        // base; a fully opaque overlay comes back unchanged.
        return ColorUtils.compositeColors(overlay, base);
    }

    public static int blendWithAlpha(int base, int overlay, float factor) {
        int overlayWithAlpha =
                ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * factor));
        return overlayColor(base, overlayWithAlpha);
    }

    public static int blendThemeColors(View view, int baseResId, int overlayResId, float factor) {
        int base = resolveViewThemeColor(view, baseResId);
        int overlay = resolveViewThemeColor(view, overlayResId);
        return blendWithAlpha(base, overlay, factor);
    }

    public static int modulateAlpha(int color, int alpha) {
        // Multiplying before dividing keeps integer precision: color alpha 128 with alpha 128
        // gives 16384 / 255 = 64.
        alpha = Color.alpha(color) * alpha / 255;
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}

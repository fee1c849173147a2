/*
 * Tints a background color toward the theme's elevation overlay color by an amount that grows
 * logarithmically with elevation. This happens only when the theme enables overlays and the
 * background, ignoring alpha, is the theme's surface color. Theme values and display density are
 * read once in the constructor and never change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    public final int overlayColor;
    public final float displayDensity;
    public final int surfaceColor;
    public final boolean enabled;

    public ElevationOverlayProvider(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ThemeColors.resolveThemeColorOrDefault(
                context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = ThemeColors.resolveThemeColorOrDefault(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
        return (this.enabled && isOpaque(backgroundColor))
                ? compositeOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    public int compositeOverlay(int backgroundColor, float elevation) {
        int newColor;
        float elevationOverlayAlphaValue = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(backgroundColor);
        // Blending is done on an opaque copy and the original alpha is then restored, so a
        // half-transparent surface stays half-transparent.
        int source = ColorUtils.setAlphaComponent(backgroundColor, 255);
        newColor = ColorUtils.setAlphaComponent(
                ThemeColors.blendWithAlpha(source, this.overlayColor, elevationOverlayAlphaValue), alpha);
        return newColor;
    }

    // True when the color, made fully opaque, equals the theme's surface color.
    public final boolean isOpaque(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    /**
     * Elevation is divided by density before the log. With density 2 and elevation 8, log1p(4) is
     * about 1.609, times 4.5 is 7.24, plus 2 is 9.24, and over 100 gives about 0.092. A
     * non-positive density or elevation yields 0, and the result is capped at 1.
     */
    public float calculateOverlayAlpha(float elevation) {
        if (this.displayDensity <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        return Math.min(((((float) Math.log1p(elevation / this.displayDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }

    public boolean isOverlayEnabled() {
        return this.enabled;
    }
}

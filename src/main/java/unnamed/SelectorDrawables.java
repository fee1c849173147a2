/*
 * Builds button backgrounds as state lists of solid rounded shapes. createSelector darkens the
 * given color for the pressed state, and createStateList pairs the pressed and normal drawables
 * with a gray fallback.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class SelectorDrawables {

	public static StateListDrawable createSelector(int radius, int drawable) {
		return createSelectorWithColors(radius, ColorUtils.darkenColor(drawable), drawable);
	}

	public static StateListDrawable createSelectorWithColors(int radius, int pressedColor, int normalColor) {
		Drawable pressedDrawable = createRoundedDrawable(radius, pressedColor);
		Drawable normalDrawable = createRoundedDrawable(radius, normalColor);
		return createStateList(pressedDrawable, normalDrawable);
	}

	public static GradientDrawable createRoundedDrawable(int radius, int color) {
		GradientDrawable defaultDrawable = new GradientDrawable();
		defaultDrawable.setCornerRadius(radius);
		defaultDrawable.setColor(color);
		defaultDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		return defaultDrawable;
	}

	public static StateListDrawable createStateList(Drawable pressedDrawable, Drawable normalDrawable) {
		StateListDrawable bg = new StateListDrawable();
		// StateListDrawable uses the first state set that matches, so the pressed entry must come
		// before the plain enabled one.
		bg.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_pressed },
				pressedDrawable);
		bg.addState(new int[] { android.R.attr.state_enabled }, normalDrawable);
		// The empty state set matches any state, so this gray shape, with a fixed radius of 10
		// rather than the caller's, shows whenever the view is disabled.
		GradientDrawable disabledDrawable = createRoundedDrawable(10, Color.GRAY);
		bg.addState(new int[] {}, disabledDrawable);
		return bg;
	}
}

/*
 * Static helpers that set shortcuts, content description, icon tint, tint mode and tooltip on a
 * menu item, and attach an ActionProvider. Each one chooses its path from the item's runtime type
 * and the platform API level. No state is kept between calls, and each call acts only on the item
 * it is given.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.MenuItem;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.view.ActionProvider;

/**
 * Each setter takes the SupportMenuItem path on any API level; other items are changed only on API
 * 26 or later, and the call does nothing below that.
 */
public final class MenuItemCompat {

  /**
   * Sets the letter shortcut together with its modifier mask; both are passed through unchanged to
   * whichever setter is chosen.
   */
  public static void setAlphabeticShortcut2(MenuItem item, char shortcut, int modifiers) {
    // The type check comes before the version check, so a SupportMenuItem is updated even below
    // API 26.
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem)item).setAlphabeticShortcut(shortcut, modifiers);
    } else if (Build.VERSION.SDK_INT >= 26) {
      item.setAlphabeticShortcut(shortcut, modifiers);
    }

  }

  public static void setContentDescription(MenuItem item, CharSequence description) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem)item).setContentDescription(description);
    } else if (Build.VERSION.SDK_INT >= 26) {
      item.setContentDescription(description);
    }

  }

  /**
   * Passes the tint color list for the item's icon straight to the chosen setter.
   */
  public static void setIconTintList2(MenuItem item, ColorStateList tint) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem)item).setIconTintList(tint);
    } else if (Build.VERSION.SDK_INT >= 26) {
      item.setIconTintList(tint);
    }

  }

  /**
   * Sets the PorterDuff mode used to blend the tint with the icon.
   */
  public static void setIconTintMode2(MenuItem item, PorterDuff.Mode mode) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem)item).setIconTintMode(mode);
    } else if (Build.VERSION.SDK_INT >= 26) {
      item.setIconTintMode(mode);
    }

  }

  /**
   * Numeric counterpart of the alphabetic setter, with the same modifier handling.
   */
  public static void setNumericShortcut2(MenuItem item, char shortcut, int modifiers) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem)item).setNumericShortcut(shortcut, modifiers);
    } else if (Build.VERSION.SDK_INT >= 26) {
      item.setNumericShortcut(shortcut, modifiers);
    }

  }

  public static void setTooltipText(MenuItem item, CharSequence tooltip) {
    if (item instanceof SupportMenuItem) {
      ((SupportMenuItem)item).setTooltipText(tooltip);
    } else if (Build.VERSION.SDK_INT >= 26) {
      item.setTooltipText(tooltip);
    }

  }

  /**
   * Returns the MenuItem that setSupportActionProvider returns, so callers should use the return
   * value.
   */
  public static MenuItem wrap(MenuItem item, ActionProvider provider) {
    Object result = item;
    if (item instanceof SupportMenuItem) {
      // Only SupportMenuItem items are wrapped with the provider; any other item is returned as is.
      result = ((SupportMenuItem)item).setSupportActionProvider(provider);
    }

    return (MenuItem)result;
  }
}

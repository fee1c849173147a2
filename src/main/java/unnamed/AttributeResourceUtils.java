/*
 * Reads styled attribute values from a TypedArray or TintTypedArray and turns them into color
 * state lists, drawables, pixel sizes or text appearances. Each loader first tries the attribute
 * as a resource reference resolved through AppCompatResources. It falls back to the array's own
 * getter when there is no reference or the reference resolves to nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import com.google.android.material.resources.TextAppearance;

public class AttributeResourceUtils {

    /**
     * Resource IDs win; an ID of 0 means the attribute held an inline value, so the method skips
     * to the direct reads below.
     */
    public static ColorStateList loadColorStateList(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            final int resId = attrs.getResourceId(index, 0);
            if (resId != 0) {
                final ColorStateList csl = AppCompatResources.getColorStateList(context, resId);
                if (csl != null) {
                    return csl;
                }
            }
        }

        if (Build.VERSION.SDK_INT <= 15) {
            // API 15 及以下先按单一颜色值读取
            final int color = attrs.getColor(index, -1);
            if (color != -1) {
                return ColorStateList.valueOf(color);
            }
        }

        return attrs.getColorStateList(index);
    }


    /**
     * Same steps as the TypedArray overload, for the tint-aware array used by AppCompat widgets.
     */
    public static ColorStateList loadColorStateList(Context context, TintTypedArray arr, int index) {
        if (arr.hasValue(index)) {
            final int resId = arr.getResourceId(index, 0);
            if (resId != 0) {
                final ColorStateList csl = AppCompatResources.getColorStateList(context, resId);
                if (csl != null) {
                    return csl;
                }
            }
        }

        if (Build.VERSION.SDK_INT <= 15) {
            // API 15 及以下先按单一颜色值读取
            final int color = arr.getColor(index, -1);
            if (color != -1) {
                return ColorStateList.valueOf(color);
            }
        }

        return arr.getColorStateList(index);
    }


    public static int getDimensionPixelSize(Context context,
                                            TypedArray attrs, int index, int defaultValue) {
        TypedValue value = new TypedValue();
        // When the value is a theme attribute reference, value.data holds that attribute's ID,
        // which is then resolved against the context theme; any other value, or none at all, goes
        // straight to the array with the default.
        if (!attrs.getValue(index, value) || value.type != TypedValue.TYPE_ATTRIBUTE) {
            return attrs.getDimensionPixelSize(index, defaultValue);
        }
        int attr = value.data;
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[] {attr});
        defaultValue = a.getDimensionPixelSize(0, defaultValue);
        // The temporary array from obtainStyledAttributes must be recycled once it has been read.
        a.recycle();
        return defaultValue;
    }

    public static Drawable loadDrawable(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            final int resId = attrs.getResourceId(index, 0);
            if (resId != 0) {
                final Drawable d = AppCompatResources.getDrawable(context, resId);
                if (d != null) {
                    return d;
                }
            }
        }
        return attrs.getDrawable(index);
    }

    @Nullable
    public static TextAppearance loadTextAppearance(
            Context context, TypedArray a, int index) {

        // Returns null when the attribute is unset or is not a resource reference, so callers must
        // handle a missing appearance.
        if (a.hasValue(index)) {
            final int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                return new TextAppearance(context, resId);
            }
        }
        return null;
    }

    public static int getValueIndex(TypedArray a, int specialIndex, int index) {
        // Lets an optional, more specific attribute override a general one; its index is used only
        // when that attribute has a value.
        return a.hasValue(specialIndex) ? specialIndex : index;
    }

    /**
     * Returns true if the configuration's font scale is at least 1.3.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Returns true if the configuration's font scale is at least 2.0.
     */
    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}

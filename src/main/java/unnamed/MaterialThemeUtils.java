/*
 * Reads values from the context's theme. resolveThemeAttr looks up an attribute and returns null
 * when the theme lacks it. The other helpers build on it, falling back to a default for booleans
 * or failing with a descriptive IllegalArgumentException for required integers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

public class MaterialThemeUtils {
    public static TypedValue resolveThemeAttr(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The true argument follows resource references to their final value.
        if (theme.resolveAttribute(attrRes, typedValue, true)) {
            return typedValue;
        } else {
            return null;
        }
    }

    public static boolean getBooleanAttr(Context context, int attrRes, boolean defaultValue) {
        boolean value = defaultValue;
        TypedValue typedValue = resolveThemeAttr(context, attrRes);
        // Any other type keeps defaultValue.
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Any nonzero data counts as true.
            value = typedValue.data != 0;
        }

        return value;
    }

    public static int getThemeInt(Context context, int attrRes, String viewName) {
        TypedValue typedValue = resolveThemeAttr(context, attrRes);
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", viewName, context.getResources().getResourceName(attrRes)));
        } else {
            return typedValue.data;
        }
    }

    public static int getViewThemeAttr(@NonNull View view, int attrRes) {
        // The view's canonical class name identifies the view in the error message.
        return getThemeInt(view.getContext(), attrRes, view.getClass().getCanonicalName());
    }
}

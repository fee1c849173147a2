package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * FloatWindowManager's checks: a missing value, and whether the app may draw over other apps.
 */
public class WindowUtils {

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}

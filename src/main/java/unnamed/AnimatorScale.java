/*
 * Reads the system animator duration scale: from the global setting on API 17 and up, from the
 * system setting on API 16, and otherwise from the static fallback.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public class AnimatorScale {

    public static float defaultScale = 1;

    public float getAnimatorDurationScale(ContentResolver resolver) {
        if (Build.VERSION.SDK_INT >= 17) {
            // A missing setting yields 1.0f.
            return Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        } else if (Build.VERSION.SDK_INT == 16) {
            return Settings.System.getFloat(resolver, Settings.System.ANIMATOR_DURATION_SCALE, 1.0f);
        } else {
            return defaultScale;
        }
    }

}

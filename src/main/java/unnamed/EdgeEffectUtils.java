/*
 * Pulls an EdgeEffect, passing the displacement on API 21 and later and only the pull distance
 * before that.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectUtils {
    public static void pullEdge(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 21) {
            edgeEffect.onPull(deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance);
        }
    }
}

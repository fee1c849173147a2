package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectUtils {
    public static void pullEdge(EdgeEffect edgeEffect, float f, float f2) {
        // The two-argument onPull needs API 21. Older releases only have onPull(float).
        if (Build.VERSION.SDK_INT >= 21) {
            edgeEffect.onPull(f, f2);
        } else {
            edgeEffect.onPull(f);
        }
    }
}

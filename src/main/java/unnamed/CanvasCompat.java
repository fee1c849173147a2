package unnamed;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {
    /**
     * Above API 21 this uses the overload without flags; on 21 and below it passes save flags 31.
     */
    public static int saveLayerAlphaCompat(Canvas canvas, float f, float f3, float f4, float f5, int i) {
        return Build.VERSION.SDK_INT > 21 ? canvas.saveLayerAlpha(f, f3, f4, f5, i) : canvas.saveLayerAlpha(f, f3, f4, f5, i, 31);
    }
}

/*
 * Mutable holder of offsets, spans, an order value, bounds and an enabled flag.
 */
package unnamed;

import android.graphics.Rect;

public class ViewBounds {

    public int offsetX;

    public int offsetY;

    public int spanX;

    public int spanY;

    public int order;

    /**
     * 视图边界矩形
     */
    public Rect bounds;

    /**
     * 视图是否可用，默认为true
     */
    public boolean enabled = true;
}

/*
 * Holds an array of map points that stays null until assigned through the public field, and
 * returns it from getPoints.
 */
package unnamed;

import android.graphics.Rect;

import com.autonavi.amap.mapcore.IPoint;

public class PointArrayHolder {
    public IPoint[] points;

    public PointArrayHolder() {
        new Rect();
        points = null;
    }

    public IPoint[] getPoints(){
        return points;
    }
}

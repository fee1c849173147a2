/*
 * Converts longitude and latitude to MapProjection pixels with fixed argument 20, writing them
 * into the given point.
 */
package unnamed;

import android.graphics.Point;

import com.autonavi.amap.mapcore.IPoint;

public class CoordinateConverter {

    public static void toIPoint(double longitude, double latitude, IPoint point) {
        Point pixel = MapProjection.latLngToPixels(latitude, longitude, 20);
        point.x = pixel.x;
        point.y = pixel.y;
    }
}

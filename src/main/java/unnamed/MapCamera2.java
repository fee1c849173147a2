/*
 * Declares camera operations for a map view. It covers centering, rotation, tilt and zoom queries,
 * projection and screen-point conversion, and scale computed from detail level and view size. It
 * also covers scale factor, reset and recycling.
 */
package unnamed;

import android.graphics.Point;

import com.autonavi.amap.mapcore.IPoint;

public interface MapCamera2 {

    void moveTo(double x, double y);

    void resetState();

    float getZoom();

    void recycle();

    void setRotation(float degree);

    PooledPoint getProjection();

    void toScreenPoint(int width, int height, Point point);

    void setCenter(IPoint iPoint);

    void setTilt(float tilt);

    float getTilt();

    float computeScale(int levelOfDetail, int extraZoomLevel, int width, int height, int scaleType);

    void setScaleFactor(float f);

    float getMinZoom();
}

/*
 * Converts between latitude/longitude in degrees and pixel coordinates on a spherical Mercator
 * plane. Degrees become meters on a sphere of radius 6378137 m, are shifted by half the
 * circumference (2.0037508E07 m) so the origin is top-left, and are divided by a fixed
 * meters-per-pixel value. The pixelToLatLng methods reverse these steps, and zoomLevel is ignored
 * throughout.
 */
package unnamed;

import android.graphics.Point;

public class MercatorProjection {
    public static Point latLngToIntPoint(double latitude, double longitude, int zoomLevel) {
        Point point = new Point();
        latLngToIntPoint(latitude, longitude, zoomLevel, point);
        return point;
    }

    // Spherical Mercator meters scaled by a fixed pixel resolution; zoomLevel is not used
    public static void latLngToIntPoint(double latitude, double longitude, int zoomLevel, Point point) {
        // At ±85.0511 degrees the projected y reaches about half the circumference, and clamping
        // keeps the log finite; longitude is limited only to ±360.
        double clampedLatitude = clamp(latitude, -85.0511287798, 85.0511287798);
        double meterX = toRadians(clamp(longitude, -360.0, 360.0)) * 6.378137E06;
        double sinLatitude = Math.sin(toRadians(clampedLatitude));
        double meterY = Math.log((sinLatitude + 1.0) / (1.0 - sinLatitude)) * 6.378137E06 / 2.0;
        // Casting truncates toward zero; latitude 0 and longitude 0 give x = y ≈ 134.2 million.
        point.x = (int) ((meterX + 2.0037508E07) / 0.14929106831550598);
        point.y = (int) ((2.0037508E07 - meterY) / 0.14929106831550598);
    }

    public static PooledPoint latLngToPoint(double latitude, double longitude, int zoomLevel) {
        PooledPoint point = new PooledPoint();
        double clampedLatitude = clamp(latitude, -85.0511287798, 85.0511287798);
        double meterX = toRadians(clamp(longitude, -360.0, 360.0)) * 6.378137E06;
        double sinLatitude = Math.sin(toRadians(clampedLatitude));
        double meterY = Math.log((sinLatitude + 1.0) / (1.0 - sinLatitude)) * 6.378137E06 / 2.0;
        // Same arithmetic as the int version, kept as doubles in a newly constructed PooledPoint
        // rather than one from obtain().
        point.x = (meterX + 2.0037508E07) / 0.14929106831550598;
        point.y = (2.0037508E07 - meterY) / 0.14929106831550598;
        return point;
    }

    // x receives the longitude and y the latitude, both in degrees
    public static PooledPoint pixelToLatLngPooled(double pixelX, double pixelY, int zoomLevel) {
        PooledPoint point = PooledPoint.obtain();
        point.x = toDegrees((pixelX * 0.14929106831550598 - 2.0037508E07) / 6.378137E06);
        // exp equals (1 + sin lat) / (1 - sin lat), so asin((exp - 1) / (exp + 1)) undoes the
        // forward log formula.
        double exp = Math.exp((2.0037508E07 - pixelY * 0.14929106831550598) / 6.378137E06 * 2.0);
        point.y = toDegrees(Math.asin((exp - 1.0) / (exp + 1.0)));
        return point;
    }

    public static PooledPoint pixelToLatLngPooledLong(long pixelX, long pixelY, int zoomLevel) {
        PooledPoint point = PooledPoint.obtain();
        // The long pixels are widened to double in the multiplication; otherwise this is identical
        // to pixelToLatLngPooled.
        point.x = toDegrees((pixelX * 0.14929106831550598 - 2.0037508E07) / 6.378137E06);
        double exp = Math.exp((2.0037508E07 - pixelY * 0.14929106831550598) / 6.378137E06 * 2.0);
        point.y = toDegrees(Math.asin((exp - 1.0) / (exp + 1.0)));
        return point;
    }

    public static double clamp(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    public static double toRadians(double degrees) {
        return degrees * 0.017453292519943295D;
    }

    public static double toDegrees(double radians) {
        return 57.29577951308232D * radians;
    }
}

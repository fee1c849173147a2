/*
 * Approximates the distance in meters between two longitude/latitude points as a flat right
 * triangle, scaling the east-west leg by the cosine of the first latitude.
 */
package unnamed;

public final class GeoUtils {
    public static double distanceMeters(double lng1, double lat1, double lng2, double lat2) {
        // Radius interpolated by latitude between 6356725 m and 6378137 m
        double radius = (90.0 - lat1) * 21412.0 / 90.0 + 6.356725E06;
        double rd1x = (lng2 * 0.01745329238474369 - lng1 * 0.01745329238474369)
                * (Math.cos(3.1415927410125732 * lat1 / 180.0) * radius);
        double rd2z = (lat2 * 0.01745329238474369 - lat1 * 0.01745329238474369) * radius;
        double rd = Math.pow(rd1x * rd1x + rd2z * rd2z, 0.5);
        return rd;
    }
}

/*
 * Holds one location fix's time, position and motion; the sensor argument is not stored.
 */
package unnamed;

public class GeoPoint {
    public long time;
    public long elapsed = 0;

    public double longitude = 0;
    public double latitude = 0;
    public double altitude = 0;
    public float accuracy = 0;
    public float bearing = 0;
    public float speed = 0;

    public GeoPoint(String sensor) {
    }

    public final double distanceTo(GeoPoint target) {
        if (null != target) {
            return GeoUtils.distanceMeters(this.longitude, this.latitude, target.longitude, target.latitude);
        }
        // A null target yields 0, not an error.
        return 0;
    }


}

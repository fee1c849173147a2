/*
 * Copies a LatLng so that x holds the longitude and y the latitude, the reverse of LatLng's order.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;

public class LatLngPoint extends BaseAnimation {
    public double x;
    public double y;

    public LatLngPoint(LatLng geoPoint) {
        x = geoPoint.longitude;
        y = geoPoint.latitude;
    }
}

package unnamed;

import com.amap.api.maps.model.LatLng;

public class LatLngPoint extends BaseAnimation {

    public LatLngPoint(LatLng geoPoint) {
        double x = geoPoint.longitude;
        double y = geoPoint.latitude;
    }
}

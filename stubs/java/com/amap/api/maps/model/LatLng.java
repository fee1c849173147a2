// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.LatLng), not the vendor's code: written
// from the app's calls.
package com.amap.api.maps.model;

/** A point on the map, in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

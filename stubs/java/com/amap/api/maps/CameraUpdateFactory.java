// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory), not the vendor's code:
// written from the app's calls.
package com.amap.api.maps;

public class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}

// Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate), not the vendor's code: written
// from the app's calls.
package com.amap.api.maps;

/** A change of the map's camera. */
public class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}

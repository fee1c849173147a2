// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle), not the vendor's code:
// written from the app's calls.
package com.amap.api.maps.model;

/** How the map shows the user's own location. */
public class MyLocationStyle {
    private long interval = 1000;
    private boolean showMyLocation = true;

    /** Milliseconds between location updates. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }
}

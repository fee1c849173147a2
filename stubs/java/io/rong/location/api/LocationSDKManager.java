// Stand-in for RongCloud IM (io.rong.location.api.LocationSDKManager), not the vendor's code: written
// from the app's calls.
package io.rong.location.api;

/** Which coordinate system location messages use. */
public class LocationSDKManager {
    private static final LocationSDKManager INSTANCE = new LocationSDKManager();

    public static LocationSDKManager getInstance() {
        return INSTANCE;
    }

    /** The app picks places with AMap, whose coordinates are GCJ-02. */
    public String getCoordType() {
        return "gcj02";
    }
}

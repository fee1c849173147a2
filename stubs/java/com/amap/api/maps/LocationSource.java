// Stand-in for the AMap 3D map SDK (com.amap.api.maps.LocationSource), not the vendor's code: written
// from the app's calls.
package com.amap.api.maps;

import android.location.Location;

/** The app's source of the user's location for the map. */
public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    /** The map wants locations: give them to the listener. */
    void activate(OnLocationChangedListener listener);

    /** The map wants no more locations. */
    void deactivate();
}

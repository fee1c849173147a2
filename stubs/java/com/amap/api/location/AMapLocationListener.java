// Stand-in for AMap's location SDK (com.amap.api.location), not the vendor's code: written from the
// app's calls. See AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

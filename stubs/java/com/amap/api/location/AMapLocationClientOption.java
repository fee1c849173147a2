// Stand-in for AMap's location SDK (com.amap.api.location), not the vendor's code: written from the
// app's calls. See AMapLocationClient.
package com.amap.api.location;

/**
 * How the app asks for its location. The stand-in gives the device's one location whatever the
 * mode, once per startLocation.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }
}

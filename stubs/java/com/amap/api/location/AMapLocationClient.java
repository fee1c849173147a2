// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient), not the vendor's code:
// written from the app's calls. The served jar (6.5.1) gives no fix under Robolectric (it needs
// AMap's servers and the privacy consent calls the app never makes), so this hands on the device's
// location, which the start command and the tests set as -Dapp.location=lat,lng[,province,city]
// (AMap's server would name the place; here the setting does).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * startLocation answers the listener once, on the main thread: the device's location (error code
 * 0, with the province and city the setting names), or error 13 when the device has none
 * (app.location not set or not "lat,lng[,province,city]").
 */
public class AMapLocationClient {

    /** The setting that holds the device's location. */
    public static final String LOCATION_PROPERTY = "app.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        AMapLocation location = deviceLocation();
        handler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation deviceLocation() {
        AMapLocation location = new AMapLocation("gps");
        String[] latLng = System.getProperty(LOCATION_PROPERTY, "").split(",");
        try {
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            if (latLng.length == 4) {
                location.province = latLng[2].trim();
                location.city = latLng[3].trim();
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            location.setErrorCode(13);
            location.setErrorInfo("定位失败，设备没有位置（app.location 未设置）");
        }
        return location;
    }
}

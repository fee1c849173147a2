// Stand-in for AMap's location SDK (com.amap.api.location), not the vendor's code: written from the
// app's calls. See AMapLocationClient.
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix: error code 0 with the coordinates, or an error code and its text. The stand-in
 * has no geocoder: the province and city are the device setting's; address and POI are empty.
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    String province = "";
    String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getAddress() {
        return "";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getPoiName() {
        return "";
    }
}

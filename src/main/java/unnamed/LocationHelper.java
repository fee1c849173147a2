/*
 * Gets one-shot device locations through the AMap client and starts navigation in external map
 * apps. locate and locateAndUpload each build a fresh client, request a single latest fix and
 * destroy the client inside its own listener. locateAndUpload also stores the city, signs the
 * result with the logged-in user's data and posts it to the server before calling back. Both
 * navigate methods first check isPackageInstalled and show a toast if the app is absent; only the
 * Amap path runs bd09ToGcj02 on the coordinates.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LocationInfo;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

public class LocationHelper {

    /**
     * Lazily created by getInstance; volatile so the double-checked lock publishes a fully built
     * object to other threads.
     */
    public static volatile LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Removes fixed offsets from longitude and latitude, takes the radius and angle of what
     * remains, and nudges each by a small sine or cosine term before turning them back into x and
     * y. Example: latitude 0.006 and longitude 0.0065 give x = y = 0, so z = 0 and the result is
     * (0, 0). LatLng takes latitude first, hence gcj_point[1] before gcj_point[0].
     */
    public final LatLng bd09ToGcj02(double latitude, double longitude) {
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double[] gcj_point = new double[2];
        gcj_point[0] = z * Math.cos(theta);
        gcj_point[1] = z * Math.sin(theta);
        return new LatLng(gcj_point[1], gcj_point[0]);
    }

    /**
     * The coordinates are used as given, with no conversion. The intent carries only data, so the
     * system picks the handler for the baidumap scheme.
     */
    public void navigateBaidu(Context context, String latitude, String longitude, String name) {
        if (!isPackageInstalled("com.baidu.BaiduMap")) {
            UiDialogUtils.showToast("请先安装百度地图客户端");
            return;
        }

        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + name + "&mode=driving&src=" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * latitude and longitude must parse as doubles, or parseDouble throws NumberFormatException
     * before any intent is built.
     */
    public void navigateAmap(Context context, String latitude, String longitude, String name) {
        if (!isPackageInstalled("com.autonavi.minimap")) {
            UiDialogUtils.showToast("请先安装高德地图客户端");
            return;
        }

        // 将百度坐标转换为高德坐标
        LatLng latLng = bd09ToGcj02(Double.parseDouble(latitude), Double.parseDouble(longitude));

        // The place name is URI-encoded; dev and style are always 0 and 2.
        StringBuffer stringBuffer = new StringBuffer()
                .append("androidamap://navi?sourceApplication=")
                .append("amap")
                .append("&lat=")
                .append(latLng.latitude)
                .append("&lon=")
                .append(latLng.longitude)
                .append("&keywords=" + Uri.encode(name))
                .append("&dev=").append(0)
                .append("&style=").append(2);

        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(stringBuffer.toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        // Setting the package means only the Amap app can receive the intent.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 定位
     *
     * @param mode 1 高精度定位, 2 低功耗定位, 3 仅设备定位
     */
    public void locate(int mode, LocationCallback callback) throws Exception {
        // Any mode other than 1, 2 or 3 leaves locationMode null, and that null is still passed to
        // setLocationMode.
        AMapLocationMode locationMode = null;
        if (mode == 1) {
            locationMode = AMapLocationMode.Hight_Accuracy;
        } else if (mode == 2) {
            locationMode = AMapLocationMode.Battery_Saving;
        } else if (mode == 3) {
            locationMode = AMapLocationMode.Device_Sensors;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        AMapLocationClient locationClient = new AMapLocationClient(Baseapplicton.getAppContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Destroying the client on the first callback makes each call a single fix, and a
                // new client is built for every call.
                locationClient.onDestroy();
                if (null != aMapLocation) {
                    // Error code 0 means success. Any other code is logged and the callback gets
                    // null, as it does for a null location.
                    if (aMapLocation.getErrorCode() == 0) {
                        callback.onLocation(aMapLocation);
                    } else {
                        UiDialogUtils.logWarning("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        callback.onLocation(null);
                    }
                } else {
                    callback.onLocation(null);
                }
            }
        });
        option.setLocationMode(locationMode);
        option.setOnceLocation(true);
        // setOnceLocation limits the client to one result; setOnceLocationLatest asks that this
        // result be the most recent fix.
        option.setOnceLocationLatest(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    public boolean isPackageInstalled(String packageName) {
        // 通过PackageManager获取所有已安装的应用程序信息
        PackageManager pm = Baseapplicton.getAppContext().getPackageManager();
        // Flag 0 asks for basic package info only, and a null list is treated as not installed.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (PackageInfo packageInfo : packageInfoList) {
                // Exact, case-sensitive match on the package name.
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void locateAndUpload(int mode, LocationInfoCallback callback) throws Exception {
        UiDialogUtils.logWarning("111111定位11111");
        AMapLocationMode locationMode = null;
        if (mode == 1) {
            locationMode = AMapLocationMode.Hight_Accuracy;
        } else if (mode == 2) {
            locationMode = AMapLocationMode.Battery_Saving;
        } else if (mode == 3) {
            locationMode = AMapLocationMode.Device_Sensors;
        }
        // The login is read once, when the call starts, not when the fix arrives.
        LoginBean loginBean = UserActions.getInstance().getLoginBean();
        AMapLocationClientOption option = new AMapLocationClientOption();
        AMapLocationClient locationClient = new AMapLocationClient(Baseapplicton.getAppContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onLocationChanged(AMapLocation aMapLocation) {
                locationClient.onDestroy();
                LocationInfo dto = new LocationInfo();
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        dto.setAddress(aMapLocation.getAddress());
                        dto.setCity(aMapLocation.getCity());
                        dto.setCityCode(aMapLocation.getCityCode());
                        dto.setLatitude(String.valueOf(aMapLocation.getLatitude()));
                        dto.setLongitude(String.valueOf(aMapLocation.getLongitude()));
                        dto.setProvince(aMapLocation.getProvince());
                        dto.setProvinceCode(aMapLocation.getAdCode());
                        // site repeats the address.
                        dto.setSite(dto.getAddress());
                        // The city is stored even when no user is logged in and nothing is
                        // uploaded.
                        PrefsStore.putValue("current_city", aMapLocation.getCity());
                        // Without a login the upload is skipped, and the callback is never called
                        // for this fix.
                        if (loginBean != null) {
                            // The signed string is longitude, user id, latitude and address joined
                            // in that order with no separators, so any check of the sign must
                            // build the same string.
                            dto.setSign(SignUtils.sign(dto.getLongitude() + loginBean.getAppUser().getId() + dto.getLatitude() + dto.getAddress()));
                            dto.setToken(loginBean.getAppUser().getToken());
                            dto.setUserId(loginBean.getAppUser().getId());
                            // 上传定位信息
                            ApiClient.getInstance().getService().uploadLocation(dto)
                                    .subscribeOn(SchedulerProvider.io())
                                    .subscribe(new Observer<BaseObjectBean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseObjectBean bean) {
                                            // Only status 200 yields the filled dto. A null bean
                                            // or any other status yields null, as does onError.
                                            if (bean != null && bean.getStatus() == 200) {
                                                if (callback != null) {
                                                    callback.onLocationInfo(dto);
                                                }
                                            } else {
                                                if (callback != null) {
                                                    callback.onLocationInfo(null);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (callback != null) {
                                                callback.onLocationInfo(null);
                                            }
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    } else {
                        UiDialogUtils.logWarning("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // Unlike in locate, every callback call here is null-checked, so callback
                        // may be null.
                        if (callback != null) {
                            callback.onLocationInfo(null);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onLocationInfo(null);
                    }
                }
            }
        });
        option.setLocationMode(locationMode);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }


    /**
     * Receives the raw fix from locate, or null on failure.
     */
    public interface LocationCallback {
        void onLocation(AMapLocation amapLocation);
    }

    /**
     * Receives the uploaded LocationInfo, or null when the location, the upload or the status
     * check fails.
     */
    public interface LocationInfoCallback {
        void onLocationInfo(LocationInfo location);
    }
}

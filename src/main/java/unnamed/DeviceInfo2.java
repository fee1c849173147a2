/*
 * Process-wide store of device and app identity strings plus a status byte, all held in static
 * volatile fields and read or written through static accessors. Each string setter ignores null,
 * so values set through them stay non-null and start as empty strings. Volatile makes each single
 * write visible to other threads, but a group of setter calls is not applied together, so a reader
 * may see some fields updated and others not yet.
 */
package unnamed;

public final class DeviceInfo2 {

    public static volatile String deviceId = "";
    /**
     * Has no initializer, so it reads 0 until setSdkLevel is called; unlike the string setters,
     * every int passed is stored.
     */
    public static volatile int sdkLevel;
    public static volatile String serialNumber = "";
    public static volatile String appKey = "";
    public static volatile String userId = "";
    public static volatile String model = "";
    public static volatile String brand = "";
    public static volatile String packageName = "";
    public static volatile String appVersion = "";
    public static volatile String sdkVersion = "";
    public static volatile String osVersion = "";
    public static volatile String channel = "";
    /**
     * Starts at -1; markStopped is the only method in this class that changes it.
     */
    public static volatile byte status = -1;

    public static byte getStatus() {
        return status;
    }

    /**
     * Writes 4 whatever the current status is, so calling it again has the same effect.
     */
    public static void markStopped() {
        DeviceInfo2.status = 4;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static void setAppVersion(String appVersion) {
        // A null argument leaves the previous value in place rather than clearing it; the other
        // string setters follow the same rule.
        if (appVersion != null) DeviceInfo2.appVersion = appVersion;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        if (deviceId != null) DeviceInfo2.deviceId = deviceId;
    }

    public static int getSdkLevel() {
        return sdkLevel;
    }

    public static void setSdkLevel(int sdkLevel) {
        DeviceInfo2.sdkLevel = sdkLevel;
    }

    public static String getSerialNumber() {
        return serialNumber;
    }

    public static void setSerialNumber(String serialNumber) {
        if (serialNumber != null) DeviceInfo2.serialNumber = serialNumber;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        if (appKey != null) DeviceInfo2.appKey = appKey;
    }

    /**
     * Writes sdkVersion, which getSdkVersion reads back; sdkLevel is a separate int field set
     * through setSdkLevel.
     */
    public static void setSdkVersion(String version) {
        if (version != null) DeviceInfo2.sdkVersion = version;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        if (userId != null) DeviceInfo2.userId = userId;
    }

    public static void setModel(String model) {
        if (model != null) DeviceInfo2.model = model;
    }

    public static void setTimestamp(long timestamp) {
    }

    public static void setBoard(String board) {
    }

    public static void setBootId(String bootId) {
    }

    public static void setNetwork(String network) {
    }

    public static void setPackageName(String packageName) {
        if (packageName != null) DeviceInfo2.packageName = packageName;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static String getModel() {
        return model;
    }

    public static void setChannel(String channel) {
        if (channel != null) DeviceInfo2.channel = channel;
    }

    public static void setBrand(String brand) {
        if (brand != null) DeviceInfo2.brand = brand;
    }

    public static void setCarrier(String carrier) {
    }

    public static void setHardware(String hardware) {
    }

    public static void setLocale(String locale) {
    }

    public static String getBrand() {
        return brand;
    }

    public static void setOsVersion(String osVersion) {
        if (osVersion != null) DeviceInfo2.osVersion = osVersion;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static String getChannel() {
        return channel;
    }
}

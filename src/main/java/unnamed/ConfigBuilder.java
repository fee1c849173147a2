/*
 * Collects device and app details and exposes static shortcuts to location lookup, data
 * validation, cell and wifi caching, and signed request encoding. The constructor writes the core
 * fields and registers the config loader, and the chained setters then add further fields. Every
 * value is written through static calls on DeviceInfo2 rather than kept in the builder, which has
 * no fields of its own. The static methods only forward to singletons or static helpers, so they
 * can be called without a builder instance.
 */
package unnamed;

import java.util.List;

public final class ConfigBuilder {
    /**
     * DeviceInfo2.markStopped() runs before any field is written, and configLoader is registered
     * with ServiceHolder only after the device fields are set.
     */
    public ConfigBuilder(String deviceId, String channel, String userId, String brand, ConfigLoader configLoader) {
        DeviceInfo2.markStopped();
        DeviceInfo2.setBrand(brand);
        // Network and carrier get fixed literal values whatever arguments are passed.
        DeviceInfo2.setNetwork("74");
        DeviceInfo2.setCarrier("v74");
        DeviceInfo2.setDeviceId(deviceId);
        DeviceInfo2.setChannel(channel);
        DeviceInfo2.setUserId(userId);
        ServiceHolder.setService(configLoader);
    }

    /**
     * Forwards to the LocationManager2 singleton and returns its result unchanged.
     */
    public static CodeBytes locate(LocationManager2.Request request) {
        return LocationManager2.getInstance().locate(request);
    }

    public static boolean isValid(byte[] data) {
        return Validator.validate(data);
    }

    public static void cacheCells(List<CellInfo2> list) {
        LocationRecordCache.cacheCells(list);
    }

    public static byte[] buildDeviceData() {
        return SignedRequestBuilder.getInstance().buildDeviceData();
    }

    /**
     * Forwards both byte arrays and the list to the SignedRequestBuilder singleton.
     */
    public static byte[] encodeRequest(byte[] first, byte[] second, List<CodeBytes> list) {
        return SignedRequestBuilder.getInstance().encodeRequest(first, second, list);
    }

    public static void init() {
        ServiceHolder.init();
    }

    public static void cacheWifis(List<CellRecord2> list) {
        LocationRecordCache.cacheWifis(list);
    }

    /**
     * Each setter writes one DeviceInfo2 field and returns this, so calls can be chained after the
     * constructor.
     */
    public final ConfigBuilder setOsVersion(String str) {
        DeviceInfo2.setOsVersion(str);
        return this;
    }

    public final ConfigBuilder setSdkLevel(int i) {
        DeviceInfo2.setSdkLevel(i);
        return this;
    }

    public final ConfigBuilder setTimestamp(long j) {
        DeviceInfo2.setTimestamp(j);
        return this;
    }

    public final ConfigBuilder setModel(String str) {
        DeviceInfo2.setModel(str);
        return this;
    }

    public final ConfigBuilder setAppVersion(String str) {
        DeviceInfo2.setAppVersion(str);
        return this;
    }

    public final ConfigBuilder setAppKey(String str) {
        DeviceInfo2.setAppKey(str);
        return this;
    }

    public final ConfigBuilder setBoard(String str) {
        DeviceInfo2.setBoard(str);
        return this;
    }

    public final ConfigBuilder setHardware(String str) {
        DeviceInfo2.setHardware(str);
        return this;
    }

    public final ConfigBuilder setSdkVersion(String str) {
        DeviceInfo2.setSdkVersion(str);
        return this;
    }

    public final ConfigBuilder setBootId(String str) {
        DeviceInfo2.setBootId(str);
        return this;
    }

    public final ConfigBuilder setPackageName(String str) {
        DeviceInfo2.setPackageName(str);
        return this;
    }

    public final ConfigBuilder setLocale(String str) {
        DeviceInfo2.setLocale(str);
        return this;
    }

    public final ConfigBuilder setSerialNumber(String str) {
        DeviceInfo2.setSerialNumber(str);
        return this;
    }
}

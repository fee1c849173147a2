/*
 * Builds device-based key strings and holds a cache key, request headers and a body.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数处理类
 */

public final class RequestKeys {

    public String cacheKey;
    public Map<String, String> headers = new HashMap<>();
    public byte[] body;

    public static String createSessionKey() {
        // Device id and brand joined by an asterisk.
        return  DeviceInfo2.getDeviceId()+"*"+ DeviceInfo2.getBrand();
    }

    public static String createLocalCacheId() {
        // The status is narrowed to int before it is appended after the prefix.
        return "lc_"+(int) DeviceInfo2.getStatus();
    }
}

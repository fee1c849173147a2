/*
 * Process-wide static store: a concurrent string cache where the first non-empty value written for
 * a key wins, plus lazy access to segments of an encoded blob. The blob is decoded on first use
 * and kept in cachedData, and each loadSegment call reads a four-byte pointer entry from its
 * header and copies out the bytes it points to. All state lives in static fields, so there is no
 * setup call.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 键值缓存，以及按索引读取编码数据段
 */
public final class ConfigStore {

    public static String KEY = "CHANGEME";
    public static String encodedText = "IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz";
    public static String encodedPayload = "ADgAJQBdABEAbgAJAHcAFQCMAEEAzQBFARIAIQEzADkBbAA9AakAoQJKASEDawAJA3QADQOBABFLWVc1a2NtOXBaQzV2Y3k1VFpYSjJhV05sVFdGdVlXZGxjZz09UVoyVjBVMlZ5ZG1salpRPT1JY0dodmJtVT1VYVhCb2IyNWxjM1ZpYVc1bWJ3PT1NWTI5dExtRnVaSEp2YVdRdWFXNTBaWEp1WVd3dWRHVnNaWEJvYjI1NUxrbFVaV3hsY0dodmJua2tVM1IxWWc9PVFZMjl0TG1GdVpISnZhV1F1YVc1MFpYSnVZV3d1ZEdWc1pYQm9iMjU1TGtsUWFHOXVaVk4xWWtsdVptOGtVM1IxWWc9PUdWRkpCVGxOQlExUkpUMDVmWjJWMFJHVjJhV05sU1dRPUVZMjl0TG1GdVpISnZhV1F1YVc1MFpYSnVZV3d1ZEdWc1pYQm9iMjU1TGtsVVpXeGxjR2h2Ym5rPUlZMjl0TG1GdVpISnZhV1F1YVc1MFpYSnVZV3d1ZEdWc1pYQm9iMjU1TGtsUWFHOXVaVk4xWWtsdVptOD1FSW10bGVTSTZJaVZ6SWl3aWNHeGhkR1p2Y20waU9pSmhibVJ5YjJsa0lpd2laR2wxSWpvaUpYTWlMQ0p3YTJjaU9pSWxjeUlzSW0xdlpHVnNJam9pSlhNaUxDSmhjSEJ1WVcxbElqb2lKWE1pTENKaGNIQjJaWEp6YVc5dUlqb2lKWE1pTENKemVYTjJaWEp6YVc5dUlqb2lKWE1pTEE9PUNJbXRsZVNJNklpVnpJaXdpY0d4aGRHWnZjbTBpT2lKaGJtUnliMmxrSWl3aVpHbDFJam9pSlhNaUxDSnRZV01pT2lJbGN5SXNJblJwWkNJNklpVnpJaXdpZFcxcFpIUWlPaUlsY3lJc0ltMWhiblZtWVdOMGRYSmxJam9pSlhNaUxDSmtaWFpwWTJVaU9pSWxjeUlzSW5OcGJTSTZJaVZ6SWl3aWNHdG5Jam9pSlhNaUxDSnRiMlJsYkNJNklpVnpJaXdpWVhCd2RtVnljMmx2YmlJNklpVnpJaXdpWVhCd2JtRnRaU0k2SWlWeklpd2liMkZwWkNJNklpVnpJaXdpWVdScGRTSTZJaVZ6SWl3aWIzTmZkbVZ5SWpvaUpYTWlJWVdsa1BRPT1NZkhObGNtbGhiRDA9UVlXNWtjbTlwWkY5cFpBPT0=";

    /**
     * Kept volatile because putCached may replace the map; both accessors lock on the map object.
     */
    public static volatile ConcurrentHashMap<String, String> valueCache = new ConcurrentHashMap<String, String>(8);

    public static boolean loaded = false;
    public static byte[] cachedData = null;

    public static final Integer INT_ONE = 1;
    public static final Integer INT_TWO = 2;
    public static final Integer INT_THREE = 3;
    public static final Integer INT_FOUR = 4;
    public static final Integer INT_FIVE = 5;

    /**
     * Returns an empty string, not null, when the key is absent or anything is thrown, so callers
     * cannot tell a missing key from a failure.
     */
    public static String getCached(String key) {
        try {
            synchronized (valueCache) {
                if (valueCache != null && valueCache.containsKey(key)) {
                    return valueCache.get(key);
                }
            }
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Never overwrites: a later put for an existing key is dropped, and null or empty keys and
     * values are ignored.
     */
    public static void putCached(String key, String value) {
        try {
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return;
            }

            synchronized (valueCache) {
                if (valueCache == null) {
                    valueCache = new ConcurrentHashMap<String, String>(8);
                }

                if (!valueCache.containsKey(key)) {
                    valueCache.put(key, value);
                }
            }

        } catch (Throwable e) {
        }
    }

    public static boolean ready = false;

    /**
     * 数据头部每 4 字节为一项：2 字节偏移 + 2 字节长度
     */
    public static byte[] loadSegment(int index) {
        // Decoding runs only on the first call; later calls reuse the cached bytes.
        if (cachedData == null) {
            cachedData = CryptoUtils.decode(encodedPayload);
        }
        byte[] pointerBuf = new byte[4];
        // Entry n starts at byte 4n, so an index past the header, or a pointer beyond the data,
        // makes arraycopy throw.
        int srcPosition = index * 4;
        System.arraycopy(cachedData, srcPosition, pointerBuf, 0, pointerBuf.length);

        // Both values are big-endian unsigned 16-bit numbers, and masking with 0xFF stops bytes
        // from sign-extending. For entry bytes 0x01 0x02 0x00 0x10, offset is 1*256+2 = 258 and
        // length is 16, so bytes 258 to 273 are returned.
        int offset = (pointerBuf[0] & 0xFF) * 256 + (pointerBuf[1] & 0xFF);
        int length = (pointerBuf[2] & 0xFF) * 256 + (pointerBuf[3] & 0xFF);

        byte[] segmentData = new byte[length];
        System.arraycopy(cachedData, offset, segmentData, 0, segmentData.length);
        return segmentData;
    }

}

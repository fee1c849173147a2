/*
 * Reads Android system properties to decide whether the device reports the version keys checked by
 * getMiuiType, to find a region code, and to map that code to a Region; it also formats Bundles
 * and Intents as text and checks for the PKG_XMSF package. Properties are read in two ways:
 * getSystemProperty calls android.os.SystemProperties.get by reflection, while getRegion and
 * hasMiuiVersionProperty use SystemPropertyUtils.get. Static caches are shared by all callers:
 * miuiTypeCache and miuiPropertyCache hold detection results, and initRegionMap builds
 * regionToCountry lazily on the first findCountry call. Region lookup flows from getRegion to
 * getCountryByRegion to findCountry.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MiuiUtils {

    /**
     * getRegion tries this key and the ten after it, through KEY_PERSIST_SYS_COUNTRY, in their
     * declared order and keeps the first non-empty value.
     */
    private static final String KEY_MIUI_REGION = "ro.miui.region";
    private static final String KEY_REGION_OPPO = "persist.sys.oppo.region";
    private static final String KEY_OPPO_REGIONMARK = "ro.oppo.regionmark";
    private static final String KEY_OPLUS_REGIONMARK = "ro.vendor.oplus.regionmark";
    private static final String KEY_SAMSUNG_REGIONMARK = "ro.hw.country";
    private static final String KEY_VIVO_REGIONMARK = "ro.csc.countryiso_code";
    private static final String KEY_COUNTRY_REGION = "ro.product.country.region";
    private static final String KEY_REGION_VIVO = "gsm.vivo.countrycode";
    private static final String KEY_HUAWEI_REAL_REGION = "persist.sys.oem.region";
    private static final String KEY_PRODUCT_LOCALE_REGION = "ro.product.locale.region";
    private static final String KEY_PERSIST_SYS_COUNTRY = "persist.sys.country";
    /**
     * If either this code key or the name key below is non-empty, getMiuiType records type 1.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_DEVICE_BRAND = "ro.product.manufacturer";
    private static final String KEY_DEVICE_BUILD_CHARACTERISTICS = "ro.build.characteristics";

    /**
     * Compared against the context's package name, and used as the package for the package-manager
     * version lookup.
     */
    private static final String PKG_XMSF = "com.xiaomi.xmsf";

    // 0 = unknown, 1 = MIUI, 2 = not MIUI
    public static volatile int miuiTypeCache;
    /**
     * Starts at -1, meaning not yet computed; isMiuiByProperty fills it on its first call and
     * reuses it afterwards.
     */
    public static int miuiPropertyCache = -1;

    /**
     * Null until initRegionMap runs. Keys are upper-case codes, which is why findCountry
     * upper-cases its argument before the lookup.
     */
    public static Map<String, Region> regionToCountry;

    /**
     * A failed lookup leaves type 0, so both isMiui and isNonMiui then return false.
     */
    public static boolean isMiui() {
        int miuiType = getMiuiType();

        return miuiType == 1;
    }

    /**
     * Computes the type once and caches it in the volatile field. Later calls return the cached 1
     * or 2 without reading properties again.
     */
    public static int getMiuiType() {
        if (miuiTypeCache == 0) {
            try {
                boolean hasMiuiProperty = !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_CODE))
                        || !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
                miuiTypeCache = hasMiuiProperty ? 1 : 2;
            } catch (Throwable e) {
                Logger4.error("get isMIUI failed", e);
                // Keeping 0 marks the cache as unset, so the next call tries the property lookup
                // again instead of caching a failure.
                miuiTypeCache = 0;
            }
            Logger4.debug("isMIUI's value is: " + miuiTypeCache);
        }
        return miuiTypeCache;
    }

    /**
     * Returns 0 unless the code property is non-empty and digits only. For example, "13" gives 13,
     * while "V13" or a missing property gives 0.
     */
    public static int getMiuiVersionCode(Context context) {
        int versionCode = 0;
        String miuiVersionCodeStr = getSystemProperty(KEY_MIUI_VERSION_CODE);
        if (!TextUtils.isEmpty(miuiVersionCodeStr) && TextUtils.isDigitsOnly(miuiVersionCodeStr)) {
            versionCode = Integer.parseInt(miuiVersionCodeStr);
        }
        return versionCode;
    }

    /**
     * Any code absent from the map, including an empty string, falls back to Region.Global rather
     * than null.
     */
    public static Region getCountryByRegion(String region) {
        Region country = findCountry(region);
        return country == null ? Region.Global : country;
    }

    /**
     * Maps the version type from AppContextHolder2 to a channel name: 1 gives "alpha", 2 gives
     * "development", and 3 or more gives "stable". When isMiui is false or the type is 0 or below,
     * the result is an empty string.
     */
    public static String getReleaseChannel() {
        String releaseType = "";
        int current = AppContextHolder2.getMiuiVersionType();
        if (isMiui() && current > 0) {
            if (current < 2) {
                releaseType = "alpha";
            } else if (current < 3) {
                releaseType = "development";
            } else {
                releaseType = "stable";
            }
        }
        return releaseType;
    }

    /**
     * Builds text such as Bundle[a=[1, 2], b=x], with "Bundle[null]" for a null bundle and
     * "Bundle[]" for an empty one. Entries are joined with ", " and no separator precedes the
     * first.
     */
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder("Bundle[");
        if (bundle == null) {
            sb.append("null");
        } else {
            boolean first = true;
            for (String key : bundle.keySet()) {
                if (!first) {
                    sb.append(", ");
                }

                sb.append(key).append('=');

                Object value = bundle.get(key);
                // Arrays are expanded with Arrays.toString because appending an array object
                // directly prints only its type and hash, not its elements.
                if (value instanceof int[]) {
                    sb.append(Arrays.toString((int[]) value));
                } else if (value instanceof byte[]) {
                    sb.append(Arrays.toString((byte[]) value));
                } else if (value instanceof boolean[]) {
                    sb.append(Arrays.toString((boolean[]) value));
                } else if (value instanceof short[]) {
                    sb.append(Arrays.toString((short[]) value));
                } else if (value instanceof long[]) {
                    sb.append(Arrays.toString((long[]) value));
                } else if (value instanceof float[]) {
                    sb.append(Arrays.toString((float[]) value));
                } else if (value instanceof double[]) {
                    sb.append(Arrays.toString((double[]) value));
                } else if (value instanceof String[]) {
                    sb.append(Arrays.toString((String[]) value));
                } else if (value instanceof CharSequence[]) {
                    sb.append(Arrays.toString((CharSequence[]) value));
                } else if (value instanceof Parcelable[]) {
                    sb.append(Arrays.toString((Parcelable[]) value));
                } else if (value instanceof Bundle) {
                    sb.append(bundleToString((Bundle) value));
                } else {
                    sb.append(value);
                }

                first = false;
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns null for a null intent. Otherwise it appends the extras in bundleToString form after
     * the intent's own text, so the extra values appear in the output.
     */
    public static String intentToString(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.toString() + " " + bundleToString(intent.getExtras());
    }

    /**
     * Calls SystemProperties.get(name, "") through ReflectionHelper, so a missing property yields
     * an empty string. When the reflective call throws, a warning is logged and null is returned,
     * so callers must accept both null and empty.
     */
    public static String getSystemProperty(String name) {
        String value = null;

        try {
            try {
                value = (String) ReflectionHelper.invokeStaticMethodByName("android.os.SystemProperties", "get", name, "");
            } catch (Exception e) {
                Logger4.warn("fail to get property. " + e);
            }
        } catch (Throwable ignored) {
        }

        return value;
    }

    /**
     * Fills the map once; any later call sees a non-null map and returns at once. Only CN, RU and
     * IN map to China, Russia and India; every other listed code maps to Region.Europe.
     */
    public static void initRegionMap() {

        if (regionToCountry != null) {
            return;
        }
        regionToCountry = new HashMap<>();
        regionToCountry.put("CN", Region.China);
        regionToCountry.put("FI", Region.Europe);
        regionToCountry.put("SE", Region.Europe);
        regionToCountry.put("NO", Region.Europe);
        regionToCountry.put("FO", Region.Europe);
        regionToCountry.put("EE", Region.Europe);
        regionToCountry.put("LV", Region.Europe);
        regionToCountry.put("LT", Region.Europe);
        regionToCountry.put("BY", Region.Europe);
        regionToCountry.put("MD", Region.Europe);
        regionToCountry.put("UA", Region.Europe);
        regionToCountry.put("PL", Region.Europe);
        regionToCountry.put("CZ", Region.Europe);
        regionToCountry.put("SK", Region.Europe);
        regionToCountry.put("HU", Region.Europe);
        regionToCountry.put("DE", Region.Europe);
        regionToCountry.put("AT", Region.Europe);
        regionToCountry.put("CH", Region.Europe);
        regionToCountry.put("LI", Region.Europe);
        regionToCountry.put("GB", Region.Europe);
        regionToCountry.put("IE", Region.Europe);
        regionToCountry.put("NL", Region.Europe);
        regionToCountry.put("BE", Region.Europe);
        regionToCountry.put("LU", Region.Europe);
        regionToCountry.put("FR", Region.Europe);
        regionToCountry.put("RO", Region.Europe);
        regionToCountry.put("BG", Region.Europe);
        regionToCountry.put("RS", Region.Europe);
        regionToCountry.put("MK", Region.Europe);
        regionToCountry.put("AL", Region.Europe);
        regionToCountry.put("GR", Region.Europe);
        regionToCountry.put("SI", Region.Europe);
        regionToCountry.put("HR", Region.Europe);
        regionToCountry.put("IT", Region.Europe);
        regionToCountry.put("SM", Region.Europe);
        regionToCountry.put("MT", Region.Europe);
        regionToCountry.put("ES", Region.Europe);
        regionToCountry.put("PT", Region.Europe);
        regionToCountry.put("AD", Region.Europe);
        regionToCountry.put("CY", Region.Europe);
        regionToCountry.put("DK", Region.Europe);
        regionToCountry.put("IS", Region.Europe);
        regionToCountry.put("UK", Region.Europe);
        regionToCountry.put("EL", Region.Europe);
        regionToCountry.put("RU", Region.Russia);
        regionToCountry.put("IN", Region.India);
    }

    /**
     * Compares the context's package name, not a process name, with PKG_XMSF. A null context gives
     * false.
     */
    public static boolean isInXmsfProcess(Context context) {
        if (context == null) {
            return false;
        }
        String processName = context.getPackageName();
        return isXmsfPackage(processName);
    }

    public static boolean isXmsfPackage(String pkgName) {
        return PKG_XMSF.equals(pkgName);
    }

    /**
     * Returns 0 when the package is not installed or any exception is thrown, including one caused
     * by a null context.
     */
    public static int getXmsfVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(PKG_XMSF, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Walks the keys in a fixed fallback order and stops at the first non-empty value;
     * TextUtils.isEmpty treats null and empty alike. The result is never null, because the last
     * step uses Locale.getCountry, although that value may still be empty.
     */
    public static String getRegion() {
        String region = SystemPropertyUtils.get(KEY_MIUI_REGION, "");
        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(KEY_REGION_OPPO, "");
        }

        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(KEY_OPPO_REGIONMARK, "");
        }

        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(KEY_OPLUS_REGIONMARK, "");
        }

        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(KEY_SAMSUNG_REGIONMARK, "");
        }

        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(KEY_VIVO_REGIONMARK, "");
        }

        if (TextUtils.isEmpty(region)) {
            // This key's value is cut at its first hyphen before use, so a value like "RU-abc"
            // gives "RU".
            region = getBaseRegion(SystemPropertyUtils.get(KEY_COUNTRY_REGION, ""));
        }

        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(KEY_REGION_VIVO, "");
        }

        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(KEY_HUAWEI_REAL_REGION, "");
        }

        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(KEY_PRODUCT_LOCALE_REGION, "");
        }

        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(KEY_PERSIST_SYS_COUNTRY, "");
        }
        if (!TextUtils.isEmpty(region)) {
            Logger4.info("get region from system, region = " + region);
        }
        // When no property has a value, the default locale's country is used, for example "DE"
        // under a de_DE locale.
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
            Logger4.info("locale.default.country = " + region);
        }

        return region;
    }

    /**
     * The argument must be non-null because toUpperCase is called on it. Matching is
     * case-insensitive, so "cn" finds Region.China, and unmapped codes return null.
     */
    public static Region findCountry(String region) {
        initRegionMap();
        return regionToCountry.get(region.toUpperCase());
    }

    /**
     * Returns null or empty input unchanged; otherwise it returns the text before the first
     * hyphen, and "CN" stays "CN".
     */
    public static String getBaseRegion(String region) {
        String[] regionArray;
        if (TextUtils.isEmpty(region)) {
            return region;
        }
        regionArray = region.split("-");
        // A lone "-" splits into an empty array because split drops trailing empty strings, so the
        // original text is returned.
        if (regionArray.length <= 0) {
            return region;
        }
        return regionArray[0];
    }

    /**
     * True only when detection succeeded and found neither version property; type 0 gives false.
     */
    public static boolean isNonMiui() {
        int type = getMiuiType();
        return type == 2;
    }

    public static boolean isMiuiByProperty() {
        if (miuiPropertyCache < 0) {
            miuiPropertyCache = hasMiuiVersionProperty() ? 0 : 1;
        }
        return miuiPropertyCache > 0;
    }

    public static String getMiuiVersionName() {
        return getSystemProperty(KEY_MIUI_VERSION_NAME);
    }

    public static String getDeviceBrand() {
        return getSystemProperty(KEY_DEVICE_BRAND);
    }

    public static String getBuildCharacteristics() {
        return getSystemProperty(KEY_DEVICE_BUILD_CHARACTERISTICS);
    }

    /**
     * Compares Region names case-insensitively. Because unmapped or empty codes resolve to
     * Region.Global, only a region code of "CN", in any letter case, makes this return false.
     */
    public static boolean isNotChinaRegion() {
        return !Region.China.name().equalsIgnoreCase(getCountryByRegion(getRegion()).name());
    }

    /**
     * Checks only the version-code key, and reads it through SystemPropertyUtils rather than by
     * reflection. An exception leaves the empty default, which reads as absent.
     */
    public static boolean hasMiuiVersionProperty() {
        String version = "";
        try {
            version = SystemPropertyUtils.get(KEY_MIUI_VERSION_CODE, "");
        } catch (Exception ignored) {
        }
        return !TextUtils.isEmpty(version);
    }
}

/*
 * Static Android helpers that read device and network facts (SDK level, airplane mode, cell
 * location type, MCC/MNC, network type name, app label with version and signature), make
 * reflective calls, read and write SharedPreferences, pack numbers into bytes, decrypt AES
 * responses and RSA-encrypt data in chunks. A run schedule lives in one preferences file.
 * fetchConfig pulls remote config, and applyConfig stores two switches plus a daily limit and a
 * day divisor there, the limit and divisor as binary text. checkSchedule later reads those values
 * to allow or refuse a run and to count runs per day. The static fields for switches, divisor,
 * limit and last MCC/MNC are shared mutable state that these calls overwrite.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Calendar;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CoreUtil {
    public static boolean firstSwitch = false;
    public static boolean secondSwitch = false;
    /**
     * Day-of-month divisor used by checkSchedule: 0 refuses every run and 100 allows every day.
     * Both preferences and remote config overwrite it.
     */
    public static long dayDivisor = 7;
    /**
     * Allowed runs per calendar day, reloaded by checkSchedule and set by applyConfig.
     */
    public static long maxDailyCount = 1;
    /**
     * Last MCC/MNC pair whose parts were both nonzero. getMccMnc returns it when a fresh read
     * gives "0" for both parts.
     */
    public static String[] lastMccMnc = null;

    /**
     * getSdkInt returns this directly once it is positive.
     */
    public static int cachedSdkInt = 0;
    /**
     * Editor.apply Method, looked up once by applyPrefs and then reused. It is volatile so that
     * other threads see the cached value.
     */
    public static volatile Method applyMethod = null;

    /**
     * Maps TelephonyManager network type codes to short names; getNetworkTypeName falls back to
     * UNKWN for codes without an entry.
     */
    public static final SparseArray<String> networkTypeNames = new SparseArray<>();

    static {
        networkTypeNames.append(0, "UNKWN");
        networkTypeNames.append(1, "GPRS");
        networkTypeNames.append(2, "EDGE");
        networkTypeNames.append(3, "UMTS");
        networkTypeNames.append(4, "CDMA");
        networkTypeNames.append(5, "EVDO_0");
        networkTypeNames.append(6, "EVDO_A");
        networkTypeNames.append(7, "1xRTT");
        networkTypeNames.append(8, "HSDPA");
        networkTypeNames.append(9, "HSUPA");
        networkTypeNames.append(10, "HSPA");
        networkTypeNames.append(11, "IDEN");
        networkTypeNames.append(12, "EVDO_B");
        networkTypeNames.append(13, "LTE");
        networkTypeNames.append(14, "EHRPD");
        networkTypeNames.append(15, "HSPAP");
    }

    public static String getChannelUrl() {
        return "http://apilocate.amap.com/mobile/sdkchannel";
    }

    /**
     * Converts GSM ASU to dBm as 2*asu - 113, e.g. asu 31 gives -51 and asu 0 gives -113.
     */
    public static int asuToDbm(int asu) {
        return (asu << 1) - 113;
    }

    /**
     * Uniform value in the inclusive range [min, max], e.g. (0,1) yields 0 or 1; each call creates
     * a new Random.
     */
    public static int randomBetween(int min, int max) {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    public static int getActiveNetworkType(NetworkInfo info) {
        // Returns the connection type only for an available, connected network; null info or any
        // other state gives -1.
        return (info != null && info.isAvailable() && info.isConnected()) ? info.getType() : -1;
    }

    // 9: no usable cell location, 1: GSM, 2: CDMA
    public static int getCellLocationType(CellLocation cellLocation, Context context) {
        boolean airplaneMode = isAirplaneModeEnabled(context);
        int type = 9;
        // Airplane mode or a null location leaves the result at 9.
        if (!airplaneMode && cellLocation != null) {
            if (cellLocation instanceof GsmCellLocation) {
                type = 1;
            } else {
                // A non-GSM location counts as CDMA only if the CdmaCellLocation class loads;
                // otherwise the type stays 9.
                try {
                    Class.forName("android.telephony.cdma.CdmaCellLocation");
                    type = 2;
                } catch (Throwable e2) {
                    logError(e2, "CoreUtil", "getCellLocT");
                }
            }
        }
        return type;
    }

    /**
     * Looks the service up on the application context and returns null, instead of throwing, for a
     * null context or any failure.
     */
    public static Object getSystemServiceSafe(Context context, String serviceName) {
        Object service = null;
        try {
            if (context == null) {
                return null;
            }
            service = context.getApplicationContext().getSystemService(serviceName);
        } catch (Throwable e) {
            logError(e, "CoreUtil", "getServ");
        }
        return service;
    }

    /**
     * Has an empty body, so every catch that reports here drops the error and carries on.
     */
    public static void logError(Throwable error, String s, String s2) {
    }

    /**
     * Builds the pair ("channelloc", s) and returns null only if building it throws.
     */
    public static StringPair getSdkInfo(String s) {
        StringPair channelPair = null;
        try {
            channelPair = new StringPair("channelloc", s);
        } catch (Throwable e) {
            logError(e, "CoreUtil", "getSDKInfo");
        }
        return channelPair;
    }

    /**
     * Calls a method declared on the object's own class, private ones included, by name. Parameter
     * types come from the arguments' runtime classes, with Integer mapped to int. A null argument
     * therefore throws NullPointerException, methods taking other primitives or supertypes do not
     * match, and inherited methods are not found.
     */
    public static Object invokeMethod(Object object, String s, Object... objects) throws Exception {
        Class clazz = object.getClass();
        Class[] classArr = new Class[objects.length];
        int length = objects.length;
        for (int i = 0; i < length; i++) {
            classArr[i] = objects[i].getClass();
            if (classArr[i] == Integer.class) {
                classArr[i] = Integer.TYPE;
            }
        }
        Method declaredMethod = clazz.getDeclaredMethod(s, classArr);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        return declaredMethod.invoke(object, objects);
    }

    public static int invokeForInt(Object object, String s, Object... objects) throws Exception {
        // Unboxes the result; a non-Integer return throws ClassCastException.
        return (Integer) invokeMethod(object, s, objects);
    }

    /**
     * Resolves a declared static method from the class name, method name and exact parameter
     * types, then invokes it with a null receiver.
     */
    public static Object invokeStaticMethod(String s, String s2, Object[] objects, Class<?>[] clsArr) throws Exception {
        Class<?> clazz = Class.forName(s);
        Method declaredMethod = clazz.getDeclaredMethod(s2, clsArr);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        return declaredMethod.invoke(null, objects);
    }

    /**
     * getField finds only public fields, inherited ones included. For a static field the object
     * passed to get is ignored.
     */
    public static Object getStaticField(String s, String s2) throws Exception {
        Field field = Class.forName(s).getField(s2);
        field.setAccessible(true);
        return field.get(Class.forName(s));
    }

    public static int getStaticInt(String s, String s2) throws Exception {
        return (Integer) getStaticField(s, s2);
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        NetworkInfo networkInfo = null;
        try {
            networkInfo = ApiKeyStore.currentNetworkInfo(context);
        } catch (Throwable e) {
            logError(e, "CoreUtil", "getNetWorkInfo");
        }
        return networkInfo;
    }

    public static int getSdkInt() {
        if (cachedSdkInt > 0) {
            return cachedSdkInt;
        }
        int sdkInt = 0;
        // Reads SDK_INT by reflection first, then falls back to parsing the older string field
        // SDK. The result is 0 if both fail.
        try {
            sdkInt = getStaticInt("android.os.Build$VERSION", "SDK_INT");
        } catch (Throwable e) {
            try {
                sdkInt = Integer.parseInt(getStaticField("android.os.Build$VERSION", "SDK").toString());
            } catch (Throwable e2) {
                logError(e2, "CoreUtil", "getSdk");
            }
        }
        return sdkInt;
    }

    public static boolean isAirplaneModeEnabled(Context context) {
        if (context == null) {
            return false;
        }
        // The airplane-mode setting moved from Settings.System to Settings.Global at API 17, so
        // the class name is chosen by SDK level.
        String className = getSdkInt() < 17 ? "android.provider.Settings$System" : "android.provider.Settings$Global";
        return isAirplaneModeOn(context.getContentResolver(), className);
    }

    public static boolean isAirplaneModeOn(ContentResolver contentResolver, String s) {
        try {
            // Calls the chosen class's static getInt with the resolver and that class's
            // AIRPLANE_MODE_ON key; a stored 1 means on, and any failure yields false.
            return ((Integer) invokeStaticMethod(s, "getInt", new Object[]{contentResolver, ((String) getStaticField(s, "AIRPLANE_MODE_ON")).toString()}, new Class[]{ContentResolver.class, String.class})).intValue() == 1;
        } catch (Throwable e) {
            logError(e, "CoreUtil", "getAirPlanemodeOn");
            return false;
        }
    }

    public static void applyPrefs(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        // apply exists from API 9. It is found by reflection once, cached in applyMethod, and on
        // success the method returns without committing.
        if (Build.VERSION.SDK_INT >= 9) {
            try {
                if (applyMethod == null) {
                    applyMethod = SharedPreferences.Editor.class.getDeclaredMethod("apply");
                }
                applyMethod.invoke(editor);
                return;
            } catch (Throwable e) {
                logError(e, "CoreUtil", "applySharedPreference");
            }
        }
        // Reached below API 9 or when apply fails, so the write is committed on a background
        // thread instead.
        commitPrefsAsync(editor);
    }

    public static void commitPrefsAsync(final SharedPreferences.Editor editor) {
        try {
            AsyncTask<Void, Void, Void> commitWorker = new AsyncTask<Void, Void, Void>() {
                public Void doInBackground(Void... voidArr) {
                    try {
                        if (editor != null) {
                            editor.commit();
                        }
                    } catch (Throwable e) {
                        CoreUtil.logError(e, "SPUtil", "commit");
                    }
                    return null;
                }
            };
            // execute runs doInBackground off the calling thread; failures to create or start the
            // task are only logged.
            commitWorker.execute(null, null, null);
        } catch (Throwable e) {
            logError(e, "CoreUtil", "commit1");
        }
    }

    /**
     * Parses decimal text and keeps the low 16 bits little-endian, e.g. "8080" (0x1F90) gives
     * {0x90, 0x1F}; non-numeric text throws NumberFormatException.
     */
    public static byte[] parseShortBytes(String portString) {
        final int port = Integer.parseInt(portString);
        return intToShortBytes(port);
    }

    /**
     * Low two bytes, little-endian; higher bits are dropped, so 65536 gives {0, 0}.
     */
    public static byte[] intToShortBytes(int value) {
        byte[] out = new byte[Short.BYTES];
        for (int i = 0; i < out.length; ++i) {
            out[i] = (byte) ((value >> (i * 8)) & 255);
        }
        return out;
    }

    public static byte[] parseIntBytes(String portString) {
        final int port = Integer.parseInt(portString);
        return intToBytes(port);
    }

    /**
     * Four little-endian bytes, e.g. 1 gives {1,0,0,0} and -1 gives four 0xFF bytes.
     */
    public static byte[] intToBytes(int value) {
        byte[] out = new byte[Integer.BYTES];
        for (int i = 0; i < out.length; ++i) {
            out[i] = (byte) ((value >> (i * 8)) & 255);
        }
        return out;
    }

    public static String getAppInfo(Context context, String s) {
        // A non-empty s is returned unchanged, and only an empty one triggers the package lookup.
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        CharSequence label = null;
        if (context == null) {
            return null;
        }
        String packageName = context.getApplicationContext().getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
        } catch (Throwable e) {
            logError(e, "CoreUtil", "getAppName part");
        }
        // Result is the label immediately followed by versionName with no separator, then "," and
        // the signature when one exists; e.g. label "Maps" and version "2.1" give "Maps2.1" before
        // the comma.
        StringBuilder builder = new StringBuilder();
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo != null) {
                label = applicationInfo.loadLabel(context.getPackageManager());
            }
            if (label != null) {
                builder.append(label.toString());
            }
            if (!TextUtils.isEmpty(packageInfo.versionName)) {
                builder.append(packageInfo.versionName);
            }
        }
        String apkSignature = ApiKeyStore.getSignature(context);
        if (!TextUtils.isEmpty(apkSignature)) {
            builder.append(",");
            builder.append(apkSignature);
        }
        return builder.toString();
    }

    /**
     * Reads from the named private preferences file and returns the default s3 if reading throws,
     * e.g. on a null context.
     */
    public static String getPrefsString(Context context, String s, String s2, String s3) {
        String string = s3;
        try {
            return context.getSharedPreferences(s, Context.MODE_PRIVATE).getString(s2, s3);
        } catch (Throwable e) {
            logError(e, "CoreUtil", "getPrefsLong");
            return string;
        }
    }

    /**
     * Saves through applyPrefs; a failure, including a null context, is only logged.
     */
    public static void setPrefsString(Context context, String s, String s2, String s3) {
        try {
            SharedPreferences sp = context.getSharedPreferences(s, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(s2, s3);
            applyPrefs(editor);
        } catch (Throwable e) {
            logError(e, "CoreUtil", "setPrefsLong");
        }
    }

    // The first 16 bytes are the AES key, the rest is the encrypted payload.
    public static String decryptResponse(byte[] data) {
        try {
            byte[] keyBytes = new byte[16];
            // Input shorter than 16 bytes makes this size negative, which throws and leads to the
            // null return.
            byte[] cipherBytes = new byte[data.length - 16];
            System.arraycopy(data, 0, keyBytes, 0, 16);
            System.arraycopy(data, 16, cipherBytes, 0, data.length - 16);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The CBC IV comes from CipherParams.aesIv and is not carried in the data.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(CipherParams.aesIv()));
            byte[] plainBytes = cipher.doFinal(cipherBytes);
            // Any failure, including a padding error from a wrong key, ends in the catch and
            // returns null.
            return new String(plainBytes, "UTF-8");
        } catch (Throwable e) {
            logError(e, "CoreUtil", "decryptRsponse");
            return null;
        }
    }

    public static synchronized byte[] rsaEncrypt(byte[] plainBytes, String str) throws Exception {
        // ConnectionUtils.keyBytes turns the key string into PKCS#8 bytes for an RSA private key.
        byte[] encodedKey = ConnectionUtils.keyBytes(str);
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encodedKey));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        // A 2048-bit key allows at most 245 plaintext bytes per PKCS#1 v1.5 block (256 minus 11).
        // Each chunk is encrypted on its own and the outputs are concatenated; e.g. 500 bytes
        // become chunks of 245, 245 and 10, giving three 256-byte blocks with such a key.
        final int MAX_ENCRYPT_BLOCK = 245;

        int offset = 0;
        byte[] buffer;
        int i = 0;
        int inputLen = plainBytes.length;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        while (inputLen - offset > 0) {
            if (inputLen - offset > MAX_ENCRYPT_BLOCK) {
                buffer = cipher.doFinal(plainBytes, offset, MAX_ENCRYPT_BLOCK);
            } else {
                buffer = cipher.doFinal(plainBytes, offset, inputLen - offset);
            }
            outputStream.write(buffer, 0, buffer.length);
            i++;
            offset = i * MAX_ENCRYPT_BLOCK;
        }

        byte[] out = outputStream.toByteArray();
        outputStream.close();
        return out;
    }

    // Decides whether today is a run day and whether today's run count is still below the limit.
    public static synchronized boolean checkSchedule(Context context) {
        try {
            // Stored values are binary text read with radix 2. The default "111" is 7, so without
            // config runs are allowed only on days 7, 14, 21 and 28.
            dayDivisor = Long.parseLong(getPrefsString(context, "a1018183c8", "e9e74d9323", "111"), 2);
            if (dayDivisor == 0) {
                return false;
            }
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // A divisor of 100 skips the day-of-month test, so every day qualifies.
            if ((long) day % dayDivisor != 0 && dayDivisor != 100) {
                return false;
            }
            String currentTime = String.valueOf(currentTimeMillis());
            String lastTime = getPrefsString(context, "a1018183c8", "b843017420", "0");
            maxDailyCount = Long.parseLong(getPrefsString(context, "a1018183c8", "f13ea469d6", "1"), 2);
            // Within the same UTC day the binary counter is increased until it reaches
            // maxDailyCount. With the default limit "1", only the first call of a day passes.
            if (isSameDay(currentTime, lastTime)) {
                long dayCount = Long.parseLong(getPrefsString(context, "a1018183c8", "gcf2c2f0b8", "0"), 2);
                if (dayCount < maxDailyCount) {
                    setPrefsString(context, "a1018183c8", "gcf2c2f0b8", Long.toString(dayCount + 1, 2));
                    return true;
                }
            } else {
                // A new day resets the counter to 1 and records now as the last run time, so this
                // call counts as the day's first run.
                setPrefsString(context, "a1018183c8", "gcf2c2f0b8", "1");
                setPrefsString(context, "a1018183c8", "b843017420", currentTime);
                return true;
            }
        } catch (Throwable e) {
            // Any parse or storage error refuses the run.
            return false;
        }
        return false;
    }

    /**
     * Compares whole UTC days since the epoch (millis / 86,400,000): 0 and 86,399,999 are the same
     * day, and 86,400,000 is the next. A parse failure leaves any value not yet parsed at 0.
     */
    public static synchronized boolean isSameDay(String time1, String time2) {
        final long MILLI = 1000;
        final long SECONDS_PER_MINUTE = 60;
        final long MINUTES_PER_HOUR = 60;
        final long HOURS_PER_DAY = 24;

        long firstTime = 0;
        long secondTime = 0;
        try {
            firstTime = Long.parseLong(time1);
            secondTime = Long.parseLong(time2);
        } catch (NumberFormatException e) {
            logError(e, "CoreUtil", "isSameDay");
        }

        long unit1 = firstTime / MILLI / SECONDS_PER_MINUTE / MINUTES_PER_HOUR / HOURS_PER_DAY;
        long unit2 = secondTime / MILLI / SECONDS_PER_MINUTE / MINUTES_PER_HOUR / HOURS_PER_DAY;

        if (unit1 == unit2) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isValidBssid(ScanResult scanResult) {
        String zeroBssid = "00:00:00:00:00:00";
        // True only for a non-null result whose BSSID is non-empty, not all zeros and free of "
        // :".
        return (scanResult == null || TextUtils.isEmpty(scanResult.BSSID) || scanResult.BSSID.equals(zeroBssid) || scanResult.BSSID.contains(" :")) ? false : true;
    }

    public static boolean isConfigEnabled(JSONObject jSONObject) {
        if (jSONObject == null) {
            return false;
        }
        // RemoteConfig.parseFlag interprets the "able" text with default false; a missing or empty
        // value gives false.
        String able = jSONObject.optString("able");
        if (TextUtils.isEmpty(able)){
            return false;
        }
        else {
            boolean defaultResult = false;
            return RemoteConfig.parseFlag(able,defaultResult);
        }
    }

    /**
     * Each section is applied only if present. Switches are stored as "true" or "false". The third
     * section, when its own "able" is on, supplies limits "m" and "n", which are stored as binary
     * text for checkSchedule, e.g. m "3" becomes "11". An exception returns false, but values
     * written before it stay stored.
     */
    public static boolean applyConfig(Context context, RemoteConfig.Result result) {
        try {
            if (result.firstJson != null) {
                firstSwitch = isConfigEnabled(result.firstJson);
                setPrefsString(context, "a1018183c8", "dc92db9bcc", String.valueOf(firstSwitch));
            }
            if (result.secondJson != null) {
                secondSwitch = isConfigEnabled(result.secondJson);
                setPrefsString(context, "a1018183c8", "c20878faf7", String.valueOf(secondSwitch));
            }
            JSONObject timeJ = result.thirdJson;
            if (timeJ != null && isConfigEnabled(timeJ)) {
                if (timeJ.has("m")) {
                    String dailyLimit = timeJ.getString("m");
                    maxDailyCount = Long.parseLong(dailyLimit);
                    setPrefsString(context, "a1018183c8", "f13ea469d6", new BigInteger(dailyLimit).toString(2));
                }
                if (timeJ.has("n")) {
                    String divisor = timeJ.getString("n");
                    dayDivisor = Long.parseLong(divisor);
                    setPrefsString(context, "a1018183c8", "e9e74d9323", new BigInteger(divisor).toString(2));
                }
            }

            getSdkInfo("1.5.2");
        } catch (Throwable e) {
            logError(e, "CoreUtil", "loadconfig");
            return false;
        }
        return true;
    }

    public static boolean loadSecondSwitch(Context context) {
        // A missing key yields "0", which parseBoolean reads as false.
        if(Boolean.parseBoolean(getPrefsString(context, "a1018183c8", "c20878faf7", "0"))){
            secondSwitch = true;
        }else {
            secondSwitch = false;
        }
        return secondSwitch;
    }

    public static boolean loadFirstSwitch(Context context) {
        // A missing key yields "false".
        if(Boolean.parseBoolean(getPrefsString(context, "a1018183c8", "dc92db9bcc", "false"))){
            firstSwitch = true;
        }else{
            firstSwitch = false;
        }
        return firstSwitch;
    }

    /**
     * Fetches remote config with the channel pair and a fixed key list and applies it,
     * synchronized on the class like checkSchedule. Returns true only if a result arrived and
     * applyConfig succeeded.
     */
    public static synchronized boolean fetchConfig(Context context) {
        boolean applied = false;
        try {
            RemoteConfig.Result parsed = RemoteConfig.fetch(context,
                    getSdkInfo("1.5.2"),
                    "132;001;133;134",
                    null);
            if (parsed != null) {
                applied = applyConfig(context, parsed);
            }
        } catch (Throwable e) {
            logError(e, "CoreUtil", "getConfig");
        }
        return applied;
    }

    public static boolean randomBoolean() {
        return randomBetween(0, 1) == 1;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Eight little-endian bytes of value.
     */
    public static byte[] longToBytes(long value) {
        byte[] out = new byte[Long.BYTES];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) ((value >> (i * 8)) & 255);
        }
        return out;
    }

    public static String[] getMccMnc(TelephonyManager telephonyManager) {
        String networkOperator;
        if (telephonyManager != null) {
            networkOperator = telephonyManager.getNetworkOperator();
        } else {
            networkOperator = null;
        }
        String[] mccMnc = {"0", "0"};
        boolean isValid;
        // The operator string is the 3-digit MCC followed by the MNC. Only an all-digit string
        // longer than 4 characters is split, e.g. "46000" gives {"460","00"}.
        if (TextUtils.isEmpty(networkOperator) || !TextUtils.isDigitsOnly(networkOperator) || networkOperator.length() <= 4) {
            isValid = false;
        } else {
            isValid = true;
        }
        if (isValid) {
            mccMnc[0] = networkOperator.substring(0, 3);
            char[] operatorChars = networkOperator.substring(3).toCharArray();
            int i = 0;
            // isDigitsOnly already held, so this scan takes the whole remainder as MNC.
            while (i < operatorChars.length && Character.isDigit(operatorChars[i])) {
                i++;
            }
            mccMnc[1] = networkOperator.substring(3, i + 3);
        }
        int mccInt = 0;
        try {
            mccInt = Integer.parseInt(mccMnc[0]);
        } catch (Throwable e) {
            logError(e, "CoreUtil", "getMccMnc");
        }
        // An MCC such as "000" parses to 0 and is normalised to "0".
        if (mccInt == 0) {
            mccMnc[0] = "0";
        }
        String mccStr = mccMnc[0];
        String mncStr = mccMnc[1];
        // A pair with both parts nonzero is cached, and a pair that is "0","0" is swapped for the
        // cached one. A pair with one zero part is returned as is. An MNC of "00" is not "0" and
        // counts as nonzero text.
        if (mccStr.equals("0") || mncStr.equals("0")) {
            if (mccStr.equals("0") && mncStr.equals("0") && lastMccMnc != null) {
                mccMnc = lastMccMnc;
            }
        } else {
            lastMccMnc = mccMnc;
        }
        return mccMnc;
    }
    public static String getNetworkTypeName(TelephonyManager telephonyManager) {
        int netType;
        if (telephonyManager != null) {
            netType = telephonyManager.getNetworkType();
        } else {
            netType = 0;
        }
        // A null manager maps to code 0; both that and codes without an entry give UNKWN.
        return networkTypeNames.get(netType, "UNKWN");
    }

}

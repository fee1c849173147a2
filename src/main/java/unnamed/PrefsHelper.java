package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * 共享偏好设置助手类。
 * 读写共享偏好设置并处理异常，
 * 支持字符串、整数、长整型和布尔值，并可加密存储字符串。
 */
public final class PrefsHelper {

    /**
     * Filled on first use by getSeed and getKey and reused afterwards. An empty array counts as
     * not yet computed.
     */
    public static byte[] seedBytes;
    public static byte[] keyBytes;

    public PrefsHelper(String d) {
        // 纯数字名称时改用 "SPUtil"
        Md5Utils.md5Hex(TextUtils.isDigitsOnly(d) ? "SPUtil" : d);
    }

    /**
     * 安全地向首选项编辑器中写入键值对。
     *
     * @param editor 要执行修改的 SharedPreferences.Editor 实例
     * @param key    要设置的首选项键名
     * @param value  与键关联的字符串值
     */
    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        try {
            // Empty keys and empty values are skipped, so this never writes an empty string. Use
            // remove to clear a key.
            if (editor != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                // 将字符串值存入首选项中
                editor.putString(key, value);
            }
        } catch (Throwable ex) {
            ErrorReporter.report(ex, "sp", "ps");
        }
    }

    /**
     * 读取整数值，出错时返回默认值。
     *
     * @param context      用于访问 SharedPreferences 的 Android 上下文
     * @param name         要打开和读取的首选项文件名
     * @param key          要从首选项中检索的键名
     * @param defaultValue 当指定键不存在或读取出错时返回的值
     * @return              首选值如果找到，否则返回指定的默认值
     */
    public static int getInt3(Context context, String name, String key, int defaultValue) {
        try {
            // A null context throws inside the try and yields defaultValue.
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defaultValue);
        } catch (Throwable th) {
            CrashReporter.reportThrowable(th, "csp", "giv");
            return defaultValue;
        }
    }

    /**
     * 获取首选项文件的编辑器实例。
     *
     * @param context 用于访问 SharedPreferences 的 Android 上下文
     * @param name     要打开和写入的首选项文件名
     * @return          文件的 SharedPreferences.Editor 或如果失败则返回 null
     */
    public static SharedPreferences.Editor getEditor(Context context, String name) {
        try {
            if (context != null && !TextUtils.isEmpty(name)) {
                return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            }
        } catch (Throwable ex) {
            ErrorReporter.report(ex, "sp", "ge");
        }
        return null;
    }

    /**
     * 解密并检索先前加密存储的首选值。
     *
     * @param context 用于访问 SharedPreferences 的 Android 上下文
     * @param name    要打开和读取的首选项文件名
     * @param key     要从首选项中检索的键名
     * @return        解密后的首选值如果成功，否则返回空字符串
     */
    public static String getEncryptedString(Context context, String name, String key) {
        String value = "";
        if (context == null) {
            return value;
        }
        // Returns "" when context is null or any step throws. A caller cannot tell a failure from
        // a stored empty value.
        try {
            // 读取存储值并解密
            value = ByteUtils.bytesToString(decrypt(context, ByteUtils.base64ToBytes(context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, ""))));
        } catch (Throwable th) {
            // 忽略解密错误
        }
        return value;
    }

    /**
     * 读取字符串值，出错时返回默认值。
     *
     * @param context        用于访问 SharedPreferences 的 Android 上下文
     * @param name           要打开和读取的首选项文件名
     * @param key            要检索的键名
     * @param defaultValue   当指定键不存在或读取出错时返回的值
     * @return               首选值如果找到，否则返回默认值；context 为 null 时返回 null
     */
    public static String getString3(Context context, String name, String key, String defaultValue) {
        // Unlike the other getters, a null context returns null rather than defaultValue.
        if (context == null) {
            return null;
        }
        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue);
        } catch (Throwable th) {
            CrashReporter.reportThrowable(th, "csp", "gsv");
            return defaultValue;
        }
    }

    /**
     * 将值加密后存入首选项中。
     *
     * @param context 用于访问 SharedPreferences 的 Android 上下文
     * @param name    要打开和写入的首选项文件名
     * @param key     要在首选项中使用的键名
     * @param value   要存入的明文值
     */
    public static void putEncryptedString(Context context, String name, String key, String value) {
        // 验证输入的合法性
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            // An empty value is not written, so the key keeps whatever it held before.
            return;
        }
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            // 加密并编码后存入首选项
            editor.putString(key, ByteUtils.bytesToBase64(encrypt(context, ByteUtils.stringToBytes(value))));
            // Goes through commit, which calls apply, so the write finishes asynchronously.
            commit(editor);
        } catch (Throwable th) {
            // 忽略加密错误
        }
    }

    /**
     * 安全地从首选项编辑器中移除指定的键。
     *
     * @param editor 要执行移除操作的 SharedPreferences.Editor 实例
     * @param key    要移除的键名
     */
    public static void remove(SharedPreferences.Editor editor, String key) {
        try {
            if (editor != null && !TextUtils.isEmpty(key)) {
                // 从首选项文件中移除指定的键
                editor.remove(key);
            }
        } catch (Throwable ex) {
            ErrorReporter.report(ex, "sp", "rk");
        }
    }

    /**
     * 异步应用编辑器中的所有更改。
     *
     * @param editor 要应用更改的 SharedPreferences.Editor 实例
     */
    public static void commit(SharedPreferences.Editor editor) {
        // apply returns before the data reaches disk and reports no write failure. Only exceptions
        // thrown by the call itself are reported.
        if (editor == null) {
            return;
        }
        try {
            // 应用首选项更改，使值持久化
            editor.apply();
        } catch (Throwable ex) {
            ErrorReporter.report(ex, "sp", "cm");
        }
    }

    /**
     * 将整数存入首选项编辑器中。
     *
     * @param editor    SharedPreferences.Editor 实例
     * @param key       要在首选项中使用的键名
     * @param value     要与指定键关联的整数值
     */
    public static void putInt(SharedPreferences.Editor editor, String key, int value) {
        // There is no null check here. A null editor throws NullPointerException, which is caught
        // and reported.
        try {
            editor.putInt(key, value);
        } catch (Throwable th) {
            CrashReporter.reportThrowable(th, "csp", "putPrefsInt");
        }
    }

    /**
     * 将长整型存入首选项编辑器中。
     *
     * @param editor    SharedPreferences.Editor 实例
     * @param key       要在首选项中使用的键名
     * @param value     要与指定键关联的长整型值
     */
    public static void putLong(SharedPreferences.Editor editor, String key, long value) {
        // 验证编辑器和键的合法性
        if (editor == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // 将长整型存入首选项中
            editor.putLong(key, value);
        } catch (Throwable th) {
            CrashReporter.reportThrowable(th, "csp", "plv");
        }
    }

    /**
     * 将布尔值存入首选项编辑器中。
     *
     * @param editor    SharedPreferences.Editor 实例
     * @param key       要在首选项中使用的键名
     * @param value     要与指定键关联的布尔值
     */
    public static void putBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        // As in putInt, a null editor is caught and reported rather than skipped.
        try {
            editor.putBoolean(key, value);
        } catch (Throwable th) {
            CrashReporter.reportThrowable(th, "csp", "setPrefsStr");
        }
    }

    /**
     * 读取布尔值，出错时返回默认值。
     *
     * @param context      用于访问 SharedPreferences 的 Android 上下文
     * @param name         要打开和读取的首选项文件名
     * @param key          要从首选项中检索的键名
     * @param defaultValue 当指定键不存在或读取出错时返回的值
     * @return              首选值如果找到，否则返回指定的默认值
     */
    public static boolean getBoolean2(Context context, String name, String key, boolean defaultValue) {
        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        } catch (Throwable th) {
            CrashReporter.reportThrowable(th, "csp", "gbv");
            return defaultValue;
        }
    }

    /**
     * 读取长整型值，不存在或出错时返回 0。
     *
     * @param context 用于访问 SharedPreferences 的 Android 上下文
     * @param name    要打开和读取的首选项文件名
     * @param key     要从首选项中检索的键名
     * @return        首选值如果找到，否则返回 0
     */
    public static long getLong2(Context context, String name, String key) {
        try {
            // A missing key and a read failure both return 0.
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, 0L);
        } catch (Throwable th) {
            CrashReporter.reportThrowable(th, "csp", "glv");
            return 0L;
        }
    }

    /**
     * 获取加密种子数据，首次计算后缓存。
     *
     * @param context Android 上下文
     * @return      种子字节数组；context 为 null 时返回空字节数组
     */
    public static byte[] getSeed(Context context) {
        // A null context gives an empty array and leaves the cache untouched.
        if (context == null) {
            return new byte[0];
        }
        byte[] tmp = seedBytes;
        if (tmp != null && tmp.length > 0) {
            return tmp;
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] _buf = DeviceKeyProvider.getKeyString(context).getBytes();
        seedBytes = _buf;
        return _buf;
    }

    /**
     * 加密字节数组以进行存储。
     *
     * @param context 用于获取种子和密钥的 Android 上下文
     * @param input   要加密的字节数组（明文)
     * @return        加密的字节数组或失败时空字节数组
     */
    public static byte[] encrypt(Context context, byte[] input) {
        try {
            return CryptoUtils.encrypt(getSeed(context), input, getKey(context));
        } catch (Throwable th) {
            return new byte[0];
        }
    }

    /**
     * 解密之前存储的字节数组。
     *
     * @param context 用于获取种子和密钥的 Android 上下文
     * @param input   要解密的加密字节数组
     * @return       解密后的字节数组或失败时空字节数组
     */
    public static byte[] decrypt(Context context, byte[] input) {
        // Only Exception is caught, unlike encrypt, so an Error propagates to the caller.
        try {
            return CryptoUtils.decrypt(getSeed(context), input, getKey(context));
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * 获取用于加密和解密的密钥，首次计算后缓存。
     *
     * @param context 用于获取种子的 Android 上下文
     * @return      加密密钥的字节数组
     */
    public static byte[] getKey(Context context) {
        // The key is the first half of the seed, rounded down. A 32-byte seed gives 16 bytes, and
        // 33 bytes also gives 16. A seed under 2 bytes gives an empty key, which is recomputed on
        // each call.
        byte[] tmp = keyBytes;
        if (tmp != null && tmp.length > 0) {
            return tmp;
        }
        // 两个分支都取种子数据的前半部分作为密钥
        if (Build.VERSION.SDK_INT < 9) {
            keyBytes = new byte[getSeed(context).length / 2];
            for (int i = 0; i < keyBytes.length; i++) {
                keyBytes[i] = getSeed(context)[i];
            }
        } else {
            keyBytes = Arrays.copyOfRange(getSeed(context), 0, getSeed(context).length / 2);
        }
        return keyBytes;
    }
}

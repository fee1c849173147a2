/*
 * Static Android helpers: a builder that joins key/value pairs into one string, a main-thread
 * check, integer parsing with a fallback, a screen-on check, a null-safe emptiness check for
 * collections, and a hash-based bucket number. The helpers share no state; only a KeyValueBuilder
 * instance keeps a buffer between its calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import java.util.Collection;

public class CommonUtils2 {

    /**
     * Appends pairs in call order and puts the pair separator only between pairs, so with the
     * defaults add("a", 1).add("b", 2) gives "a:1,b:2".
     */
    public static class KeyValueBuilder {
        public final String mKeySeparator;
        public final StringBuilder mBuilder;
        public final String mPairSeparator;

        public KeyValueBuilder() {
            this(":", ",");
        }

        public KeyValueBuilder(String keySeparator, String pairSeparator) {
            mBuilder = new StringBuilder();
            mKeySeparator = keySeparator;
            mPairSeparator = pairSeparator;
        }

        public KeyValueBuilder add(String key, Object value) {
            // A null or empty key skips the pair entirely, leaving no stray separator; a null
            // value is appended as the text null by StringBuilder.
            if (!TextUtils.isEmpty(key)) {
                if (mBuilder.length() > 0) {
                    mBuilder.append(mPairSeparator);
                }
                mBuilder.append(key).append(mKeySeparator).append(value);
            }
            return this;
        }

        @Override
        public String toString() {
            return mBuilder.toString();
        }
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Null or empty text skips parsing, and any parse failure, such as non-digit text or a number
     * beyond int range, keeps defaultValue.
     */
    public static int parseIntOr(String value, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception unused) {
            }
        }
        return result;
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        boolean z = false;
        // API 20 and above ask isInteractive, and older releases ask isScreenOn; a missing
        // PowerManager reports false in both paths.
        if (Build.VERSION.SDK_INT >= 20) {
            if (powerManager != null && powerManager.isInteractive()) {
                z = true;
            }
            return z;
        }
        if (powerManager != null && powerManager.isScreenOn()) {
            z = true;
        }
        return z;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Integer division truncates toward zero, so the last decimal digit of the hash is dropped and
     * replaced by adding bucket: a hash of 1234 with bucket 3 gives 1233. A null or empty string
     * returns bucket alone.
     */
    public static int hashBucket(String str, int bucket) {
        return !TextUtils.isEmpty(str) ? ((str.hashCode() / 10) * 10) + bucket : bucket;
    }
}

/*
 * Encrypts a value and passes it as a one-entry map to SharedPrefs.putStrings under the given
 * name, discarding anything thrown.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsReporter {
    public static synchronized void report(
            final Context context,
            final String name,
            final String key,
            final String value
    ) {
        // Only the context, name and key are checked here, and the value is not.
        if (StringUtils3.isBlank(name) || StringUtils3.isBlank(key) || context == null) {
            return;
        }
        try {
            final String encodedValue = CryptoUtils3.encrypt(CryptoUtils3.getKey(), value);
            final Map<String, String> map = new HashMap<>();
            map.put(key, encodedValue);
            SharedPrefs.putStrings(context, name, map);
        } catch (Throwable ignored) {
        }
    }
}

/*
 * Reads and writes string entries in a named SharedPreferences file opened in private mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPrefs {

    public static String getString2(Context context, String name, String key, String defValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putStrings(Context context, String name, Map<String, String> map) {
        SharedPreferences.Editor edit = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (edit != null) {
            // Every entry of the map goes into a single editor, so all of them are applied by the
            // one commit below.
            for (String key : map.keySet()) {
                edit.putString(key, map.get(key));
            }
            // commit writes synchronously and returns whether it succeeded; that result is not
            // checked here.
            edit.commit();
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPrefs {

    public static String getString2(Context context, String str, String str2, String str3) {
        return context.getSharedPreferences(str, Context.MODE_PRIVATE).getString(str2, str3);
    }

    public static void putStrings(Context context, String str, Map<String, String> map) {
        SharedPreferences.Editor edit = context.getSharedPreferences(str, Context.MODE_PRIVATE).edit();
        if (edit != null) {
            for (String next : map.keySet()) {
                edit.putString(next, map.get(next));
            }
            // commit() blocks until all map entries are written in one batch.
            edit.commit();
        }
    }
}

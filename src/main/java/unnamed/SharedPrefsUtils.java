package unnamed;

import android.content.SharedPreferences;

public final class SharedPrefsUtils {

    /**
     * apply() updates memory at once and writes to disk in the background, without returning a
     * result.
     */
    public static void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }
}

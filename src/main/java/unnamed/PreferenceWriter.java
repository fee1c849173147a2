/*
 * Writes one string value under one key into a named SharedPreferences file when run, using the
 * Context held by the given ContextHolder, so the write can be handed to an executor or thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 写入SharedPreference的runnable
 */
public class PreferenceWriter implements Runnable {

    public final String key;
    public final String value;
    public final String prefsName;
    public final ContextHolder owner;

    public PreferenceWriter(ContextHolder ownerHolder, String preferenceName, String k, String v) {
        this.owner = ownerHolder;
        this.prefsName = preferenceName;
        this.key = k;
        this.value = v;
    }

    @Override
    public void run() {
        SharedPreferences preferences = ContextHolder.getContext(owner).getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on whichever thread runs this.
        editor.commit();
    }
}

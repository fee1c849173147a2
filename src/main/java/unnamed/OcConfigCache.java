/*
 * Process-wide cache of numbered config values kept in two SharedPreferences files. The normal
 * file is rewritten as a whole by replaceAllConfigs, along with per-type version numbers. The
 * custom file is edited entry by entry by updateCustomConfigs. Each getter checks the key
 * "oc_<code>" in the custom file first, then the normal file, and otherwise returns the caller's
 * fallback. Listeners added with addCallback are kept in a set keyed by their code, and
 * notifyCallbacks runs them from a snapshot.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.HashSet;
import java.util.List;

public class OcConfigCache {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built cache.
     */
    public static volatile OcConfigCache instance = null;

    public SharedPreferences normalPrefs;
    public SharedPreferences customPrefs;

    public HashSet<OcListener> callbacks = new HashSet<>();

    public OcConfigCache(Context context) {
        this.normalPrefs = context.getSharedPreferences("mipush_oc_normal", Context.MODE_PRIVATE);
        this.customPrefs = context.getSharedPreferences("mipush_oc_custom", Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's Context is used to open the files; later contexts are ignored.
     */
    public static OcConfigCache getInstance(Context context) {
        if (instance == null) {
            synchronized (OcConfigCache.class) {
                if (instance == null) {
                    instance = new OcConfigCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * For example, code 12 maps to "oc_12" in both files.
     */
    public final String keyFor(int code) {
        return "oc_" + code;
    }

    public final String versionKey(ConfigType type) {
        return "oc_version_" + type.getCode();
    }

    /**
     * Stores entry.second by its runtime type; only Integer, Long, String and Boolean are written,
     * and any other type adds nothing. The string stored under the AppIsInstalledList key goes
     * through ByteUtils.encode first.
     */
    public final void putPairValue(SharedPreferences.Editor editor, Pair<Integer, Object> entry, String key) {
        Object value = entry.second;
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            String str = (String) value;
            String stored = key.equals(keyFor(PushConfigKey.AppIsInstalledList.getCode())) ? ByteUtils.encode(str) : str;
            editor.putString(key, stored);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
    }

    /**
     * A key present in either file wins over the fallback. If the stored value is not an int,
     * getInt throws ClassCastException, which is caught and logged, and the fallback is returned.
     */
    public int getOcInt(int code, int fallback) {
        try {
            String key = keyFor(code);
            if (customPrefs.contains(key)) {
                return customPrefs.getInt(key, 0);
            }
            if (normalPrefs.contains(key)) {
                return normalPrefs.getInt(key, 0);
            }
            return fallback;
        } catch (Exception e) {
            Logger2.warn(code + " oc int error " + e);
            return fallback;
        }
    }

    /**
     * Versions are kept only in the normal file, where replaceAllConfigs writes them.
     */
    public int getVersion(ConfigType type, int fallback) {
        try {
            return normalPrefs.getInt(versionKey(type), fallback);
        } catch (Exception e) {
            Logger2.warn(type + " version error " + e);
            return fallback;
        }
    }

    /**
     * Same lookup order and error handling as getOcInt, for longs.
     */
    public long getOcLong(int code, long fallback) {
        try {
            String key = keyFor(code);
            if (customPrefs.contains(key)) {
                return customPrefs.getLong(key, 0L);
            }
            if (normalPrefs.contains(key)) {
                return normalPrefs.getLong(key, 0L);
            }
            return fallback;
        } catch (Exception e) {
            Logger2.warn(code + " oc long error " + e);
            return fallback;
        }
    }

    /**
     * Same lookup order as getOcInt; the AppIsInstalledList value comes back as stored, in its
     * ByteUtils-encoded form.
     */
    public String getOcString(int code, String fallback) {
        try {
            String key = keyFor(code);
            if (customPrefs.contains(key)) {
                return customPrefs.getString(key, null);
            }
            if (normalPrefs.contains(key)) {
                return normalPrefs.getString(key, null);
            }
            return fallback;
        } catch (Exception e) {
            Logger2.warn(code + " oc string error " + e);
            return fallback;
        }
    }

    /**
     * Same lookup order and error handling as getOcInt, for booleans.
     */
    public boolean getOcBoolean(int code, boolean fallback) {
        try {
            String key = keyFor(code);
            if (customPrefs.contains(key)) {
                return customPrefs.getBoolean(key, false);
            }
            if (normalPrefs.contains(key)) {
                return normalPrefs.getBoolean(key, false);
            }
            return fallback;
        } catch (Exception e) {
            Logger2.warn(code + " oc boolean error " + e);
            return fallback;
        }
    }

    public synchronized void clearCallbacks() {
        callbacks.clear();
    }

    /**
     * Listeners are equal when their codes match, so a later listener with the same code is not
     * added and the first one stays.
     */
    public synchronized void addCallback(OcListener listener) {
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    /**
     * Entries with a null code are skipped. A null value deletes that key from the custom file, so
     * the normal value shows through again. All changes go out in one apply.
     */
    public void updateCustomConfigs(List<Pair<Integer, Object>> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        SharedPreferences.Editor editor = customPrefs.edit();
        for (Pair<Integer, Object> entry : items) {
            if (entry.first == null) {
                continue;
            }
            String key = keyFor((Integer) entry.first);
            if (entry.second == null) {
                editor.remove(key);
            } else {
                putPairValue(editor, entry, key);
            }
        }
        editor.apply();
    }

    /**
     * Does nothing, keeping the old normal set, unless both lists are non-empty. Otherwise it
     * clears the normal file and writes the new versions and values in the same editor, so the
     * clear and the puts land together. Pairs with a null on either side are skipped, and the
     * custom file is left untouched.
     */
    public void replaceAllConfigs(List<Pair<ConfigType, Integer>> versions, List<Pair<Integer, Object>> items) {
        if (CollectionUtils.isEmpty(versions) || CollectionUtils.isEmpty(items)) {
            Logger2.warn("not update oc, because versions or configs are empty");
            return;
        }
        SharedPreferences.Editor editor = normalPrefs.edit();
        editor.clear();

        for (Pair<ConfigType, Integer> versionEntry : versions) {
            if (versionEntry.first == null || versionEntry.second == null) {
                continue;
            }
            editor.putInt(versionKey((ConfigType) versionEntry.first), (Integer) versionEntry.second);
        }

        for (Pair<Integer, Object> entry : items) {
            if (entry.first == null || entry.second == null) {
                continue;
            }
            String key = keyFor((Integer) entry.first);
            putPairValue(editor, entry, key);
        }

        editor.apply();
    }

    /**
     * Copies the set under the lock and runs listeners outside it, so the set may change while
     * listeners run.
     */
    public void notifyCallbacks() {
        Logger2.info("OC_Callback : receive new oc data");
        HashSet<OcListener> copy = new HashSet<>();
        synchronized (this) {
            copy.addAll(callbacks);
        }
        for (OcListener listener : copy) {
            if (listener != null) {
                listener.run();
            }
        }
        copy.clear();
    }

    /**
     * Identity is the code alone: equals and hashCode use it, and the label passed to the
     * constructor is not kept.
     */
    public static abstract class OcListener implements Runnable {
        public int code;

        public OcListener(int code, String label) {
            this.code = code;
        }

        @Override
        public final void run() {
            onOcUpdated();
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof OcListener) && this.code == ((OcListener) obj).code;
        }

        @Override
        public int hashCode() {
            return this.code;
        }

        public abstract void onOcUpdated();
    }
}

/*
 * Wraps an Android Bundle taken from an Intent's extras, together with the caller package name
 * read from the "client_pkgname" extra, and exposes typed getters and setters over it. create
 * builds an instance from an Intent. The put methods create the Bundle the first time they find it
 * null, so a wrapper built from an Intent without extras still accepts writes. The get methods
 * treat a missing Bundle as empty and return null, false or the caller's default.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleWrapper {
    /**
     * Sender package from the "client_pkgname" extra; null when there are no extras or the value
     * is empty.
     */
    public String pkgName;
    /**
     * May be null until a put method runs; getBundle returns this same instance, so writes through
     * either path land in one Bundle.
     */
    public Bundle bundle;

    public BundleWrapper(String pkgName, String targetPkgName, Bundle bundle) {
        this.pkgName = pkgName;
        this.bundle = bundle;
    }

    /**
     * Returns null only for a null Intent; missing names are logged at debug level instead of
     * rejecting the Intent.
     */
    public static BundleWrapper create(Intent intent){
        if (intent == null) {
            LogHelper.info("BundleWapper", "create error : intent is null");
            return null;
        }
        String pkgName = null;
        String targetPkgName = null;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            pkgName = bundle.getString("client_pkgname");
            // An empty string is turned into null so getPkgName has a single missing-value form.
            if (TextUtils.isEmpty(pkgName)) {
                pkgName = null;
            }
        }
        if (TextUtils.isEmpty(pkgName)) {
            LogHelper.debug("BundleWapper", "create warning: pkgName is null");
        }

        // The explicit package wins; only when it is empty is the component's package used, and
        // with neither present the value stays null.
        targetPkgName = intent.getPackage();
        if (TextUtils.isEmpty(targetPkgName)) {
            targetPkgName = intent.getComponent() != null ? intent.getComponent().getPackageName() : null;
            if (TextUtils.isEmpty(targetPkgName)) {
                LogHelper.debug("BundleWapper", "create warning: targetPkgName is null");
            }
        }
        return new BundleWrapper(pkgName, targetPkgName, bundle);
    }

    /**
     * Each put method allocates the Bundle on its first write rather than failing on a wrapper
     * created without extras.
     */
    public final void putBoolean(String key, boolean value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean(key, value);
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final String getString(String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    public final void putInt(String key, int value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(key, value);
    }

    public final void putSerializable(String key, Serializable value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable(key, value);
    }

    public final void putLong(String key, long value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putLong(key, value);
    }

    public final void putString(String key, String value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(key, value);
    }

    public final void putStringArrayList(String key, ArrayList<String> value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putStringArrayList(key, value);
    }

    public final void putByteArray(String key, byte[] value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putByteArray(key, value);
    }

    /**
     * Returns defaultValue both when there is no Bundle and when the key is absent, e.g.
     * getInt("k", -1) on an empty wrapper gives -1.
     */
    public final int getInt(String key, int defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getLong(key, defaultValue);
    }

    public final byte[] getByteArray(String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getByteArray(key);
    }

    public final Bundle getBundle() {
        return bundle;
    }

    public final ArrayList<String> getStringArrayList(String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getStringArrayList(key);
    }

    public final Serializable getSerializable(String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getSerializable(key);
    }

    /**
     * No Bundle, a missing key and a stored false all read as false, so callers cannot tell them
     * apart.
     */
    public final boolean getBoolean(String key) {
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean(key, false);
    }

}

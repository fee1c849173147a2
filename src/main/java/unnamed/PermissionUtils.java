package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The permission helpers' device id (the rest of the permission library is not in the tree).
 */
public class PermissionUtils {

    /** The device's ANDROID_ID, which the login and register requests send as equipmentId. */
    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

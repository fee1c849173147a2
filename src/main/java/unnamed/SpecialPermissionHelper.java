/*
 * Adds special cases to the base permission handling for installing unknown apps,
 * picture-in-picture, and the phone-number and answer-call permissions. For the first two, grant
 * state comes from the package manager or an app-op check, the settings intent points at this
 * package's screen with a fallback to app details, and they are never reported as permanently
 * denied. The phone permissions are checked directly for grant and denial state. Anything not
 * matched here falls through to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SpecialPermissionHelper extends SpecialPermissionBase {

    public static Intent createUnknownSourcesIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        Uri uri = PermissionUtils.getPackageUri(context);
        intent.setData(uri);
        // When no activity resolves the per-package unknown-sources screen, the general app
        // details screen is returned instead, so the caller always gets an intent.
        if (!PermissionUtils.isIntentAvailable(context, intent)) {
            intent = AppSettingsIntents.getAppDetailsIntent(context);
        }
        return intent;
    }

    public static Intent createPictureInPictureIntent(Context context) {
        // The picture-in-picture settings action is given as a literal string and gets the same
        // app-details fallback as the unknown-sources intent.
        Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
        Uri uri = PermissionUtils.getPackageUri(context);
        intent.setData(uri);
        if (!PermissionUtils.isIntentAvailable(context, intent)) {
            intent = AppSettingsIntents.getAppDetailsIntent(context);
        }
        return intent;
    }

    public static boolean canInstallPackages(Context context) {
        // canRequestPackageInstalls exists only from Android 8.0 (API 26), so this must not be
        // reached on older devices.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    public static boolean isPictureInPictureAllowed(Context context) {
        return PermissionUtils.checkOp(context, AppOpsManager.OPSTR_PICTURE_IN_PICTURE);
    }

    @Override
    public boolean isPermanentlyDenied(Activity activity, String str) {
        // Both special-access permissions return false here, so callers never treat them as
        // permanently denied.
        if (PermissionUtils.equalsPermission(str, "android.permission.REQUEST_INSTALL_PACKAGES")) {
            return false;
        }
        if (PermissionUtils.equalsPermission(str, "android.permission.PICTURE_IN_PICTURE")) {
            return false;
        }
        if (PermissionUtils.equalsPermission(str, "android.permission.READ_PHONE_NUMBERS")
                || PermissionUtils.equalsPermission(str, "android.permission.ANSWER_PHONE_CALLS")) {
            // Permanently denied only when neither check passes; e.g. not granted with
            // shouldShowRationale false gives true, while either check being true gives false.
            if (PermissionUtils.checkSelfPermission(activity, str) || PermissionUtils.shouldShowRationale(activity, str)) {
                return false;
            }
            return true;
        }
        return super.isPermanentlyDenied(activity, str);
    }

    @Override
    public Intent getPermissionIntent(Context context, String str) {
        if (PermissionUtils.equalsPermission(str, "android.permission.REQUEST_INSTALL_PACKAGES")) {
            return createUnknownSourcesIntent(context);
        }
        if (PermissionUtils.equalsPermission(str, "android.permission.PICTURE_IN_PICTURE")) {
            return createPictureInPictureIntent(context);
        }
        return super.getPermissionIntent(context, str);
    }

    @Override
    public boolean isPermissionGranted(Context context, String str) {
        if (PermissionUtils.equalsPermission(str, "android.permission.REQUEST_INSTALL_PACKAGES")) {
            return canInstallPackages(context);
        }
        if (PermissionUtils.equalsPermission(str, "android.permission.PICTURE_IN_PICTURE")) {
            return isPictureInPictureAllowed(context);
        }
        // The phone permissions bypass the superclass and are answered by a plain self-permission
        // check.
        if (PermissionUtils.equalsPermission(str, "android.permission.READ_PHONE_NUMBERS")
                || PermissionUtils.equalsPermission(str, "android.permission.ANSWER_PHONE_CALLS")) {
            return PermissionUtils.checkSelfPermission(context, str);
        }
        return super.isPermissionGranted(context, str);
    }
}

/*
 * Handles the MANAGE_EXTERNAL_STORAGE permission on top of OemPermissionStrategyD. For that
 * permission it reports grant state through Environment.isExternalStorageManager, never asks for a
 * rationale, and returns a settings Intent. Every other permission goes to the superclass
 * unchanged. The Intent is chosen by trying the per-app screen first, then the general list, then
 * the app settings page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

/**
 * 管理所有文件权限处理器
 */
public class AllFilesAccessPermission extends OemPermissionStrategyD {

    public static boolean isManageAllFilesGranted() {
        return Environment.isExternalStorageManager();
    }

    public static Intent createManageAllFilesIntent(Context context) {
        // The per-app screen carries the package URI so it opens on this app, while the general
        // action carries no data and lists all apps.
        Intent allFilesPermissionAsIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        allFilesPermissionAsIntent.setData(PermissionUtils.getPackageUri(context));
        Intent allFilesPermissionIntent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        if (PermissionUtils.isIntentAvailable(context, allFilesPermissionAsIntent)) {
            return allFilesPermissionAsIntent;
        } else if (PermissionUtils.isIntentAvailable(context, allFilesPermissionIntent)) {
            return allFilesPermissionIntent;
        } else {
            return AppSettingsIntents.getSettingsIntent(context);
        }
    }

    @Override
    public boolean shouldShowRationale(Activity activity, String permission) {
        // Returns false because this access is switched on in Settings, not through a runtime
        // dialog.
        if (PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            return false;
        }
        return super.shouldShowRationale(activity, permission);
    }

    @Override
    public Intent getPermissionIntent(Context context, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            return createManageAllFilesIntent(context);
        }
        return super.getPermissionIntent(context, permission);
    }

    @Override
    public boolean isPermissionGranted(Context context, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            return isManageAllFilesGranted();
        }
        return super.isPermissionGranted(context, permission);
    }
}

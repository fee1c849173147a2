/*
 * Answers permission questions by delegating to one strategy object chosen at class load from the
 * platform version. hasPermission, shouldShowRationale and getPermissionIntent pass straight to
 * that strategy, and the list methods loop over them. The split helpers pair a list of requested
 * permissions with its grant results by index.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils2 {

    /**
     * Public and mutable, so assigning another strategy changes every later check made through
     * this class.
     */
    public static IntentResolver permissionStrategy;

    static {
        // The tests run from the newest version down and the first true one wins, so a device
        // passing both isAtLeastS and isAtLeastR gets OemPermissionStrategyB;
        // DefaultPermissionStrategy is used when none pass.
        if (VersionUtils.isAtLeastTiramisu()) {
            permissionStrategy = new OemPermissionStrategyA();
        } else if (VersionUtils.isAtLeastS()) {
            permissionStrategy = new OemPermissionStrategyB();
        } else if (VersionUtils.isAtLeastR()) {
            permissionStrategy = new AllFilesAccessPermission();
        } else if (VersionUtils.isAtLeastQ()){
            permissionStrategy = new OemPermissionStrategyD();
        } else if (VersionUtils.isAtLeastPie()) {
            permissionStrategy = new HandoverPermissionChecker();
        } else if (VersionUtils.isAtLeastOreo()) {
            permissionStrategy = new SpecialPermissionHelper();
        } else if (VersionUtils.isAtLeastMarshmallow()) {
            permissionStrategy = new SpecialPermissionBase();
        } else if (VersionUtils.isAtLeastLollipop()) {
            permissionStrategy = new OemPermissionStrategyH();
        } else if (VersionUtils.isAtLeastKitKat()) {
            permissionStrategy = new OemPermissionStrategyI();
        } else if (VersionUtils.isAtLeastJellyBeanMr2()) {
            permissionStrategy = new OemPermissionStrategyJ();
        } else {
            permissionStrategy = new DefaultPermissionStrategy();
        }
    }

    public static boolean isSpecialPermission(String permission) {
        return PermissionUtils.isSpecialPermission(permission);
    }

    public static boolean containsSpecialPermission(List<String> permissions) {
        // Null or empty input gives false.
        if (permissions == null || permissions.isEmpty()) return false;
        for (String permission : permissions) {
            if (isSpecialPermission(permission)) return true;
        }

        return false;
    }

    public static List<String> getDeniedPermissions(List<String> permissions, int[] grantResults) {
        List<String> deniedPermissions = new ArrayList<>();
        // Walks grantResults by index and reads the same index in permissions, so permissions
        // needs at least as many entries; entries past the end of grantResults are ignored.
        // Example: [A, B] with [GRANTED, DENIED] gives [B].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permissions.get(i));
            }
        }

        return deniedPermissions;
    }

    public static List<String> getGrantedPermissions(List<String> permissions, int[] grantResults) {
        List<String> grantedPermissions = new ArrayList<>();
        // Uses the same index pairing as getDeniedPermissions; [A, B] with [GRANTED, DENIED] gives
        // [A].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions.get(i));
            }
        }

        return grantedPermissions;
    }

    public static Intent getPermissionIntent(Context context, String permission) {
        return permissionStrategy.createIntent(context, permission);
    }



    public static boolean hasPermissions(Context context, List<String> permissions) {
        // An empty list gives false rather than true; otherwise every permission must pass, and
        // the loop stops at the first that fails.
        if (permissions.isEmpty()) return false;

        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }

        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        return permissionStrategy.canResolve(context, permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return permissionStrategy.canHandle(activity, permission);
    }

    public static boolean shouldShowRationaleForAny(Activity activity, List<String> permissions) {
        // Returns true as soon as one permission needs a rationale; an empty list gives false.
        for (String permission:permissions) {
            if (shouldShowRationale(activity, permission)) {
                return true;
            }
        }

        return false;
    }

}

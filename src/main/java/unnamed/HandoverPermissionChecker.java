/*
 * Handles android.permission.ACCEPT_HANDOVER itself through PermissionUtils and passes every other
 * permission to OemPermissionStrategyF.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class HandoverPermissionChecker extends OemPermissionStrategyF {
    @Override
    public boolean isPermissionRequestNeeded(Activity activity, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCEPT_HANDOVER")) {
            // A request counts as needed only when the permission is not granted and no rationale
            // should be shown. A granted permission, or one that needs a rationale first, yields
            // false.
            return !PermissionUtils.checkSelfPermission(activity, permission)
                    && !PermissionUtils.shouldShowRequestPermissionRationale(activity, permission);
        }
        return super.isPermissionRequestNeeded(activity, permission);
    }

    @Override
    public boolean isPermissionGranted(Context context, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCEPT_HANDOVER")) {
            return PermissionUtils.checkSelfPermission(context, permission);
        }
        return super.isPermissionGranted(context, permission);
    }
}

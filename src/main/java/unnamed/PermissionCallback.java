package unnamed;

import java.util.List;

/**
 * The answer to a PermissionRequest.
 */
public interface PermissionCallback {

    /** Some or all of the permissions are granted; all tells whether every one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions are refused; doNotAskAgain when the user chose not to be asked again. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}

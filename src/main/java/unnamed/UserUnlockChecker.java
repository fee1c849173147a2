/*
 * Reports whether the device user is unlocked through one shared instance, using the context taken
 * from PushConfigAccessor when the class loads.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * 用户锁定检查
 */
public class UserUnlockChecker {
    public static UserUnlockChecker INSTANCE = new UserUnlockChecker();

    public boolean unlocked = false;

    public Context context = PushConfigAccessor.getContext();

    public static UserUnlockChecker getInstance() {
        return INSTANCE;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public boolean isUserUnlocked() {
        // Only a true result is cached: once unlocked, later calls return at once, while false is
        // checked again on each call. A null context gives false, and before Android N the user
        // counts as unlocked.
        if (!unlocked) {
            if (context == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
                if (userManager == null) {
                    unlocked = false;
                } else {
                    unlocked = userManager.isUserUnlocked();
                }
            } else {
                unlocked = true;
            }
        }

        return unlocked;
    }
}

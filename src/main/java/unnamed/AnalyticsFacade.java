/*
 * Forwards analytics calls to an AnalyticsInstance that is fetched lazily from AnalyticsManager
 * and cached in a static field. Each forwarding method first calls getInstance and then uses the
 * field directly. Events and session-end reports are passed on only while UserUnlockChecker
 * reports the user as unlocked. Events with a type other than 0 or 1 are logged and dropped.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public abstract class AnalyticsFacade {
    public static AnalyticsInstance instance;

    public static synchronized AnalyticsInstance getInstance() {
        // While the manager returns null, the lookup is repeated on every call, and callers
        // silently do nothing.
        if (instance == null) {
            instance = AnalyticsManager.getInstance().getAnalyticsInstance();
        }
        return instance;
    }

    public static boolean isCollectionEnabled() {
        return AnalyticsManager.getInstance().isEnabled();
    }

    public static void onEvent(int i, String event, LinkedHashMap<String, String> linkedHashMap) {
        if (getInstance() != null && UserUnlockChecker.getInstance().isUserUnlocked()) {
            // Only types 0 and 1 reach the instance; type 2, for example, is logged with its value
            // and ignored.
            if (i == 1 || i == 0) {
                instance.onEvent(i, event, linkedHashMap);
                return;
            }
            Logger2.log("hmsSdk", "Data type no longer collects range." + "type: " + i);
        }
    }

    @Deprecated
    public static void reportEvent(Context context, String str, String str2) {
        if (getInstance() != null) {
            instance.reportEvent(context, str, str2);
        }
    }

    public static void reportSessionEnd() {
        if (getInstance() != null && UserUnlockChecker.getInstance().isUserUnlocked()) {
            instance.onReport(-1);
        }
    }
}

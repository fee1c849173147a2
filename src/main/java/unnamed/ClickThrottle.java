package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ClickThrottle {
    /**
     * Shared by every caller, so one accepted click throttles all buttons for 800 ms.
     */
    public static long lastClickTime;

    private static Map<Object, Long> mLastClickTimeMap = new HashMap<>();

    // Returns true when called again within 800 ms of the last accepted call.
    public static boolean isFastClick() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime < 800) {
            return true;
        }
        lastClickTime = nowTime;
        return false;
    }
}

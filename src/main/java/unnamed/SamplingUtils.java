/*
 * Decides whether this device takes part in sampling. isEligible needs a non-empty FileLockGuard
 * entry list, a Wi-Fi connection and device approval. matchesRandomDigit compares random draws
 * with the account id's last character.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class SamplingUtils {
    
    public static boolean isEligible(Context context) {
        if (FileLockGuard.entries.isEmpty()) {
            return false;
        }
        return NetworkUtils.isWifiConnected(context) && DeviceStatus.isAllowed(context);
    }

    /**
     * 随机取样
     */
    public static boolean matchesRandomDigit(Context context, int digit) {
        // A null context or a non-positive digit never matches, and neither does an empty account
        // id.
        if (context == null || digit <= 0) {
            return false;
        }
        String accountId = AccountIdStore.getAccountId(context);
        String digitStr = "";
        boolean hit = false;
        // fetch sampling digit from account id (last digit)
        if (!TextUtils.isEmpty(accountId)) {
            digitStr = accountId.substring(accountId.length() - 1, accountId.length());
            int sample = CommonUtils2.parseIntOr(digitStr, -1);

            int samplingLimit = digit;
            if (samplingLimit > 0) {
                // digit is the number of draws, so digit 3 gives up to three chances to equal the
                // last character; a non-numeric last character parses to -1.
                for (int i = 1; i <= samplingLimit; i++) {
                    int random = RandomUtils.nextInt(10);
                    if (random == sample) {
                        hit = true;
                        break;
                    }
                }
            }
        }
        return hit;
    }

}

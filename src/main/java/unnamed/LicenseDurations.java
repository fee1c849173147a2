/*
 * Reads a DRM session's key status map and pulls out two remaining-duration values as longs, with
 * a fixed sentinel standing in for any value that cannot be read.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

public final class LicenseDurations {

    /**
     * A null map, a missing key or non-numeric text such as "abc" all give the same sentinel,
     * Long.MIN_VALUE + 1.
     */
    public static long getLongValue(Map<String, String> info, String val_key) {
        try {
            if (info == null) return -9223372036854775807L;
            String val = info.get(val_key);
            if (val == null) return -9223372036854775807L;
            return Long.parseLong(val);
        } catch (NumberFormatException e) {
            return -9223372036854775807L;
        }
    }

    public static Pair<Long, Long> getLicenseDurations(DrmSession session) {
        var sessionInfo = session.queryKeyStatus();
        // A null key status gives no pair at all, which callers can tell apart from a pair of
        // sentinels.
        if (sessionInfo == null) return null;
        return new Pair<>(getLongValue(sessionInfo, "LicenseDurationRemaining"),
                getLongValue(sessionInfo, "PlaybackDurationRemaining"));
    }
}

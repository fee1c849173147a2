/*
 * Adapts CellRecord2 entries to ExpiringCache: each hook casts its entry and then reads or writes
 * the record's key, timestamp or signalStrength. Null records are tolerated and give an empty key,
 * time 0 and signal -113, and setting a time on null does nothing. maxAge and maxEntries return
 * the TimeoutConstants values shortTimeout and second.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class WcdmaCellSource extends ExpiringCache {
    public WcdmaCellSource(Context context, String name, Handler handler) {
        super(context, name, handler);
    }

    public static void setTimestamp(CellRecord2 cellRecord2, long time) {
        if (cellRecord2 != null) {
            cellRecord2.timestamp = time;
        }
    }

    public static String getCellKey(CellRecord2 cellRecord2) {
        return cellRecord2 == null ? "" : cellRecord2.getKey();
    }

    public static long getTimestamp(CellRecord2 cellRecord2) {
        if (cellRecord2 == null) {
            return 0L;
        }
        return cellRecord2.timestamp;
    }

    public static int getSignal(CellRecord2 cellRecord2) {
        if (cellRecord2 == null) {
            return -113;
        }
        return cellRecord2.signalStrength;
    }

    /**
     * The cast throws ClassCastException for any entry that is not a CellRecord2. Null passes the
     * cast and reaches the null checks.
     */
    @Override
    public final String getKey(Object entry) {
        return getCellKey((CellRecord2) entry);
    }

    @Override
    public final void setTime(Object entry, long time) {
        setTimestamp((CellRecord2) entry, time);
    }

    @Override
    public final long maxAge() {
        return TimeoutConstants.shortTimeout;
    }

    @Override
    public final int getSignalLevel(Object entry) {
        return getSignal((CellRecord2) entry);
    }

    @Override
    public final long maxEntries() {
        return TimeoutConstants.second;
    }

    @Override
    public final long getTime(Object entry) {
        return getTimestamp((CellRecord2) entry);
    }
}

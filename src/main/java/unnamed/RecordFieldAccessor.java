/*
 * Plugs CellRecord into ExpiringCache: each override casts the cached object and reads or writes
 * its key, timestamp or priority through a static helper. maxAge and maxEntries return values from
 * TimeoutConstants.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class RecordFieldAccessor extends ExpiringCache {
    public RecordFieldAccessor(final Context context, final String dbName, final Handler handler) {
        super(context, dbName, handler);
    }

    public static void writeTimestamp(final CellRecord data, final long timestamp) {
        if (data != null) {
            data.timestamp = timestamp;
        }
    }

    /**
     * A null record yields an empty name here, timestamp 0 and priority 99; writeTimestamp ignores
     * it.
     */
    public static String nameOf(final CellRecord data) {
        if (data == null) {
            return "";
        }
        return data.getKey();
    }

    public static long timestampOf(final CellRecord data) {
        if (data != null) {
            return data.timestamp;
        }
        return 0L;
    }

    public static int priorityOf(final CellRecord data) {
        if (data == null) {
            return 99;
        }
        return data.priority;
    }

    @Override
    public final long maxAge() {
        return TimeoutConstants.longTimeout;
    }

    @Override
    public final long maxEntries() {
        return TimeoutConstants.pollInterval;
    }

    /**
     * Each override casts its argument, so a non-CellRecord object throws ClassCastException,
     * while null passes the cast and reaches the null defaults.
     */
    @Override
    public final String getName(final Object data) {
        return nameOf((CellRecord) data);
    }

    @Override
    public final long getTimestamp(final Object data) {
        return timestampOf((CellRecord) data);
    }

    @Override
    public final void setTimestamp(final Object data, final long timestamp) {
        writeTimestamp((CellRecord) data, timestamp);
    }

    @Override
    public final int getPriority(final Object data) {
        return priorityOf((CellRecord) data);
    }
}

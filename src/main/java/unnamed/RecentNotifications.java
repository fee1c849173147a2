/*
 * Keeps a short in-memory list of recent notifications' action arrays, stamped with elapsed
 * realtime and filled only from the xmsf process. Each add prunes entries older than five seconds
 * and trims the list back to at most ten.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecentNotifications {

    /**
     * A copy-on-write list lets prune() remove entries while iterating without failing.
     */
    public static List<Record> records = new CopyOnWriteArrayList<>();

    public static class Record {

        public final long timestamp;
        public final Notification.Action[] actions;

        /**
         * Only the time and the actions are stored.
         */
        public Record(String key, long time, int count, Notification.Action[] actions) {
            timestamp = time;
            this.actions = actions;
        }
    }

    public static void prune() {
        // Walks from the end so removals do not shift indexes still to be visited.
        for (int i = records.size() - 1; i >= 0; i--) {
            Record record = records.get(i);
            if (SystemClock.elapsedRealtime() - record.timestamp > 5000) {
                records.remove(record);
            }
        }
        // Removing one oldest entry is enough, because add() inserts one record before each prune.
        if (records.size() > 10) {
            records.remove(0);
        }
    }

    public static void addNotification(Context context, StatusBarNotification notification, int count) {
        if (MiuiUtils.isInXmsfProcess(context) && count > 0 && notification != null) {
            int i = Build.VERSION.SDK_INT;
            // StatusBarNotification.getKey() needs API 20, so older releases record nothing.
            if (i >= 20) {
                add(new Record(notification.getKey(), SystemClock.elapsedRealtime(), count, NotificationExtras.getActions(notification.getNotification())));
            }
        }
    }

    public static void add(Record record) {
        records.add(record);
        prune();
    }
}

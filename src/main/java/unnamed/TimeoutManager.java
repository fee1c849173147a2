/*
 * Runs dismiss timeouts for records that hold a weakly referenced Callback, all on a main-looper
 * handler. scheduleTimeout posts message 0 carrying the record, which also serves as the token for
 * removal. When the message fires, handleTimeout notifies the callback with event 2 if the record
 * is still current or next. pause and resume act only on the current record, under the shared
 * lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class TimeoutManager {
    public static TimeoutManager instance;
    public final Object lock = new Object();
    public Record currentRecord;
    public Record nextRecord;
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                handleTimeout((Record) msg.obj);
                return true;
            } else {
                return false;
            }
        }
    });

    public static TimeoutManager getInstance() {
        if (instance == null) {
            instance = new TimeoutManager();
        }
        return instance;
    }

    public final boolean notifyDismissed(Record r, int e) {
        Callback callback = r.callbackRef.get();
        if (callback != null) {
            // Removing messages with the record as token cancels any pending timeout for it before
            // the callback runs. If the callback was collected, nothing is removed and false is
            // returned.
            this.handler.removeCallbacksAndMessages(r);
            callback.onDismiss(e);
            return true;
        } else {
            return false;
        }
    }

    public void handleTimeout(Record r) {
        synchronized (this.lock) {
            if (this.currentRecord == r || this.nextRecord == r) {
                this.notifyDismissed(r, 2);
            }

        }
    }

    public void pauseTimeout(Callback callback) {
        synchronized (this.lock) {
            if (this.isCurrent(callback) && !this.currentRecord.paused) {
                this.currentRecord.paused = true;
                this.handler.removeCallbacksAndMessages(this.currentRecord);
            }

        }
    }

    public void resumeTimeout(Callback callback) {
        synchronized (this.lock) {
            if (this.isCurrent(callback) && this.currentRecord.paused) {
                this.currentRecord.paused = false;
                // Reschedules the full duration, not the time that was left when it was paused.
                this.scheduleTimeout(this.currentRecord);
            }

        }
    }

    public final void scheduleTimeout(Record r) {
        int durationMs = r.duration;
        // -2 never times out; -1 and other non-positive values map to fixed delays.
        if (durationMs != -2) {
            // Example: 0 or -5 become 2750 ms, -1 becomes 1500 ms, and 4000 stays 4000 ms.
            if (durationMs <= 0) {
                if (durationMs == -1) {
                    durationMs = 1500;
                } else {
                    durationMs = 2750;
                }
            }

            // Clears any earlier message for this record, so at most one timeout is pending per
            // record.
            this.handler.removeCallbacksAndMessages(r);
            Message message = Message.obtain(this.handler, 0, r);
            this.handler.sendMessageDelayed(message, (long) durationMs);
        }
    }

    public final boolean isCurrent(Callback callback) {
        return this.currentRecord != null && this.currentRecord.matches(callback);
    }

    public static class Record {
        public WeakReference<Callback> callbackRef;
        public int duration;
        public boolean paused;

        public boolean matches(Callback callback) {
            // Compares identity with the referent; a null callback or one already collected never
            // matches.
            return callback != null && this.callbackRef.get() == callback;
        }
    }

    public interface Callback {
        void onDismiss(int event);
    }
}

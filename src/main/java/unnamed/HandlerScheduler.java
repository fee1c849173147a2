/*
 * Schedules Runnables on an Android Handler's message queue and can mark each message asynchronous
 * so synchronization barriers do not hold it back. Each task is wrapped in a ScheduledRunnable,
 * whose dispose removes it from the handler and whose run sends any exception to
 * RxPlugins.onError. Workers also tag every message with themselves as the token, so one dispose
 * call removes all of their pending messages at once.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    /**
     * Message.setAsynchronous needs a newer API level than the minimum, which is why the lint
     * check is suppressed here.
     */
    @SuppressLint("NewApi")
    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        // The hook runs before wrapping, so dispose removes the message that carries the possibly
        // replaced runnable.
        run = RxPlugins.onSchedule(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // The delay is truncated to milliseconds; 500 microseconds becomes 0 and is posted to run
        // as soon as possible.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // removeCallbacks matches by Runnable identity, so only pending messages carrying this
            // wrapper are dropped; a run already in progress is not stopped.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Catching every Throwable keeps a task failure from escaping into the Looper
                // thread.
                RxPlugins.onError(t);
            }
        }
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile so that a dispose on another thread is seen by schedule and by the re-check
         * after posting.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker posts nothing and returns the shared disposed marker.
            if (disposed) {
                return DisposableHelper2.DISPOSED;
            }

            run = RxPlugins.onSchedule(run);
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return DisposableHelper2.DISPOSED;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Every message this worker posted carries it as obj, so this one call clears all of
            // its still-pending runnables.
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }
}

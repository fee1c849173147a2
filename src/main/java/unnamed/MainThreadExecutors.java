package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutors {
    /**
     * The supplier defers loading MainExecutorHolder, and so creating its Handler, until
     * resolveScheduler invokes it.
     */
    public static final Scheduler mainExecutorHolder =
            SchedulerPlugins.resolveScheduler(() -> MainExecutorHolder.mainExecutor);

    public static Scheduler mainExecutor() {
        // decorateScheduler runs on every call, not once.
        return SchedulerPlugins.decorateScheduler(mainExecutorHolder);
    }

    // Holder class so the main-thread scheduler is only created on first use.
    public static final class MainExecutorHolder {
        public static final Scheduler mainExecutor = new HandlerScheduler(
                new Handler(Looper.getMainLooper()), true);
    }
}

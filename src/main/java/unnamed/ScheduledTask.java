package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A worker with its own background thread; SchedulerProvider.io() hands one out per scheduled
 * task. dispose() stops the thread at once, shutdown() lets the running task finish first.
 */
public final class ScheduledTask extends Scheduler.Worker {
    public static final AtomicInteger COUNT = new AtomicInteger();

    public final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1, r -> {
        Thread thread = new Thread(r, "RxIo-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });
    public volatile boolean disposed;

    @Override
    public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (disposed) {
            return DisposableHelper2.DISPOSED;
        }
        Runnable run = RxPlugins.onSchedule(runnable);
        Future<?> future = executor.schedule(() -> {
            try {
                run.run();
            } catch (Throwable t) {
                RxPlugins.onError(t);
            }
        }, delay, timeUnit);
        return () -> future.cancel(true);
    }

    public void shutdown() {
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}

/*
 * Base for schedulers that run tasks on Workers. Each direct schedule call creates a fresh worker,
 * wraps the task returned by RxPlugins.onSchedule in a ScheduledRunnable, and queues it on that
 * worker. The wrapper then disposes its worker once the task ends.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        // The drift tolerance is read but its value is not kept.
        TimeUnit.MINUTES.toNanos(Long.getLong("rx3.scheduler.drift-tolerance", 15L));
    }

    public abstract Worker createWorker();

    public Disposable schedule(Runnable runnable) {
        return schedule(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        Worker createWorker = createWorker();
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(RxPlugins.onSchedule(runnable), createWorker);
        createWorker.schedule(scheduledRunnable, delay, timeUnit);
        return scheduledRunnable;
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {
        public final Runnable task;
        public final Worker worker;
        public Thread runner;

        public ScheduledRunnable(Runnable runnable, Worker worker) {
            this.task = runnable;
            this.worker = worker;
        }

        @Override
        public void run() {
            // Lets dispose tell whether it is running inside the task.
            this.runner = Thread.currentThread();
            try {
                this.task.run();
            } finally {
                // Runs in finally, so the one-off worker is released even when the task throws.
                dispose();
                this.runner = null;
            }
        }

        @Override
        public void dispose() {
            // On the task's own thread, a ScheduledTask worker is shut down; in every other case
            // the worker is disposed.
            if (this.runner == Thread.currentThread() && (this.worker instanceof ScheduledTask)) {
                ((ScheduledTask) this.worker).shutdown();
            } else {
                this.worker.dispose();
            }
        }
    }

    public static abstract class Worker implements Disposable {
        public abstract Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit);

        public Disposable schedule(Runnable runnable) {
            return schedule(runnable, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Derived from wall-clock milliseconds, so coarser units truncate: 1500 ms reads as 1 in
         * SECONDS.
         */
        public long now(TimeUnit timeUnit) {
            return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}

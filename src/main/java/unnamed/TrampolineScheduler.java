/*
 * Runs tasks on the calling thread instead of a separate one. Direct schedule calls run at once,
 * or after blocking for the delay. Workers put tasks in a priority queue ordered by execution time
 * and then by sequence number. Only the thread whose enqueue moves the wip counter from zero
 * drains the queue, so a task scheduled from inside a running task is queued and runs after that
 * task returns, not recursively. Disposing a worker stops draining and clears the queue; each
 * returned Disposable drops its own entry.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    /**
     * @return the singleton instance of this stateless Scheduler
     */
    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable schedule(Runnable run) {
        run = RxPlugins.onSchedule(run);
        // The task has already finished when this returns, so the empty disposable has nothing to
        // cancel.
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the full delay; if interrupted, the task is skipped and the
            // interrupt flag is restored.
            unit.sleep(delay);
            run = RxPlugins.onSchedule(run);
            run.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Sleeps until the execution time, then runs the task unless the worker was disposed.
     */
    public static final class SleepingRunnable implements Runnable {
        public final Runnable delegate;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable delegate, TrampolineWorker worker, long execTime) {
            this.delegate = delegate;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Disposal is checked before and after the sleep, so a worker disposed during the wait
            // cancels the task.
            if (worker.disposed) {
                return;
            }

            long time = worker.now(TimeUnit.MILLISECONDS);
            // If the execution time has already passed, the task runs without sleeping.
            if (execTime > time) {
                try {
                    Thread.sleep(execTime - time);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    RxPlugins.onError(ex);
                    return;
                }
            }

            if (!worker.disposed) {
                delegate.run();
            }
        }
    }

    /**
     * Holds a queued Runnable with its execution time, sequence counter and disposed flag.
     */
    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable runnable;
        public final long execTime;
        public final int counter;

        public volatile boolean disposed;

        public TimedRunnable(Runnable runnable, Long execTime, int counter) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.counter = counter;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            // Example: two entries both at execTime 1000 with counters 3 and 4 run in the order 3
            // then 4, which gives FIFO order among equal times.
            int result = Long.compare(execTime, o.execTime);
            if (result == 0) result = Integer.compare(counter, o.counter);
            return result;
        }
    }

    /**
     * Worker implementing a priority queue with counter-augmented compareTo to get
     * a FIFO behavior where necessary.
     */
    public static final class TrampolineWorker extends Worker implements Disposable {
        public final PriorityBlockingQueue<TimedRunnable> queue;

        /**
         * Counts enqueue calls the drain loop has not yet accounted for.
         */
        public final AtomicInteger wip;
        /**
         * Gives each entry a unique, increasing counter used to break ties in compareTo.
         */
        public final AtomicInteger sequence;

        public volatile boolean disposed;

        public TrampolineWorker() {
            queue = new PriorityBlockingQueue<TimedRunnable>();
            wip = new AtomicInteger();
            sequence = new AtomicInteger();
        }

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // Example: now 1000 and a 2-second delay give execTime 3000; the SleepingRunnable
            // wrapper sleeps until then even if it is polled earlier.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            run = new SleepingRunnable(run, this, execTime);

            return enqueue(run, execTime);
        }

        public Disposable enqueue(Runnable run, long execTime) {
            // A disposed worker accepts no new tasks.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, sequence.incrementAndGet());
            queue.add(timedRunnable);

            // Example: A enqueues (wip 0 to 1) and drains; while A's task runs, B enqueues (wip 1
            // to 2) and returns. A then runs B's task, finds the queue empty, and subtracts 1 (wip
            // 1), loops, finds it empty again and subtracts 1 (wip 0), then returns.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {

                    if (disposed) {
                        // A dispose during draining drops every remaining queued task.
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                        continue;
                    }

                    // Entries disposed through QueueRemover but already polled are skipped here.
                    if (!polled.disposed) {
                        polled.runnable.run();
                    }
                }
            }

            // Reached only by callers that did not drain; the draining caller returns from inside
            // the loop after its task has run.
            return Disposables.fromRunnable(new QueueRemover(timedRunnable));
        }

        @Override
        public void dispose() {
            // Only sets the flag; the drain loop clears the queue when it next checks.
            disposed = true;
        }

        public final class QueueRemover implements Runnable {
            public final TimedRunnable timedRunnable;

            public QueueRemover(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // The flag is set before removal, so an entry polled concurrently is still skipped
                // by the drain loop.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }
}

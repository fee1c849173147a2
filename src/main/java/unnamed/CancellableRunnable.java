/*
 * Runs a wrapped Runnable once while dispose() may race with scheduling and execution, coordinated
 * by compare-and-set on three slots. A scheduler calls setFuture after submitting the task.
 * dispose marks slot 1 cancelled or interrupted, while run records its thread and marks the slots
 * FINISHED. Whichever of run or dispose wins the CAS on slot 0 calls isExpired(this) on the
 * container, so that call happens at most once.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A task whose slots hold the parent container (0), the scheduled future (1) and the thread
 * currently running it (2).
 */
public final class CancellableRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {

    public static final long serialVersionUID = -6120223772001106981L;

    public final Runnable task;

    /**
     * Sentinels compared by identity. Once a slot holds one, no later Future or container replaces
     * it.
     */
    public static final Object DISPOSED = new Object();
    public static final Object CANCELLED = new Object();
    public static final Object INTERRUPTED = new Object();
    public static final Object FINISHED = new Object();

    /**
     * Slot 1 starts null, meaning no Future yet and no cancellation. A null container means nobody
     * is notified later.
     */
    public CancellableRunnable(Runnable run, EntityMatcher ongoing) {
        super(3);
        this.task = run;
        this.lazySet(0, ongoing);
    }

    /**
     * If dispose ran first, the late Future is cancelled here with the interrupt choice dispose
     * made. A lost CAS re-reads slot 1.
     */
    public void setFuture(Future<?> future) {
        for (; ; ) {
            Object o = get(1);
            if (o == FINISHED) {
                return;
            }
            if (o == CANCELLED) {
                future.cancel(false);
                return;
            }
            if (o == INTERRUPTED) {
                future.cancel(true);
                return;
            }
            if (!compareAndSet(1, o, future)) {
                continue;
            }
            return;
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void dispose() {
        for (; ; ) {
            Object runner = get(1);
            if (runner == FINISHED || runner == CANCELLED || runner == INTERRUPTED) {
                break;
            }
            // interrupt only when disposed from a thread other than the running one
            boolean interrupt = get(2) != Thread.currentThread();
            if (!compareAndSet(1, runner, interrupt ? INTERRUPTED : CANCELLED)) {
                continue;
            }
            // A null runner means setFuture has not run yet; when it does, it will find the marker
            // and cancel the Future itself.
            if (runner != null) {
                ((Future<?>) runner).cancel(interrupt);
            }
            break;
        }

        for (; ; ) {
            Object o = get(0);
            if (o == FINISHED || o == DISPOSED || o == null) {
                return;
            }
            if (!compareAndSet(0, o, DISPOSED)) {
                continue;
            }
            ((EntityMatcher) o).isExpired(this);
            break;
        }
    }

    @Override
    public void run() {

        lazySet(2, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable ex) {
            RxPlugins.onError(ex);
        } finally {
            lazySet(2, null);
            Object o = get(0);
            if (o != DISPOSED) {
                if (compareAndSet(0, o, FINISHED)) {
                    if (o != null) {
                        ((EntityMatcher) o).isExpired(this);
                    }
                }
            }
            // FINISHED is written only when no cancel marker is present, so dispose's outcome
            // stays visible to a late setFuture.
            for (; ; ) {
                Object runner = get(1);
                if (runner == CANCELLED || runner == INTERRUPTED) {
                    break;
                }
                if (compareAndSet(1, runner, FINISHED)) {
                    break;
                }
            }
        }
    }
}

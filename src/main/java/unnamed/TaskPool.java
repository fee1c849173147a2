/*
 * Tracks tasks submitted to a thread pool by their Future, so an equal task is not queued twice.
 * submit checks the map, installs a listener that removes the task when it is done, submits it and
 * records its Future. While executor is null or shut down, submit drops tasks silently.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class TaskPool {

    public ThreadPoolExecutor executor;

    /**
     * Key equality decides duplicates, so a task equal to one still tracked is skipped.
     */
    public ConcurrentHashMap<ThreadTask, Future<?>> taskFutures = new ConcurrentHashMap<>();

    public ThreadTask.TaskListener removeCallback = new ThreadTask.TaskListener() {
        @Override
        public final void onTaskDone(ThreadTask task) {
            removeQueue(task);
        }
    };

    public final synchronized void removeQueue(ThreadTask task) {
        try {
            taskFutures.remove(task);
        } catch (Throwable e) {
            CrashReporter.reportThrowable(e, "TPool", "removeQueue");
            e.printStackTrace();
        }
    }

    public final synchronized void addQueue(ThreadTask task, Future<?> future) {
        try {
            taskFutures.put(task, future);
        } catch (Throwable e) {
            CrashReporter.reportThrowable(e, "TPool", "addQueue");
            e.printStackTrace();
        }
    }

    public final Executor getExecutor() {
        return executor;
    }

    public final synchronized void submit(ThreadTask task) {
        if (contains(task)) {
            return;
        }
        if (executor == null) {
            return;
        }
        if (executor.isShutdown()) {
            return;
        }
        // Because removeQueue also locks this pool, a task that finishes before addQueue runs
        // waits to remove its entry until submit has stored it.
        task.listener = removeCallback;
        Future<?> future = null;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            // A rejected task is reported and not recorded, so it can be submitted again later.
            CrashReporter.reportThrowable(e, "TPool", "addTask");
            return;
        }
        if (future == null) {
            return;
        }
        addQueue(task, future);
    }

    public final synchronized boolean contains(ThreadTask task) {
        boolean contain = false;
        try {
            contain = taskFutures.containsKey(task);
        } catch (Throwable e) {
            CrashReporter.reportThrowable(e, "TPool", "contain");
            e.printStackTrace();
        }
        return contain;
    }
}

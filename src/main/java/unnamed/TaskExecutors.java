/*
 * Creates one ExecutorService and one Executor from AppExecutors when the class is initialized,
 * and the static getters hand those same two instances to every caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public final ExecutorService serviceExecutor = AppExecutors.createExecutorService();
    public final Executor executor = AppExecutors.getExecutor();

    public static ExecutorService getServiceExecutor() {
        return INSTANCE.serviceExecutor;
    }

    public static Executor getExecutor() {
        return INSTANCE.executor;
    }
}

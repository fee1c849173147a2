/*
 * Supplies a shared executor that runs tasks on the Android main thread, plus a factory for
 * background thread pools sized from the processor count.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {
    public static final AppExecutors instance = new AppExecutors();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * With 4 processors this gives 5 core threads and a maximum of 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public final Executor mainThreadExecutor;

    public AppExecutors() {
        mainThreadExecutor = new MainThreadExecutor();
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            // Posting always queues the runnable on the main looper, so it runs later and never
            // inline.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static Executor getExecutor() {
        return instance.mainThreadExecutor;
    }

    /**
     * 创建一个新的线程池执行器
     */
    public static ExecutorService createExecutorService() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE, 1, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        // Even core threads end after 1 second idle, so an unused pool drops to no threads; each
        // call returns a separate pool.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}

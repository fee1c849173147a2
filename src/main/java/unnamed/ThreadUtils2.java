/*
 * Provides static helpers for running tasks off and on the main thread. Background tasks share one
 * worker thread and run one at a time in submission order. Main-thread tasks are posted to a
 * Handler bound to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description: 异步执行任务类
 */
public class ThreadUtils2 {

    /**
     * Because there is a single worker thread, a slow or blocking task delays every task queued
     * after it.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在后台线程执行任务
     *
     * @param runnable 要运行的任务
     */
    public static void runOnBackground(Runnable runnable) {
        // Returns at once; the task runs later on the worker thread.
        backgroundExecutor.execute(runnable);
    }

    /**
     * 在主线程执行任务
     *
     * @param runnable 要在主线程运行的任务
     */
    public static void runOnMainThread(Runnable runnable) {
        // Posting queues the task even when the caller is already on the main thread, so it never
        // runs inline; the boolean that post returns is ignored.
        mainHandler.post(runnable);
    }
}

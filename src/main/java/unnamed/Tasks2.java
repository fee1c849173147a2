/*
 * Task helpers built around Task3. awaitResult unwraps a task's outcome, and assertNotMainThread
 * rejects calls made on the Android main looper thread. callAsync runs a Callable on an executor
 * and reports the outcome through a ResultSource-backed task. BlockingListener counts down a
 * one-shot latch on either success or failure, so a waiting thread can block until the task
 * settles.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks2 {
    /**
     * Does not wait for the task. When isSuccessful is false, the value of getException() is
     * wrapped in an ExecutionException.
     */
    public static <TResult> TResult awaitResult(Task3<TResult> task3) throws ExecutionException {
        if (task3.isSuccessful()) {
            return task3.getResult();
        }
        throw new ExecutionException(task3.getException());
    }

    public static void assertNotMainThread(String str) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(str);
        }
    }

    public final <TResult> Task3<TResult> callAsync(Executor executor, final Callable<TResult> callable) {
        final ResultSource resultSource = new ResultSource();
        try {
            executor.execute(new Runnable() {
                public final void run() {
                    try {
                        // A value returned by the callable, or any exception it throws, settles
                        // the task on the executor's thread.
                        resultSource.setResult(callable.call());
                    } catch (Exception e) {
                        resultSource.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            resultSource.setException(e);
        }
        // The task is returned at once and may still be pending.
        return resultSource.getTask();
    }

    public static final class BlockingListener<TResult> implements OnFailureListener, SuccessListener<TResult> {
        public final CountDownLatch latch = new CountDownLatch(1);

        public final void onFailure(Exception exc) {
            this.latch.countDown();
        }

        public final void onSuccess(TResult tresult) {
            this.latch.countDown();
        }
    }
}

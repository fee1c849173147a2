/*
 * Blocks a worker thread until a task finishes, and starts callables on the shared service
 * executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class Tasks {
    public static Tasks2 taskExecutor = new Tasks2();

    public static <TResult> TResult await(Task3<TResult> task) throws ExecutionException, InterruptedException {
        Tasks2.assertNotMainThread("await must not be called on the UI thread");
        // An already finished task returns at once without registering listeners.
        if (task.isComplete()) {
            return Tasks2.awaitResult(task);
        }
        Tasks2.BlockingListener blockingListener = new Tasks2.BlockingListener<>();
        task.addOnSuccessListener(blockingListener);
        task.addOnFailureListener(blockingListener);
        // Waits until either the success or the failure listener releases the latch.
        blockingListener.latch.await();
        return Tasks2.awaitResult(task);
    }

    public static <TResult> Task3<TResult> callInBackground(Callable<TResult> callable) {
        return taskExecutor.callAsync(TaskExecutors.getServiceExecutor(), callable);
    }
}

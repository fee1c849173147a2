/*
 * A task item that runs the head of a LogUploader's queue. run peeks at the queue and returns if
 * the queue is empty or the head cannot run yet. Otherwise it removes the head, keeps it in
 * current and runs it. cancel forwards to current.
 */
package unnamed;

public class PendingRunner extends TaskDispatcher.TaskItem {

    public TaskDispatcher.TaskItem current;

    public final LogUploader queue;

    public PendingRunner(LogUploader logUploader) {
        this.queue = logUploader;
    }

    @Override
    public void run() {
        LogUploader.Task task = (LogUploader.Task) LogUploader.getTaskQueue(this.queue).peek();
        if (task == null || !task.canRun()) {
            return;
        }
        if (LogUploader.getTaskQueue(this.queue).remove(task)) {
            this.current = task;
        }
        TaskDispatcher.TaskItem runningTask = this.current;
        if (runningTask != null) {
            runningTask.run();
        }
    }

    @Override
    public void cancel() {
        // Only the task last taken from the queue is cancelled; tasks still queued are not
        // touched.
        TaskDispatcher.TaskItem runningTask = this.current;
        if (runningTask != null) {
            runningTask.cancel();
        }
    }
}

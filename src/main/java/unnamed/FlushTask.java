/*
 * Scheduled task that, when run, hands a FlushRunnable to the owner's executor, but only while the
 * owner reports a pending count above zero.
 */
package unnamed;

public class FlushTask extends TaskScheduler.BaseTask {
    public final TaskRunner owner;

    public FlushTask(TaskRunner owner) {
        super();
        this.owner = owner;
        return;
    }

    @Override
    public String getTaskId() {
        return "100889";
    }

    @Override
    public void run() {
        if (TaskRunner.getPendingCount(this.owner) > 0) {
            TaskRunner.getExecutor(this.owner).execute(new FlushRunnable(this));
        }
        return;
    }
}

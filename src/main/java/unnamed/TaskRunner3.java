/*
 * Runs the given LogFileCleaner's cleanOldLogs and passes any exception thrown to ErrorHandler2
 * instead of rethrowing.
 */
package unnamed;

public final class TaskRunner3 implements Runnable {
    private final LogFileCleaner task;

    @Override
    public final void run() {
        try {
            task.cleanOldLogs();
        } catch (Exception e) {
            ErrorHandler2.handle(e);
        }
    }

    public TaskRunner3(LogFileCleaner task) {

        this.task = task;
    }

}

/*
 * A scheduled task that, when run, builds a database clean task from the controller's clean target
 * and a weak reference to its context, hands it to the database manager for execution, and then
 * records a "check_time" mark on the controller.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class DbSizeControlJob extends TaskRunner2.BaseTask {
    public final CacheManager2 controller;


    public DbSizeControlJob(CacheManager2 controller) {
        this.controller = controller;
    }

    @Override
    public String getJobId() {
        return "10054";
    }

    @Override
    public void run() {
        Logger4.log("exec== DbSizeControlJob");
        // The context is wrapped weakly so the queued clean task does not by itself keep it
        // reachable.
        DatabaseCleanTask task = new DatabaseCleanTask(CacheManager2.getCleanTarget(controller),
                new WeakReference<>(CacheManager2.getContext(controller)));
        DatabaseManager.getInstance(CacheManager2.getContext(controller)).execute(task);
        CacheManager2.markTime(controller, "check_time");
    }
}

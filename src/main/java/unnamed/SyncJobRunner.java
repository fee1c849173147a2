/*
 * Runnable that runs each pending throttled task of a SyncManager in turn, then clears the
 * manager's syncing flag.
 */
package unnamed;

public class SyncJobRunner implements Runnable {
    public final SyncManager mManager;

    public SyncJobRunner(SyncManager manager) {
        mManager = manager;
    }

    @Override
    public void run() {
        try {
            // An exception from one task ends the loop and skips the remaining tasks, but it is
            // only logged, and the syncing flag is still cleared afterwards.
            for (SyncManager.ThrottledTask throttledTask : SyncManager.getPendingTasks(mManager).values()) {
                throttledTask.run();
            }
        } catch (Exception e) {
            Logger4.log("Sync job exception :" + e.getMessage());
        }
        SyncManager.setSyncing(mManager, false);
    }
}

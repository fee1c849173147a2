/*
 * Drains the DatabaseManager's pending list under that list's lock: two or more tasks go to
 * executeBatch together, exactly one goes to executeTask, and an empty list does nothing.
 */
package unnamed;

public class FlushTask2 extends TaskRunner2.BaseTask {
   public final DatabaseManager pool;

   public FlushTask2(DatabaseManager pool) {
      super();
      this.pool = pool;
   }

   @Override
   public String getTaskId() {
      return "100957";
   }

   @Override
   public void run() {
      synchronized (DatabaseManager.getPendingTasks(this.pool)) {
         // Several pending tasks run as one batch, a single one runs on its own
         if (DatabaseManager.getPendingTasks(this.pool).size() > 0) {
            if (DatabaseManager.getPendingTasks(this.pool).size() > 1) {
               this.pool.executeBatch(DatabaseManager.getPendingTasks(this.pool));
            } else {
               this.pool.executeTask((DatabaseManager.DbTask) DatabaseManager.getPendingTasks(this.pool).get(0));
            }

            // If an execute call throws, this is skipped and the tasks stay queued.
            DatabaseManager.getPendingTasks(this.pool).clear();
            System.gc();
         }
         return;
      }
   }
}

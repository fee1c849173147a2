/*
 * Runs a DbTask's work on its writable database inside one transaction, which commits only if
 * process returns without throwing. It logs any exception, then closes the task's helper and calls
 * onCompleted on every path.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseMigrationTask implements Runnable {

    private final Context context;
    private final DbTaskManager.DbTask callback;

    public DatabaseMigrationTask(DbTaskManager.DbTask mDbTask, Context context) {
        this.context = context;
        this.callback = mDbTask;
    }

    @Override
    public void run() {
        SQLiteDatabase db = null;
        try {
            db = callback.getWritableDatabase();
            if (db != null && db.isOpen()) {
                db.beginTransaction();
                callback.process(context, db);
                // Marking success lets endTransaction commit; if process throws, this step is
                // skipped and the changes roll back.
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Logger4.logException(e);
        } finally {
            try {
                if (null != db) {
                    db.endTransaction();
                }
                if (null != callback.dbHelper) {
                    callback.dbHelper.close();
                }
            } catch (Exception e) {
                Logger4.logException(e);
            }
            // Runs after failures too, so the callback is told of completion whatever the outcome.
            callback.onCompleted(context);
        }
    }
}

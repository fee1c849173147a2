/*
 * Runs database work as task objects on one background thread, and shares one lazily created
 * connection per task key. Each task is first bound to its connection by init. It is then run at
 * once (executeTask), merged with other tasks of the same key into a BatchTask (executeBatch), or
 * added to the pending list with a scheduled flush (submitTask). When a task runs, it finds a lock
 * file beside its key path and hands itself to LockerTask inside a DatabaseMigrationTask. A
 * finished task can chain a follow-up, which is resubmitted to the pending list. The connection
 * factory must be set before anything is executed or submitted.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DatabaseManager {

    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully built
     * instance.
     */
    public volatile static DatabaseManager sInstance;

    /**
     * Connections keyed by task key, guarded by the map's own monitor; entries are added on first
     * use, and nothing in this class removes them.
     */
    public final HashMap<String, Connection> dbHelpers = new HashMap<>();

    /**
     * One core thread, one maximum thread and an unbounded queue, so tasks run one at a time in
     * submission order and extra tasks wait in the queue rather than being rejected.
     */
    public ThreadPoolExecutor executor;

    /**
     * Tasks waiting for the scheduled flush; submitTask adds to it while holding the list's own
     * lock.
     */
    public final ArrayList<DbTask> pendingTasks = new ArrayList<>();

    public Context context;

    public DatabaseManager(Context context){
        this.context = context;
        executor = new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * executeTask, executeBatch and submitTask throw IllegalStateException while this is unset.
     */
    public SessionFactory dbHelperFactory;

    /**
     * Only the context from the first call is kept; the argument on any later call is ignored.
     */
    public static DatabaseManager getInstance(Context ctx){
        if (sInstance == null){
            synchronized (DatabaseManager.class){
                if (sInstance == null){
                    sInstance = new DatabaseManager(ctx);
                }
            }
        }

        return sInstance;
    }

    /**
     * Hands out the live list rather than a copy, so callers should lock on it as submitTask does
     * before reading or changing it.
     */
    public static ArrayList<DbTask> getPendingTasks(DatabaseManager manager){
        return manager.pendingTasks;
    }

    /**
     * Lookup and insert share one lock, so two threads cannot create two connections for the same
     * path.
     */
    public final Connection getDbHelper(String dbPath){
        Connection dbHelper;

        synchronized (dbHelpers){
            dbHelper = dbHelpers.get(dbPath);
            if (dbHelper == null){
                dbHelper = dbHelperFactory.create(context, dbPath);
                
                dbHelpers.put(dbPath, dbHelper);
            }
        }

        return dbHelper;
    }

    public String getDbPath(String key){
        return getDbHelper(key).getPath();
    }

    /**
     * Once the executor is shut down, the task is dropped without notice.
     */
    public void execute(Runnable task){
        if (!executor.isShutdown()){
            executor.execute(task);
        }
    }

    /**
     * Null tasks are ignored. The connection is found or created before the shutdown check, so a
     * connection can be created even when the task is then dropped.
     */
    public void executeTask(DbTask task){
        if (task == null){
            return;
        }
        if (dbHelperFactory == null){
            throw new IllegalStateException("should exec init method first!");
        }

        String dbPath = task.getTaskKey();
        Connection dbHelper;
        synchronized (dbHelpers){
            dbHelper = dbHelpers.get(dbPath);

            if (dbHelper == null){
                dbHelper = dbHelperFactory.create(context, dbPath);
                dbHelpers.put(dbPath, dbHelper);
            }
        }

        if (executor.isShutdown()){
            return;
        }

        // init must come first, because run returns without doing anything while dbHelper or
        // contextRef is unset.
        task.init(dbHelper, context);
        
        execute(task);
    }

    /**
     * Tasks already bound keep their own connection, and unbound ones are bound to the connection
     * for their key. Tasks are then grouped by key, and each group runs as one BatchTask on its
     * first task's connection. Example: keys A, B, A give two batches, [A1, A2] and [B1]. Order is
     * kept within a key, while the order between keys follows HashMap iteration and is not
     * defined. An empty list runs nothing.
     */
    public void executeBatch(ArrayList<DbTask> tasks){
        if (dbHelperFactory == null){
            throw new IllegalStateException("should exec setDbHelperFactory method first!");
        }

        HashMap<String, ArrayList<DbTask>> map = new HashMap<>();
        if (executor.isShutdown()){
            return;
        }

        for (DbTask task: tasks){
            if (task.isInvalid()){
                task.init(getDbHelper(task.getTaskKey()), context);
            }

            ArrayList<DbTask> list = map.get(task.getTaskKey());
            if (list == null){
                list = new ArrayList<>();
                
                map.put(task.getTaskKey(), list);
            }
            
            list.add(task);
        }

        for (String dbPath: map.keySet()){
            ArrayList<DbTask> list = map.get(dbPath);

            if (list != null && list.size() > 0){
                BatchTask task = new BatchTask(dbPath, list);
                task.init(list.get(0).dbHelper, context);
                
                executor.execute(task);
            }
        }
    }

    /**
     * Schedules a FlushTask for this manager using the configured StatDataProcessFrequency value,
     * which defaults to 5.
     */
    public final void scheduleDataProcessing(){
        TaskScheduler.getInstance(context).schedule(new FlushTask(this),
                OcConfigCache.getInstance(context).getOcInt(PushConfigKey.StatDataProcessFrequency.getKey(), 5));
    }

    /**
     * Binds the task the same way executeTask does, but queues it in pendingTasks instead of
     * running it. Every submission schedules a flush, while the list lock is still held.
     */
    public void submitTask(DbTask task){
        if (task == null){
            return;
        }

        if (dbHelperFactory == null){
            throw new IllegalStateException("should exec init method first!");
        }

        String dbPath = task.getTaskKey();
        Connection dbHelper;
        synchronized (dbHelpers){
            dbHelper = dbHelpers.get(dbPath);

            if (dbHelper == null){
                dbHelper = dbHelperFactory.create(context, dbPath);
                dbHelpers.put(dbPath, dbHelper);
            }
        }

        if (executor.isShutdown()){
            return;
        }

        task.init(dbHelper, context);

        synchronized (pendingTasks){
            pendingTasks.add(task);
            scheduleDataProcessing();
        }
    }

    /**
     * Base unit of work. key selects the connection and also gives the file path whose directory
     * holds the lock. next is an optional follow-up task.
     */
    public static abstract class DbTask implements Runnable {
        public String key;
        public String dbPath;
        public WeakReference<Context> contextRef;
        public DbTask next;

        public DbTask(String key) {
            new Random();
            this.key = key;
        }

        public Connection dbHelper = null;

        /**
         * dbPath comes from the connection, so it may differ from key. The context is held weakly,
         * so a queued task does not keep it from being collected.
         */
        public void init(Connection dbHelper, Context context){
            this.dbHelper = dbHelper;
            dbPath = dbHelper.getPath();
            contextRef = new WeakReference<>(context);
        }

        public void setNext(DbTask task){
            next = task;
        }

        /**
         * Returns without doing anything if the task was never bound, the context has been
         * collected, there is no files directory, or key is empty.
         */
        @Override
        public final void run() {
            if (contextRef == null){
                return;
            }

            Context context = contextRef.get();
            if (context == null || context.getFilesDir() == null || dbHelper == null || TextUtils.isEmpty(key)){
                return;
            }

            File keyFile = new File(key);
            // The lock file sits in the key path's parent directory and is named by a short MD5 of
            // the key's absolute path, so every task with the same key uses the same lock file.
            File lock = new File(keyFile.getParentFile(), Md5Util.md5Short(keyFile.getAbsolutePath()));

            LockerTask.execute(context, lock, new DatabaseMigrationTask(this, context));
        }

        public abstract void process(Context context, SQLiteDatabase database);

        /**
         * The follow-up is resubmitted with this task's extra data before onPrepare runs.
         */
        public void onCompleted(Context context){
            if (next != null){
                next.resubmit(context, getExtraData());
            }

            onPrepare(context);
        }
        public void onPrepare(Context context){}
        public Object getExtraData(){return null;}

        /**
         * By default extraData is ignored and this task is queued through submitTask on the
         * singleton, which binds it again with init.
         */
        public void resubmit(Context context, Object extraData){
            getInstance(context).submitTask(this);
        }

        public SQLiteDatabase getWritableDatabase(){
            return dbHelper.getWritableDatabase();
        }

        /**
         * True until init has been called with a connection that reports a non-empty path.
         */
        public boolean isInvalid(){
            return dbHelper == null || TextUtils.isEmpty(dbPath) || contextRef == null;
        }

        public String getTaskKey() {return key;}
    }

    /**
     * Bundles the tasks of one key so that they all run inside a single run call.
     */
    public static class BatchTask extends DbTask {

        public ArrayList<DbTask> tasks = new ArrayList<>();

        public BatchTask(String key, ArrayList<DbTask> list) {
            super(key);

            tasks.addAll(list);
        }

        /**
         * Each member's process runs in list order against the same database, and null entries are
         * skipped.
         */
        @Override
        public void process(Context context, SQLiteDatabase database) {
            for (DbTask task: tasks){
                if (task != null){
                    task.process(context, database);
                }
            }
        }

        /**
         * The batch's own follow-up is resubmitted first, then each member completes in order, so
         * every member's follow-up is resubmitted as well.
         */
        public final void onCompleted(Context context){
            super.onCompleted(context);
            for (DbTask task: tasks){
                if (task != null){
                    task.onCompleted(context);
                }
            }
        }
    }

    public static class InsertTask extends DbTask {

        public ContentValues values;

        public InsertTask(String key, ContentValues values) {
            super(key);
            this.values = values;
        }

        @Override
        public void process(Context context, SQLiteDatabase database) {
            // The table name passed here is dbPath, the path reported by the connection.
            database.insert(dbPath, null, values);
        }
    }

    public static class DeleteTask extends DbTask {

        public String whereClause;
        public String[] whereArgs;

        public DeleteTask(String key, String whereClause, String[] whereArgs) {
            super(key);
            this.whereClause = whereClause;
            this.whereArgs = whereArgs;
        }

        @Override
        public void process(Context context, SQLiteDatabase database) {
            // As with inserts, dbPath is passed as the table name.
            database.delete(dbPath, whereClause, whereArgs);
        }
    }

    /**
     * Mapped query: readRow turns each cursor row into a T, and deliverResults receives the
     * collected list.
     */
    public static abstract class QueryTask<T> extends DbTask{

        public List<T> results = new ArrayList<>();

        public List<String> columns;
        public String selection;
        public String[] selectionArgs;
        public String groupBy;
        public String having;
        public String orderBy;
        public int limit;
        public QueryTask(String key, List<String> columns, String selection,
                              String[] selectionArgs, String groupBy, String having,
                              String orderBy, int limit) {
            super(key);
            this.columns = columns;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
            this.groupBy = groupBy;
            this.having = having;
            this.orderBy = orderBy;
            this.limit = limit;
        }

        @Override
        public void process(Context context, SQLiteDatabase database) {

            // results is reused between runs. The same list is handed to deliverResults and then
            // cleared here on the next run, so a receiver that keeps it must copy it.
            results.clear();
            String[] columnsArray = null;
            
            // A null or empty column list leaves columnsArray null, and the query then returns all
            // columns.
            if (columns != null && columns.size() > 0) {
                columnsArray = new String[columns.size()];
                
                columns.toArray(columnsArray);
            }

            String strLimit = null;
            // A limit of 0 or less adds no LIMIT clause; for example, 20 becomes "20".
            if (limit > 0) strLimit = String.valueOf(limit);

            Cursor cursor = database.query(dbPath, 
                                            columnsArray, 
                                            selection, 
                                            selectionArgs, 
                                            groupBy, 
                                            having, 
                                            orderBy,
                                            strLimit);
            // moveToFirst is false for an empty result, so deliverResults receives an empty list.
            // Rows for which readRow returns null are dropped.
            if (cursor != null && cursor.moveToFirst()){
                do {
                    T t = readRow(context, cursor);
                    
                    if (t != null){
                        results.add(t);
                    }
                }while (cursor.moveToNext());
            }
            if (cursor != null){
                cursor.close();
            }
            
            deliverResults(context, results);
        }

        // Queries run on the readable database.
        @Override
        public SQLiteDatabase getWritableDatabase(){
            return dbHelper.getReadableDatabase();
        }

        public abstract void deliverResults(Context context, List<T> results);
        public abstract T readRow(Context context, Cursor cursor);
    }
}

/*
 * Schedules background work through TaskRunner2 and keeps string values and per-task timestamps in
 * the "sync" preferences. schedule admits one pending ThrottledTask per key, with a random delay.
 * requestSync starts a SyncJobRunner at most once per hour, and only when no sync is marked
 * running. Each ThrottledTask looks up the existing singleton when it runs, and skips itself when
 * offline or when its interval has not passed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

public final class SyncManager implements SyncTrigger {

    public Context context;
    public SharedPreferences prefs;
    public static volatile SyncManager instance;
    public volatile boolean syncing = false;
    public ConcurrentHashMap<String, ThrottledTask> pendingTasks = new ConcurrentHashMap<>();
    public long lastSyncTime;

    public SyncManager(Context context) {
        this.context = context.getApplicationContext();
        prefs = context.getSharedPreferences("sync", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(SyncManager manager) {
        return manager.prefs;
    }

    public static SyncManager getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking; the volatile field makes other threads see a fully built
            // manager.
            synchronized (SyncManager.class) {
                if (instance == null) {
                    instance = new SyncManager(context);
                }
            }
        }
        return instance;
    }

    public static SyncManager getExistingInstance() {
        return instance;
    }

    public static ConcurrentHashMap getPendingTasks(SyncManager manager) {
        return manager.pendingTasks;
    }

    public static boolean setSyncing(SyncManager manager, boolean syncing) {
        manager.syncing = syncing;
        return syncing;
    }

    public void schedule(ThrottledTask runnable) {
        // 若已存在同类任务，跳过
        if (pendingTasks.putIfAbsent(runnable.key, runnable) == null) {
            // Math.random() is below 1, so the delay is 10 to 39.
            int delayRandom = (int) (Math.random() * 30.0)
                    + 10;
            TaskRunner2.getInstance(context).schedule(runnable, delayRandom);
        }
    }

    @Override
    public void requestSync() {
        if (syncing) return;
        // 冷却检测（1小时）
        final long currentTime = System.currentTimeMillis();
        // lastSyncTime starts at 0, so the first call passes; a call 30 minutes after a sync
        // returns here.
        if (currentTime - lastSyncTime < 3600000L) return;
        lastSyncTime = currentTime;

        // Stays true, blocking requests, until setSyncing clears it.
        syncing = true;
        int delayRandom = (int) (Math.random() * 10.0);
        TaskRunner2.getInstance(context)
                .schedule(new SyncJobRunner(this), delayRandom);
    }

    // 存储键值对
    public void putStoredValue(String scope, String key, String value) {
        // Scope "a" and key "b" give "a:b"; getStoredValue returns "" when the key is missing.
        String prefixedKey = scope + ":" + key;
        SharedPrefsUtils.applyEditor(instance.prefs
                .edit().putString(prefixedKey, value));
    }

    public String getStoredValue(String scope, String key) {
        return prefs.getString(scope + ":" + key, "");
    }

    public static abstract class ThrottledTask implements Runnable {
        public String key;
        public long intervalMillis;

        public ThrottledTask(String key, long interval) {
            this.key = key;
            this.intervalMillis = interval;
        }

        public abstract void runTask(SyncManager mgr);

        @Override
        public void run() {
            SyncManager manager = SyncManager.getExistingInstance();
            if (manager == null) {
                return;
            }

            final Context context = manager.context;

            if (!NetworkUtils.isConnected(context)) {
                return;
            }

            // Runs when more than intervalMillis has passed since the stored timestamp (a missing
            // one counts as 0) or when HexUtils.isEnabled is true. The timestamp is written before
            // runTask, so a task that throws still waits a full interval.
            if (System.currentTimeMillis()
                    - (manager).prefs.getLong(":ts-" + key, 0) > intervalMillis
                    || HexUtils.isEnabled(context)) {
                SharedPrefsUtils.applyEditor(manager.prefs.edit().putLong(":ts-" + key,
                        System.currentTimeMillis()));
                runTask(manager);
            }
        }
    }
}

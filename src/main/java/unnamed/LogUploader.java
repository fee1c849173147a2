/*
 * A background queue that clears a local log cache and uploads log files. Tasks go into a
 * concurrent queue, and scheduleProcessing posts a PendingRunner through TaskScheduler while the
 * queue is not empty. processHead reschedules only when the head task reports canRun. Uploads are
 * gated by network state, retried with a doubling delay and limited by a request count that
 * persists across launches in SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUploader {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile LogUploader instance;
    public Context appContext;
    public final ConcurrentLinkedQueue<Task> taskQueue = new ConcurrentLinkedQueue<>();

    public LogUploader(Context context) {
        this.appContext = context;
        // Each new uploader starts with a cache-cleanup task ahead of any uploads.
        this.taskQueue.add(new CleanupTask());
        scheduleProcessing(0L);
    }

    public static LogUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (LogUploader.class) {
                if (instance == null) {
                    instance = new LogUploader(context);
                }
            }
        }
        // The stored context is replaced on every call, even when the instance already exists.
        instance.appContext = context;
        return instance;
    }

    public static Context getContext(LogUploader uploader) {
        return uploader.appContext;
    }

    public static ConcurrentLinkedQueue getTaskQueue(LogUploader uploader) {
        return uploader.taskQueue;
    }

    public static void cleanLogCacheOf(LogUploader uploader) {
        uploader.cleanLogCache();
    }

    public static void processHeadOf(LogUploader uploader, long delayMillis) {
        uploader.processHead(delayMillis);
    }

    public void enqueueLog(String logUrl, String authToken, Date startTime, Date endTime, int maxFiles, boolean wifiOnlyRequired) {
        taskQueue.add(new UploadTask(this, maxFiles, startTime, endTime, logUrl, authToken, wifiOnlyRequired));
        scheduleProcessing(0L);
    }

    public void flush() {
        // Expired or excess head tasks are pruned before the new head is checked.
        removeExpiredTasks();
        processHead(0L);
    }

    public final void scheduleProcessing(long delayMillis) {
        // With nothing queued, no runner is posted.
        if (this.taskQueue.isEmpty()) {
            return;
        }
        TaskScheduler.postDelayed(new PendingRunner(this), delayMillis);
    }

    // Drops head tasks that are expired or exceed the queue limit of 6.
    public final void removeExpiredTasks() {
        while (!this.taskQueue.isEmpty()) {
            Task peek = this.taskQueue.peek();
            if (peek != null) {
                // Drops from the head while the head is older than 48 hours or the queue holds
                // more than 6 tasks. For example, 8 fresh tasks shrink to 6. A null peek from a
                // concurrent removal just loops again.
                if (peek.isExpired() || this.taskQueue.size() > 6) {
                    Logger4.log("remove Expired task");
                    this.taskQueue.remove(peek);
                } else {
                    return;
                }
            }
        }
    }

    public final void cleanLogCache() {
        // In debug or log-to-file mode the cached files are kept.
        if (LogConfig.isDebugMode()) {
            return;
        }
        if (LogConfig.isLogToFile()) {
            return;
        }
        try {
            // If listFiles returns null, the loop throws a NullPointerException, which the catch
            // swallows and leaves the directory untouched.
            File file = new File(this.appContext.getExternalFilesDir(null) + "/.logcache");
            if (file.exists() && file.isDirectory()) {
                for (File file2 : file.listFiles()) {
                    file2.delete();
                }
            }
        } catch (NullPointerException unused) {
        }
    }

    public final void processHead(long delayMillis) {
        Task peek = this.taskQueue.peek();
        // A head task that cannot run yet, such as an upload waiting for a network, blocks
        // everything behind it.
        if (peek == null || !peek.canRun()) {
            return;
        }
        scheduleProcessing(delayMillis);
    }

    public class Task extends TaskDispatcher.TaskItem {
        public long createdAt = System.currentTimeMillis();

        public Task() {
        }

        @Override
        public void run() {
        }

        public boolean canRun() {
            return true;
        }

        public final boolean isExpired() {
            // 172800000 ms is 48 hours after the task was created.
            return System.currentTimeMillis() - this.createdAt > 172800000;
        }
    }

    public class CleanupTask extends Task {
        public CleanupTask() {
            super();
        }

        @Override
        public void run() {
            LogUploader.this.cleanLogCache();
        }
    }

    public class FileUploadTask extends Task {
        public boolean uploaded;
        public int attempts;
        public String uploadUrl;
        public String token;
        public File logFile;
        public boolean allowAnyNetwork;

        public FileUploadTask(String uploadUrl, String token, File logFile, boolean allowAnyNetwork) {
            super();
            this.uploadUrl = uploadUrl;
            this.token = token;
            this.logFile = logFile;
            this.allowAnyNetwork = allowAnyNetwork;
        }

        @Override
        public void run() {
            try {
                if (takeDailyQuota()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("uid", UserSession.getUserId());
                    params.put("token", this.token);
                    params.put("net", NetworkUtils.getNetworkType(LogUploader.this.appContext));
                    NetworkUtils.uploadFile(this.uploadUrl, params, this.logFile, "file");
                }
                // Also reached when the quota check refuses, so that file is treated as done and
                // deleted in onComplete.
                this.uploaded = true;
            } catch (IOException unused) {
            }
        }

        // Retries up to 3 times with growing delay, then drops the file.
        @Override
        public void onComplete() {
            // Trace of a failing upload: attempts goes 1, 2, 3. The task is requeued after the
            // first two failures with delays of 2000 and 4000 ms. The third failure deletes the
            // file and waits 8000 ms. A first-try success waits 1000 ms.
            if (!this.uploaded && ++this.attempts < 3) {
                LogUploader.this.taskQueue.add(this);
            }
            if (this.uploaded || this.attempts >= 3) {
                this.logFile.delete();
            }
            LogUploader.this.processHead((1 << this.attempts) * 1000);
        }

        @Override
        public boolean canRun() {
            // && binds tighter than ||, so Wi-Fi always suffices, and any connection suffices only
            // when allowAnyNetwork is set.
            return NetworkUtils.isWifiConnected(LogUploader.this.appContext) || this.allowAnyNetwork && NetworkUtils.isNetworkConnected(LogUploader.this.appContext);
        }

        // Counts upload requests within a 24 hour window; refuses once the count exceeds 10.
        public final boolean takeDailyQuota() {
            Context context = LogUploader.this.appContext;
            int count = 0;
            SharedPreferences preferences = context.getSharedPreferences("log.timestamp", Context.MODE_PRIVATE);
            // A missing or unparsable record leaves windowStart at now and savedCount at 0, which
            // starts a fresh window.
            String saved = preferences.getString("log.requst", "");
            long windowStart = System.currentTimeMillis();
            int savedCount = 0;
            try {
                JSONObject json = new JSONObject(saved);
                windowStart = json.getLong("time");
                savedCount = json.getInt("times");
            } catch (JSONException unused) {
            }
            // 86400000 ms is 24 hours. Inside the window, calls pass while the stored count is 10
            // or less, so the 12th call is refused once the 11th has stored 11.
            if (System.currentTimeMillis() - windowStart < 86400000L) {
                if (savedCount > 10) {
                    return false;
                }
                count = savedCount;
            } else {
                // An expired window restarts at now with count 0, so this call stores 1.
                windowStart = System.currentTimeMillis();
            }
            JSONObject json = new JSONObject();
            try {
                json.put("time", windowStart);
                json.put("times", count + 1);
                // commit writes synchronously, so the new count is saved before the upload starts.
                preferences.edit().putString("log.requst", json.toString()).commit();
            } catch (JSONException e) {
                Logger4.log("JSONException on put " + e.getMessage());
            }
            return true;
        }
    }
}

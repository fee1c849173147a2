/*
 * Base task that asks a subclass for a string payload and, if it passes a chain of checks, appends
 * it as an encoded record to push_cdata.data in the app's external files directory. run stops
 * early on an empty payload, a duplicate run within the interval, a missing app key or a disabled
 * job. When the repeat check is on, it may also skip or shorten a payload that is identical to the
 * last stored result. enqueueUpload writes a ready-made item with only the key and content checks.
 * All writes go through writeToCache, which serializes appends both within the process and across
 * processes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public abstract class DataCollectionJob extends TaskRunner2.BaseTask {

    /**
     * Minimum spacing between runs, in seconds. It is passed to the duplicate check and used to
     * skip repeated identical results.
     */
    public int minIntervalSeconds;
    public Context context;

    public DataCollectionJob(Context context, int minIntervalSeconds) {
        this.minIntervalSeconds = minIntervalSeconds;
        this.context = context;
    }


    @Override
    public void run() {
        // A null or empty payload ends the run before any other check is done.
        String payload = getDataPayload();
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        if (isDuplicate()) {
            Logger4.info("DC run job mutual: " + getTaskId());
            return;
        }

        AppConfig config = ConfigManager2.getInstance().getConfig();
        // A missing config is treated as an empty key, which ends the run.
        String appKey = config == null ? "" : config.getKey();
        if (TextUtils.isEmpty(appKey)) {
            return;
        }

        if (!isEnabled()) {
            return;
        }

        // The repeat check compares the payload's MD5 with the hash stored under getResultKey. On
        // a match, the elapsed seconds since the stored time decide the outcome: below
        // minIntervalSeconds the run is dropped, below repeatedInterval the content becomes
        // "same_" plus the last time, and otherwise the full payload is sent. For example, with a
        // minimum of 3600, a match 7200 s old and the default 604800 s (seven days) interval, the
        // payload becomes "same_<lastTime>".
        if (isRepeatCheckEnabled()) {
            SharedPreferences extraPrefs = context.getSharedPreferences("mipush_extra",
                    Context.MODE_PRIVATE);
            String lastResult = extraPrefs.getString(getResultKey(), null);
            if (StringUtils2.md5(payload).equals(lastResult)) {
                long lastTime = extraPrefs.getLong(getResultTimeKey(), 0);
                int repeatedInterval = OcConfigCache.getInstance(context).getOcInt(
                        PushConfigKey.DCJobUploadRepeatedInterval.getKey(), 604800);
                long currentTime = System.currentTimeMillis();
                // Dividing by 1000 converts the millisecond difference to seconds before comparing
                // with both intervals.
                if ((currentTime - lastTime) / 1000 < this.minIntervalSeconds) {
                    return;
                } else if ((currentTime - lastTime) / 1000 < repeatedInterval) {
                    payload = "same_" + lastTime;
                }

            }
        }

        DataCollectionItem item = new DataCollectionItem();
        item.setContent(payload);
        item.setCollectedAt(System.currentTimeMillis());
        // The record's type comes from the subclass's createTask.
        item.setCollectionType(this.createTask());
        writeToCache(context, item, appKey);

    }

    /**
     * 提交自定义的DataCollectionItem数据。
     * 此方法不检测互斥性和是否启用，调用前需自行检测。
     *
     * @param context Context
     * @param item    DataCollectionItem 自定义的DataCollectionItem对象
     */
    public static void enqueueUpload(Context context, DataCollectionItem item) {
        AppConfig config = ConfigManager2.getInstance().getConfig();
        String str = config == null ? "" : config.getKey();
        if (TextUtils.isEmpty(str)) {
            return;
        }

        if (TextUtils.isEmpty(item.getContent())) {
            return;
        }
        writeToCache(context, item, str);
    }

    /**
     * Encodes the serialized item with the key. A null or empty result writes nothing. Otherwise
     * it appends a length prefix followed by the bytes, so records in push_cdata.data can be read
     * back one by one.
     */
    public static void writeToCache(Context context, DataCollectionItem item, String str) {
        byte[] encode = PayloadCodec.encode(str, OnlineConfigUtils.serializeRecord(item));
        if (encode == null || encode.length == 0) {
            return;
        }

        // The in-process monitor orders threads, while the FileLock on push_cdata.lock is taken
        // through the file channel so that other processes appending to the same data file are
        // also held off.
        synchronized (BroadcastConstants.lock) {
            RandomAccessFile randomAccessFile = null;
            FileLock lock = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                File file = new File(context.getExternalFilesDir(null), "push_cdata.lock");
                FileHelper.createFile(file);
                randomAccessFile = new RandomAccessFile(file, "rw");
                lock = randomAccessFile.getChannel().lock();
                File file2 = new File(context.getExternalFilesDir(null), "push_cdata.data");
                // The true flag opens the data file in append mode, so existing records are kept.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2, true));
                bufferedOutputStream.write(LengthEncoder.encodeLength(encode.length));
                bufferedOutputStream.write(encode);
                bufferedOutputStream.flush();
                file2.setLastModified(0L);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Releases the lock before closing the file that holds it; a failing release is
                // ignored so the streams are still closed.
                try {
                    if (lock != null && lock.isValid()) {
                        lock.release();
                    }
                } catch (IOException e2) {
                }
                FileHelper.closeQuietly(bufferedOutputStream);
                FileHelper.closeQuietly(randomAccessFile);
            }
        }
    }

    /**
     * Per-task SharedPreferences keys in mipush_extra for the last result hash and its time, both
     * read by the repeat check.
     */
    public final String getResultKey() {
        return "dc_job_result_" + getTaskId();
    }

    public final String getResultTimeKey() {
        return "dc_job_result_time_" + getTaskId();
    }


    /**
     * Delegates to PayloadCodec.checkDuplicate with the task ID and minimum interval; a true
     * result stops run before any config lookup.
     */
    public boolean isDuplicate() {
        return PayloadCodec.checkDuplicate(context, String.valueOf(getTaskId()), minIntervalSeconds);
    }

    /**
     * Off by default; a subclass overrides this to turn on the hash-and-time comparison in run.
     */
    public boolean isRepeatCheckEnabled() {
        return false;
    }

    /**
     * 每个子类必须返回自己的任务类型
     **/
    public abstract BroadcastAction createTask();

    /**
     * A null or empty return makes run do nothing.
     */
    public abstract String getDataPayload();

    /**
     * 开发者可以重写此方法来自定义开关逻辑
     */
    public boolean isEnabled() {
        return true;
    }
}

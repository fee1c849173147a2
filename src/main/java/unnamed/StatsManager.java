/*
 * Queues statistics work on TaskExecutor as UploadTask objects. Single and batch tasks build
 * packets and save them encrypted under a random cache key, while update tasks configure the
 * shared cache settings and upload what has been stored. Static fields set through setConfig feed
 * the size limits used by the update path. Both the static entry points and the task bodies
 * synchronize on the StatsManager class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class StatsManager {
    public static boolean uploadEnabled;
    /**
     * Size limits in kilobytes; the update path multiplies them by 1024 to get bytes.
     */
    public static int cacheMaxKb = 20;
    public static int fileMaxKb = 20;
    public static WeakReference<TaskInfo> configRef;
    public static int cacheSizeKb;

    public static int getCacheSize() {
        return cacheSizeKb;
    }

    public static WeakReference getConfigRef() {
        return configRef;
    }

    public static void scheduleUpdate(Context context) {
        TaskExecutor.getInstance().submit(new UploadTask(context, UploadTask.TYPE_UPDATE));
    }

    public static void saveTemporaryData(Context context, byte[] data) throws IOException {
        TaskInfo cfg = ConfigLoader2.resolve(configRef);
        // Uses the same arguments as the update path, so saved packets and uploads share one
        // configuration.
        ConfigLoader2.configure(context, cfg, CrashUtils.tagE, 1000, 307200, "2");
        if (cfg.owner == null) {
            cfg.owner = new NoOpTransform();
        }
        // The key is a random number from 0 to 99 followed by the nanoTime digits; for example 42
        // and 123456789 give "42123456789".
        String cacheKey = Integer.toString(new Random().nextInt(100)) + Long.toString(System.nanoTime());
        try {
            CacheUploader.saveEncrypted(cacheKey, data, cfg);
        } catch (Throwable t) {
            CrashReporter.reportThrowable(t, "stm", "wts");
        }
    }

    public synchronized static void submitRecord(PacketBuilder record, Context context) {
        // Returns straight away; the packet is built and saved later on the executor thread.
        TaskExecutor.getInstance().submit(new UploadTask(context, UploadTask.TYPE_SINGLE, record));
    }

    public static synchronized void setConfig(boolean enabled, int size) {
        uploadEnabled = enabled;
        // A negative size is stored as 0.
        cacheSizeKb = Math.max(0, size);
    }

    public static synchronized void submitRecords(List<PacketBuilder> records, Context context) {
        try {
            if (records == null || records.size() == 0)
                return;
            TaskExecutor.getInstance().submit(new UploadTask(context, UploadTask.TYPE_BATCH, records));
        } catch (Throwable t) {
        }
    }

    public static int getFileMaxKb() {
        return fileMaxKb;
    }

    /**
     * Adds the stored pending records to the caller's own list and then submits them together as
     * one batch. A failure while loading is swallowed.
     */
    public synchronized static void collectAndSubmit(List<PacketBuilder> residual, Context context) {
        try {
            List<PacketBuilder> leftover = RecordStore.loadPendingRecords();
            if (leftover != null && leftover.size() > 0)
                residual.addAll(leftover);
        } catch (Throwable t) {
        }
        submitRecords(residual, context);
    }


    public static final class UploadTask extends ThreadTask {
        /**
         * Type codes that pick the branch in execute: 1 saves one record, 2 saves a batch, and 3
         * configures and uploads.
         */
        public static int TYPE_UPDATE = 3;
        public static int TYPE_SINGLE = 1;
        public static int TYPE_BATCH = 2;
        public Context context;
        public int type;
        public List<PacketBuilder> records;
        public PacketBuilder record;

        public UploadTask(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public UploadTask(Context context, int type, List<PacketBuilder> list) {
            this(context, type);
            this.records = list;
        }

        public UploadTask(Context context, int type, PacketBuilder record) {
            this(context, type);
            this.record = record;
        }

        @Override
        public final void execute() {
            // Names the branch that was running, so a crash report shows which one failed.
            String funcName = "usd";

            try {
                if (type == TYPE_SINGLE) {
                    funcName = "as";
                    if (context == null || record == null) return;
                    synchronized (StatsManager.class) {
                        // The check is repeated once the class lock is held.
                        if (context == null || record == null) return;
                        byte[] packetData = record.buildPacket();
                        StatsManager.saveTemporaryData(context, packetData);
                    }
                } else if (type == TYPE_BATCH) {
                    funcName = "apb";
                    synchronized (StatsManager.class) {
                        if (records == null || context == null) return;
                        byte[] packetData;
                        ByteArrayOutputStream outputStream = null;
                        try {
                            outputStream = new ByteArrayOutputStream();
                            // All packets are joined into one byte stream and null records are
                            // skipped, so the whole batch is saved under a single cache key.
                            for (PacketBuilder b : records) {
                                if (b != null) {
                                    try {
                                        byte[] data = b.buildPacket();
                                        outputStream.write(data);
                                    } catch (Throwable e1) {
                                        CrashReporter.reportThrowable(e1, "stm", "aStB");
                                    }
                                }
                            }
                            packetData = outputStream.toByteArray();
                        } catch (Throwable e) {
                            CrashReporter.reportThrowable(e, "stm", "aStB");
                            // A record that fails to build is skipped. Any other failure drops
                            // the whole batch, yet an empty packet is still saved.
                            packetData = new byte[0];
                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                        StatsManager.saveTemporaryData(context, packetData);
                    }
                } else if (type == TYPE_UPDATE) {
                    if (context == null) return;
                    TaskInfo scc = ConfigLoader2.resolve(StatsManager.getConfigRef());
                    Context context = this.context;
                    ConfigLoader2.configure(context, scc, CrashUtils.tagE, 1000, 307200, "2");
                    // The sink chain is built only when it is absent, so later updates reuse the
                    // existing one.
                    if (scc.state == null) {
                        scc.state = new ByteBufferSink(new DeviceInfoBody(context, new CryptoWrapper(new ChainedTransform(new ByteTransformer()))));
                    }
                    // Overwritten on every update, and passed to CacheEntry below when the header
                    // is first created.
                    scc.priority = 3600000;
                    if (TextUtils.isEmpty(scc.key)) {
                        scc.key = "cKey";
                    }
                    if (scc.header == null) {
                        // The kilobyte settings become bytes here, so the default fileMaxKb of 20
                        // gives 20480. The header is built only when it is absent, so these limits
                        // stay fixed for as long as this config object keeps its header.
                        scc.header = new CacheEntry(context, scc.priority, scc.key, new NamedStore(scc.name, new CarrierStore(context, StatsManager.uploadEnabled, StatsManager.getFileMaxKb() * 1024, StatsManager.cacheMaxKb * 1024, "staticUpdate", StatsManager.getCacheSize() * 1024)));
                    }
                    CacheUploader.upload(scc);
                    return;
                }
            } catch (Throwable e) {
                CrashReporter.reportThrowable(e, "stm", funcName);
            }
        }
    }
}

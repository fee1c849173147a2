package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 缓存与参数配置管理类
 */
public class MonitorConfig {

    public static int rate = 1000;

    public static boolean enabled;

    /**
     * 缓存条目配置 10-100
     */
    public static int cacheSize = 20;

    public static int bufferLimit = 10;

    public static int maxStorage;

    /**
     * Weak reference, so it may be cleared. loadTaskInfo receives it as is.
     */
    public static WeakReference<TaskInfo> taskRef;

    public static WeakReference getTaskRef() {
        return taskRef;
    }

    /**
     * 异步提交类型2的任务
     */
    public static void refreshConfig(Context context) {
        ThreadTask task = new ConfigTask(context, 2);
        TaskExecutor.getInstance().submit(task);
    }

    /**
     * 保存配置参数
     */
    public static synchronized void configure(int gray, boolean enable, int cacheLines,
                                              int maxSize) {
        rate = gray;
        enabled = enable;
        // A cacheLines value outside 10..100 falls back to 20. bufferLimit only grows: it is
        // raised to cacheLines / 5 when that is larger. For example, 100 gives 20, while 40 gives
        // 8 and keeps 10.
        if (cacheLines < 10 || cacheLines > 100)
            cacheLines = 20;
        cacheSize = cacheLines;
        if (cacheLines / 5 > bufferLimit)
            bufferLimit = cacheLines / 5;
        maxStorage = maxSize;
    }

    public static synchronized void fetch(Callback2 backup, Context appc) {
        TaskExecutor.getInstance().submit(
                new ConfigTask(appc, backup));
    }

    public static final class ConfigTask extends ThreadTask {

        public Context context;

        public int taskType;

        public Callback2 configUpdater;

        /**
         * configUpdater stays null here, so only type 2 should use this constructor. Type 1 reads
         * configUpdater.
         */
        public ConfigTask(Context c, int type) {
            this.context = c;
            this.taskType = type;
        }

        public ConfigTask(Context c, Callback2 configUpdater) {
            this(c, 1);
            this.configUpdater = configUpdater;
        }

        @Override
        public final void execute() {
            // Type 1 holds the class lock, so it never runs alongside configure(). The name is the
            // current time in milliseconds, giving each save its own name.
            if (taskType == 1) {
                try {
                    synchronized (MonitorConfig.class) {
                        String name = Long.toString(System
                                .currentTimeMillis());
                        TaskInfo info = ConfigLoader2
                                .loadTaskInfo(MonitorConfig.getTaskRef());
                        ConfigLoader2.applyConfig(context, info,
                                CrashUtils.tagF, rate,
                                2097152, "6");
                        // owner is created once and reused by later runs.
                        if (info.owner == null)
                            info.owner = new ByteTransformer2(
                                    new Encoder(
                                            new ByteTransform(
                                                    new Encoder())));
                        CacheUploader.saveEncrypted(name, configUpdater.getPayload(), info);
                    }
                } catch (Throwable e) {
                    // Errors are reported and swallowed, so the task never throws.
                    CrashReporter.reportThrowable(e, "ofm",
                            "aple");
                }
            } else if (taskType == 2) {
                try {
                    TaskInfo info = ConfigLoader2.loadTaskInfo(MonitorConfig.getTaskRef());
                    ConfigLoader2.applyConfig(context, info, CrashUtils.tagF, rate, 2097152, "6");
                    info.priority = 14400000;
                    // state is built once and then reused.
                    if (info.state == null) {
                        ByteTransformer2 transformer = new ByteTransformer2(
                                new Encoder(new ByteTransform()));
                        info.state = new LogBuffer(
                                new Reporter(
                                        context,
                                        new ByteTransformer(),
                                        transformer,
                                        new String(ConfigStore.loadSegment(0xa)),
                                        AppInfo.loadApiKey(context),
                                        DeviceInfo.getDeviceId(context),
                                        DeviceInfo.getSubscriberId(context),
                                        DeviceInfo.getNetworkType(context),
                                        DeviceInfo.getCountry(),
                                        Build.MANUFACTURER, Build.DEVICE,
                                        DeviceInfo.getLocale(context),
                                        AppInfo.getPackageName(context),
                                        Build.MODEL,
                                        AppInfo.getVersionName(context),
                                        AppInfo.getAppName(context),
                                        DeviceInfo.getOsVersion(context),
                                        DeviceInfo.getRadioVersion(context),
                                        String.valueOf(Build.VERSION.SDK_INT)));
                    }
                    // An empty key falls back to a fixed default.
                    if (TextUtils.isEmpty(info.key)) {
                        info.key = "fKey";
                    }
                    // Rebuilt on every run so it picks up the latest configure() values. Sizes are
                    // multiplied by 1024, e.g. cacheSize 20 gives 20480.
                    info.header = new CacheEntry(context, info.priority, info.key, new CarrierStore(context, enabled, getBufferLimit() * 1024, cacheSize * 1024, "offLocKey", maxStorage * 1024));
                    CacheUploader.upload(info);
                } catch (Throwable e) {
                    CrashReporter.reportThrowable(e, "ofm",
                            "uold");
                }
            }
        }

    }

    public static int getBufferLimit() {
        return bufferLimit;
    }

}

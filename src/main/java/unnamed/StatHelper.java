/*
 * Builds and sends quality statistics. It converts enums and raw codes to numeric SDK codes, fills
 * event and performance items with fixed category and type values, and builds the stats
 * configuration from online config switches and frequencies. buildClientReport turns client report
 * strings into ReportMessage objects, and dispatch sends them on. dispatch writes them locally
 * through FileLockGuard when the app runs as the package named in the message target. Otherwise it
 * hands them to the ReportSender installed with setUploader, and drops them if none has been set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatHelper {
    /**
     * Built once, on the first fromName call, and published through this volatile field so that
     * readers never see a half-filled map.
     */
    public static volatile Map<String, ActionType> lookupCache = null;
    public static ReportSender reportSender = null;

    /**
     * Each enum family gets its own range, ordinal plus 1001, 2001 or 3001; an ActionType with
     * ordinal 2 gives 2003, and null or any other enum gives -1.
     */
    public static int enumToCode(Enum value) {
        if (value != null) {
            return value instanceof ResultType ? value.ordinal() + 1001 : value instanceof ActionType ? value.ordinal() + 2001 : value instanceof ErrorType ? value.ordinal() + 3001 : -1;
        }
        return -1;
    }

    /**
     * Double-checked locking builds the map once, keyed by lowercased type names, so the lookup
     * ignores case. str must be non-null, and an unknown name yields ActionType.Invalid. If two
     * type names differ only by case, the later one wins.
     */
    public static ActionType fromName(String str) {
        if (lookupCache == null) {
            synchronized (ActionType.class) {
                if (lookupCache == null) {
                    Map<String, ActionType> map = new HashMap();
                    for (ActionType actionType : ActionType.values()) {
                        map.put(actionType.typeName.toLowerCase(), actionType);
                    }
                    lookupCache = map;
                }
            }
        }
        ActionType result = lookupCache.get(str.toLowerCase());
        return result == null ? ActionType.Invalid : result;
    }

    /**
     * For example, 5 becomes 1005; zero and negative values become -1.
     */
    public static int toSdkCode(int i) {
        return i > 0 ? i + 1000 : -1;
    }

    public static StatsConfig buildStatConfig(Context context) {
        // When online config lacks these keys, both switches default to off and both frequencies
        // to 86400.
        boolean perfUploadSwitch = OnlineConfig.getInstance(context).getBoolean(ConfigKey.PerfUploadSwitch.getKey(), false);
        boolean eventUploadSwitch = OnlineConfig.getInstance(context).getBoolean(ConfigKey.EventUploadNewSwitch.getKey(), false);
        int perfUploadFrequency = OnlineConfig.getInstance(context).getInt(ConfigKey.PerfUploadFrequency.getKey(), 86400);
        int eventUploadFrequency = OnlineConfig.getInstance(context).getInt(ConfigKey.EventUploadFrequency.getKey(), 86400);
        StatsConfig.Builder builder = StatsConfig.builder();
        builder.setEventUploadSwitch(eventUploadSwitch);
        builder.setEventUploadFrequency(eventUploadFrequency);
        builder.setPerfUploadSwitch(perfUploadSwitch);
        builder.setPerfUploadFrequency(perfUploadFrequency);
        return builder.build(context);
    }

    public static PerfItem buildDefaultPerf() {
        PerfItem perfItem = new PerfItem();
        perfItem.category = 1000;
        perfItem.type = 1000;
        perfItem.code = "P100000";
        return perfItem;
    }

    public static ReportMessage buildClientReport(Context context, String str) {
        // Empty content yields null, which uploadAll still passes to ReportUtils.shouldSkip.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ReportMessage reportMessage = new ReportMessage();
        reportMessage.setCategory("category_client_report_data");
        reportMessage.setChannel("push_sdk_channel");
        reportMessage.setVersion(1L);
        reportMessage.setContent(str);
        reportMessage.setRequired(true);
        reportMessage.setTimestamp(System.currentTimeMillis());
        reportMessage.setPackageName(context.getPackageName());
        reportMessage.setTargetPackageName("com.xiaomi.xmsf");
        reportMessage.setId(ReportUtils.generateId());
        reportMessage.setAction("quality_support");
        return reportMessage;
    }

    public static void setUploader(ReportSender reportSender2) {
        reportSender = reportSender2;
    }

    public static void uploadStats(Context context) {
        StatsConfig buildStatConfig = buildStatConfig(context);
        StatsManager.refreshConfig(context, buildStatConfig);
    }

    public static EventItem newEvent(String str) {
        EventItem eventItem = new EventItem();
        eventItem.category = 1000;
        eventItem.type = 1001;
        eventItem.code = str;
        return eventItem;
    }

    /**
     * Maps 1000, 2000, 3000 and 6000 to their event codes; any other value gives an empty string.
     */
    public static String eventCodeName(int i) {
        if (i == 1000) {
            return "E100000";
        }
        if (i == 3000) {
            return "E100002";
        }
        if (i == 2000) {
            return "E100001";
        }
        return i == 6000 ? "E100003" : "";
    }

    public static PerfItem buildPerf(Context context, int i, long j, long j2) {
        PerfItem buildDefaultPerf = buildDefaultPerf();
        buildDefaultPerf.resultCode = i;
        buildDefaultPerf.value = j;
        buildDefaultPerf.time = j2;
        return buildDefaultPerf;
    }

    public static EventItem buildEvent(Context context, String str, String str2, int i, long j, String str3) {
        EventItem newEvent = newEvent(str);
        newEvent.content = str2;
        newEvent.status = i;
        newEvent.time = j;
        newEvent.extra = str3;
        return newEvent;
    }

    public static void uploadReport(Context context, StatsConfig config) {
        StatsManager.init(context, config, new StatsUploader(context), new ListPermissionRequester(context));
    }

    public static boolean isXmsf(Context context) {
        return context != null && !TextUtils.isEmpty(context.getPackageName()) && "com.xiaomi.xmsf".equals(context.getPackageName());
    }

    public interface ReportSender {
        void send(Context context, ReportMessage reportMessage);
    }

    public static void uploadAll(Context context, List<String> list) {
        if (list != null) {
            // One failing report throws out of the loop, so the remaining strings are not sent;
            // only the exception message is logged.
            try {
                for (String str : list) {
                    ReportMessage buildClientReport = buildClientReport(context, str);
                    if (!ReportUtils.shouldSkip(buildClientReport, false)) {
                        dispatch(context, buildClientReport);
                    }
                }
            } catch (Throwable th) {
                Logger4.logError(th.getMessage());
            }
        }
    }

    public static void dispatch(Context context, ReportMessage reportMessage) {
        // Inside that fixed package the report is written through FileLockGuard with the
        // application context; elsewhere it goes to the registered sender, or nowhere if none has
        // been set.
        if (isXmsf(context.getApplicationContext())) {
            FileLockGuard.writeReport(context.getApplicationContext(), reportMessage);
            return;
        }
        ReportSender reportSender2 = reportSender;
        if (reportSender2 != null) {
            reportSender2.send(context, reportMessage);
        }
    }
}

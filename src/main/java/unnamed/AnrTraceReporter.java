/*
 * Collects crash, message and ANR text, matches it to a registered app entry, and queues it as an
 * encoded report for upload. reportThrowable and reportMessage find or check an AppEntry and pass
 * text to sendReport, which builds the report, picks an upload tag from the log type and saves it
 * encrypted through CacheUploader. reportAnr reads the system ANR trace file through readAnrTrace,
 * which keeps lines of the main thread's stack in a static ring buffer and sets currentApp when a
 * line matches an entry; buildTraceLog then joins whatever that read left in the buffer.
 * scheduleUpload runs on TaskExecutor and pushes cached data for uploadPendingTrace and the hKey
 * and gKey timers.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnrTraceReporter {

    /**
     * True only for a non-null entry whose isReportable() holds; reportThrowable and reportMessage
     * stop silently otherwise.
     */
    public static boolean isValid(AppEntry appEntry) {
        if (appEntry != null && appEntry.isReportable()) {
            return true;
        }
        return false;
    }

    /**
     * Registered listeners are tried first via CrashUtils.isUncaughtStack; only if none matches
     * are fixed package-prefix substrings checked, each building its own entry from ByteUtils. A
     * null or empty message, or no match at all, returns null.
     */
    public static AppEntry findAppInfo(String message) {
        List<AppEntry> appEntries = CrashUtils.getListeners();
        // A null listener list is treated as empty so the prefix fallbacks still run.
        if (appEntries == null) {
            appEntries = new ArrayList<>();
        }

        if (message != null && !"".equals(message)) {
            Iterator<AppEntry> iterator = appEntries.iterator();
            while (iterator.hasNext()) {
                AppEntry appEntry = iterator.next();
                if (CrashUtils.isUncaughtStack(appEntry.getIdentifiers(), message)) {
                    return appEntry;
                }
            }

            if (message.contains("com.amap.api.col")) {
                try {
                    return ByteUtils.createMapEntry();
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }

            if (message.contains("com.amap.co") || message.contains("com.amap.opensdk.co") || message.contains("com.amap.location")) {
                try {
                    AppEntry appEntry = ByteUtils.createLocationEntry();
                    appEntry.setEnabled(true);
                    return appEntry;
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * traces is a ten-slot ring buffer and traceIndex is its next write slot. This state,
     * traceCount, foundMainThread and currentApp are static and reset at the start of each read.
     */
    public static int traceIndex = 0;

    /**
     * Counts lines stored after the matching app frame; readAnrTrace stops once this reaches 5 and
     * one more line arrives.
     */
    public static int traceCount = 0;

    public static String[] traces = new String[10];

    /**
     * Set when a main-thread line matches a listener's identifiers, not merely when the main
     * thread is reached; readAnrTrace returns a log only if this ends true.
     */
    public static boolean foundMainThread = false;

    /**
     * uploadPendingTrace reads this and then clears it, so only the first call hands a true flag
     * to the upload unless it is set again.
     */
    public static boolean enabled = true;

    /**
     * Weakly holds the hKey cache entry so startHKeyTimer reuses it while alive and rebuilds it
     * after collection; cacheRef2 does the same for gKey.
     */
    public static WeakReference<ChainedNode> cacheRef1;

    public static WeakReference<ChainedNode> cacheRef2;

    /**
     * Handed to ConfigLoader2.obtainTaskInfo by both sendReport and scheduleUpload to get the
     * request they configure.
     */
    public static WeakReference<TaskInfo> lastRequest;
    public static AppEntry currentApp;

    public static WeakReference getLastRequest() {
        return lastRequest;
    }

    /**
     * The trace is read only when listeners exist, and a type 2 report is sent only if a non-empty
     * log came back and readAnrTrace set currentApp.
     */
    public static void reportAnr(Context context) {
        String anrLog = null;
        List<AppEntry> appEntries = CrashUtils.getListeners();
        if (appEntries != null && appEntries.size() != 0) {
            anrLog = readAnrTrace(appEntries);
        }

        if (anrLog != null && !"".equals(anrLog) && currentApp != null) {
            sendReport(context, currentApp, 2, "ANR", anrLog);
        }
    }

    /**
     * A null or empty built report, or a log type outside 0 to 2, ends the call with nothing
     * saved. The MD5 of detailLog is passed to CacheUploader.saveEncrypted along with the encoded
     * report.
     */
    public static void sendReport(Context context, AppEntry appEntry, int logType, String shortLog, String detailLog) {
        String uuid = ConfigLoader2.newReportId();
        String md5 = ConfigLoader2.getAppDigest(context, appEntry);
        AppInfo.getApiKey(context);
        String reportLog = ConfigLoader2.buildReport(md5, uuid, logType, shortLog, detailLog);
        if (reportLog != null && !"".equals(reportLog)) {
            String hash = Md5Utils.md5HexLogged(detailLog);
            String tag;
            // Type 0 maps to tagC, 1 to tagB and 2 to tagD; reportMessage always uses 1 and
            // reportAnr uses 2.
            switch (logType) {
                case 0:
                    tag = CrashUtils.tagC;
                    break;
                case 1:
                    tag = CrashUtils.tagB;
                    break;
                case 2:
                    tag = CrashUtils.tagD;
                    break;
                default:
                    return;
            }
            TaskInfo req = ConfigLoader2.obtainTaskInfo(lastRequest);
            ConfigLoader2.configureTaskInfo(context, req, tag, 1000, 4096000, "1");
            // The interceptor chain is attached only once; a request that already has an owner
            // keeps it.
            if (req.owner == null) {
                req.owner = new ReportInterceptor(new ByteTransformer2(new Encoder(new ByteTransform())));
            }

            try {
                // Newlines become <br/> before encoding; any failure in encoding or saving is
                // swallowed, so the report is dropped without notice.
                String formatStrSpace = reportLog.replaceAll("\n", "<br/>");
                byte[] compressed = ByteUtils.encodeString(formatStrSpace);
                CacheUploader.saveEncrypted(hash, compressed, req);
            } catch (Throwable e) {
            }

        }
    }

    /**
     * Matching uses the raw stack trace, while the stored text has its newlines turned into <br/>.
     */
    public static void reportThrowable(Context context, Throwable throwable, int logType, String className, String method) {
        String stackTrace = ByteUtils.getStackTrace(throwable);
        AppEntry appEntry = findAppInfo(stackTrace);
        if (!isValid(appEntry)) {
            return;
        }

        String detailLog = stackTrace.replaceAll("\n", "<br/>");
        String shortLog = throwable.toString();
        if (shortLog == null || "".equals(shortLog)) {
            return;
        }

        // For className "A" and method "b" the prefix is "class:A method:b$<br/>" followed by the
        // trace; a null part simply omits its label.
        StringBuilder frameBuilder = new StringBuilder();
        if (className != null) {
            frameBuilder.append("class:");
            frameBuilder.append(className);
        }

        if (method != null) {
            frameBuilder.append(" method:");
            frameBuilder.append(method);
            frameBuilder.append("$<br/>");
        }

        frameBuilder.append(detailLog);

        String fullLog = frameBuilder.toString();
        sendReport(context, appEntry, logType, shortLog, fullLog);
    }

    public static void reportMessage(AppEntry appEntry, Context context, String logType, String content) {
        if (!isValid(appEntry)) {
            return;
        }

        if (logType != null && !"".equals(logType)) {
            sendReport(context, appEntry, 1, logType, content);
        }
    }

    /**
     * Trace state is reset first so buildTraceLog only sees lines from this read. Reading ends at
     * end of file, at the first blank line inside the main thread block, or once enough lines
     * after the app frame are kept.
     */
    public static String readAnrTrace(List<AppEntry> appEntries) {
        boolean startInfo = false;
        FileInputStream stream = null;
        TraceReader reader = null;
        traceIndex = 0;
        traceCount = 0;
        traces = new String[10];
        foundMainThread = false;
        currentApp = null;

        try {
            File file = new File("/data/anr/traces.txt");
            if (!file.exists()) {
                return null;
            }

            stream = new FileInputStream(file);
            int available = stream.available();
            // Large files are read only from their last 1,024,000 bytes; for example 1,500,000
            // available bytes skips 476,000.
            if (available > 1000 * 1024) {
                stream.skip(available - 1000 * 1024);
            }

            reader = new TraceReader(stream, CharsetConfig.DEFAULT_CHARSET);

            while (true) {
                String line = reader.readLine().trim();
                // A line containing "pid" starts a process block; lines are then skipped until the
                // quoted main thread header, which becomes the first stored line.
                if (line.contains("pid")) {
                    while (!line.startsWith("\"main\"")) {
                        line = reader.readLine();
                    }

                    startInfo = true;
                }

                // Blank lines before the main thread block are ignored; the first one inside it
                // ends the read.
                if (line.equals("")) {
                    if (startInfo) {
                        break;
                    }
                } else if (startInfo) {
                    try {
                        // Wrapping after slot 9 keeps only the last ten lines, overwriting the
                        // oldest.
                        if (traceIndex > 9) {
                            traceIndex = 0;
                        }

                        traces[traceIndex] = line;
                        ++traceIndex;
                    } catch (Throwable e) {
                        CrashReporter.reportThrowable(e, "alg", "aDa");
                    }

                    // The check comes before the increment: the matching frame is stored, five
                    // later lines raise traceCount to 5, and the sixth is stored before the loop
                    // breaks.
                    if (traceCount == 5) {
                        break;
                    }

                    if (!foundMainThread) {
                        Iterator<AppEntry> iterator = appEntries.iterator();

                        while (iterator.hasNext()) {
                            AppEntry appEntry = iterator.next();
                            // Each line is tested against every listener until one matches; the
                            // first match fixes currentApp and later lines only add to traceCount.
                            foundMainThread = CrashUtils.isAppFrame(appEntry.getIdentifiers(), line);
                            if (foundMainThread) {
                                currentApp = appEntry;
                                break;
                            }
                        }
                    } else {
                        ++traceCount;
                    }
                }
            }
        } catch (EOFException e) {
        } catch (FileNotFoundException e) {
        } catch (Throwable e) {
            CrashReporter.reportThrowable(e, "alg", "getA");
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable e) {
                CrashReporter.reportThrowable(e, "alg", "getA");
            }

            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Throwable e) {
                CrashReporter.reportThrowable(e, "alg", "getA");
            }
        }

        // Without a matching app frame nothing is returned, even if lines were stored.
        if (foundMainThread) {
            return buildTraceLog();
        }

        return null;
    }

    public static String buildTraceLog() {
        StringBuilder builder = new StringBuilder();

        try {
            // Ring buffer: oldest lines run from the write position to the end, then wrap to the start.
            int i;
            // For example, traceIndex 3 after a wrap appends slots 3 to 9 and then 0 to 2; lines
            // are joined with no separator.
            for (i = traceIndex; i < 10 && i <= 9; ++i) {
                builder.append(traces[i]);
            }

            for (i = 0; i < traceIndex; ++i) {
                builder.append(traces[i]);
            }
        } catch (Throwable e) {
            CrashReporter.reportThrowable(e, "alg", "gLI");
        }

        return builder.toString();
    }

    public static void uploadPendingTrace(Context context) {
        BooleanFlag cache = new BooleanFlag(enabled);
        enabled = false;
        scheduleUpload(context, cache, CrashUtils.tagC);
    }

    /**
     * The class lock keeps tasks from configuring and uploading a request at the same time;
     * failures are reported under "lg" and "pul" instead of being thrown.
     */
    public static void scheduleUpload(final Context context, final ChainedNode cache, final String tag) {
        TaskExecutor.getInstance().submit(new ThreadTask() {
            @Override
            public final void runTask() {
                try {
                    synchronized (AnrTraceReporter.class) {
                        TaskInfo req = ConfigLoader2.obtainTaskInfo(getLastRequest());
                        ConfigLoader2.configureTaskInfo(context, req, tag, 1000, 4096000, "1");
                        req.header = cache;
                        // Reporter state, built from app and device details and a fixed string, is
                        // created only when the request has none yet.
                        if (req.state == null) {
                            req.state = new LogBuffer(new Reporter(context, new ByteTransformer(), new ByteTransformer2(new Encoder(new ByteTransform())), "QImtleSI4CoMmNzicsHugeMBuuv1dXjAthiDsy4maVuvvXJb7ZxffSAQlVOHyHTr1RiamINSjFAEqr4ojPrJlyeAkTi2qBYYnZdnnFFGfBCTqtXXuUS0iZprcTPCbBISnqIJ4KMRrlF0nNudoSUDnJFDciHH0NDWfjO5bEjtiUGWr", AppInfo.loadApiKey(context), DeviceInfo.getPrimaryId(context), DeviceInfo.getSecondaryId(context), AppInfo.getPackageName(context), Build.MODEL, AppInfo.getAppName(context), AppInfo.getVersionName(context), Build.VERSION.RELEASE));
                        }

                        req.priority = 3600000;
                        CacheUploader.upload(req);
                    }
                } catch (Throwable e) {
                    CrashReporter.reportThrowable(e, "lg", "pul");
                }

            }
        });
    }

    /**
     * Reuses the live hKey entry or builds a new one, then queues an upload tagged tagD;
     * startGKeyTimer does the same for gKey with tagB.
     */
    public static void startHKeyTimer(Context context) {
        ChainedNode entry = cacheRef1 == null ? null : cacheRef1.get();
        if (entry == null) {
            entry = new CacheEntry(context, 3600000, "hKey", new CacheKeyProvider(context));
            cacheRef1 = new WeakReference(entry);
        }

        scheduleUpload(context, entry, CrashUtils.tagD);
    }

    public static void startGKeyTimer(Context context) {
        ChainedNode entry = cacheRef2 == null ? null : cacheRef2.get();
        if (entry == null) {
            entry = new CacheEntry(context, 3600000, "gKey", new CacheKeyProvider(context));
            cacheRef2 = new WeakReference(entry);
        }

        scheduleUpload(context, entry, CrashUtils.tagB);
    }
}

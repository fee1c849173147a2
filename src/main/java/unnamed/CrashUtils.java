/*
 * Supports crash reporting. It decides whether a stack trace belongs to the app by scanning its
 * "at " frames for the given package prefixes. It reads, writes and removes string entries in one
 * private SharedPreferences file and builds paths under the app's files directory. scheduleUpload
 * skips calls made within 60 seconds of the last accepted one, using the static lastCheckTime
 * shared by every caller. The listener list is guarded by locking on the main Looper object.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.RejectedExecutionException;

public final class CrashUtils {
    public static final String cacheDirPrefix = "/a/";
    public static final String tagB = "b";
    public static final String tagC = "c";
    public static final String tagD = "d";
    public static final String tagF = "f";
    public static final String tagE = "e";
    public static final String tagK = "k";

    public static Vector<AppEntry> listeners = new Vector<>();

    public static long lastCheckTime;

    /**
     * Scans the newline-split trace in two passes. If any frame mentions uncaughtException the
     * result is false, even when app frames are present; otherwise the result is true as soon as
     * one frame passes isAppFrame. For example, package {"com.x"} with frame "at
     * com.x.A.run(A.java:5)" gives true. Null arguments, or any exception while scanning, give
     * false.
     */
    public static boolean isUncaughtStack(String[] appPackage, String stackTrace) {
        if (appPackage == null || stackTrace == null) return false;
        try {
            String[] stackFrames = stackTrace.split("\n");
            // Stacks that pass through an uncaughtException handler are not attributed to the app
            for (String frame : stackFrames) {
                String str = frame.trim();
                if (!TextUtils.isEmpty(str)
                        && str.startsWith("at ") && str.contains("uncaughtException")) {
                    return false;
                }
            }

            for (String line : stackFrames) {
                if (isAppFrame(appPackage, line.trim())) return true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * A line matches a package only when it starts with "at ", contains the package followed by a
     * dot, and ends with ")". So "at com.xy.A.run(A.java:5)" does not match "com.x". An empty
     * package array gives false.
     */
    public static boolean isAppFrame(String[] appPackage, String line) {
        if (appPackage == null || line == null) return false;
        try {
            for (String pkg : appPackage) {
                line = line.trim();
                if (line.startsWith("at ")
                        && line.contains(pkg + ".")
                        && line.endsWith(")")
                        && !line.contains("uncaughtException")) {
                    return true;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * All preference helpers use the same private file name, so keys written by putStringPref are
     * read by getStringPref and cleared here. apply() writes asynchronously.
     */
    public static void removePref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * For example, files dir /data/x/files and name t give /data/x/files/a/t. This does not create
     * the directory.
     */
    public static String getFilePath(Context context, String fileName) {
        return context.getFilesDir().getAbsolutePath() + cacheDirPrefix + fileName;
    }

    @TargetApi(9)
    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static String getStringPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE);
        // A missing key reads as an empty string, not null.
        return prefs.getString(key, "");
    }

    public static void scheduleUpload(final Context context) {
        try {
            long currentTime = System.currentTimeMillis();
            // lastCheckTime starts at 0, so a first call passes the check. A call 30000 ms after
            // the last accepted one returns here without submitting anything.
            long over = currentTime - lastCheckTime;
            if (over < 60000) return;

            // The timestamp is stored before submission, so a submit that throws still blocks
            // retries for the next minute.
            lastCheckTime = currentTime;
            TaskExecutor.getInstance().submit(new ThreadTask() {
                @Override
                public void execute() {
                    try {
                        // These five steps run in order on the executor thread, and a throw in one
                        // skips the rest. A RejectedExecutionException is dropped; any other
                        // throwable is reported.
                        AnrTraceReporter.uploadPendingTrace(context);
                        AnrTraceReporter.startGKeyTimer(context);
                        AnrTraceReporter.startHKeyTimer(context);
                        StatsManager.scheduleStaticUpdate(context);
                        MonitorConfig.refresh(context);
                    } catch (RejectedExecutionException ree) {
                        // ignored
                    } catch (Throwable t) {
                        CrashReporter.reportThrowable(t, "Lg", "proL");
                    }
                }
            });
        } catch (Throwable t) {
            CrashReporter.reportThrowable(t, "Lg", "proL");
        }
    }

    public static List<AppEntry> getListeners() {
        try {
            // This returns the shared Vector itself, not a copy. The lock covers only the return,
            // not any iteration the caller does afterwards.
            synchronized (Looper.getMainLooper()) {
                return listeners;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return listeners;
    }

    public static void addListener(AppEntry appEntry) {
        try {
            // The null check, contains and add sit under one lock, so two concurrent addListener
            // calls cannot both add an equal entry. Duplicates are judged by equals.
            synchronized (Looper.getMainLooper()) {
                if (appEntry == null) return;
                if (listeners.contains(appEntry)) return;

                listeners.add(appEntry);
            }
        } catch (Throwable t) {
            // ignored
        }
    }
}

/*
 * Installs a process-wide uncaught-exception handler that records each crash and then hands it to
 * whatever default handler was in place before. It also exposes static entry points that forward
 * caught throwables, network errors and custom messages to AnrTraceReporter through one shared
 * instance. getInstance must run first: until it does, and again after destroy, instance is null
 * and every static report method silently does nothing. Each AppEntry with a new hash queues a
 * task that registers it with CrashUtils. When that call also created the instance and the
 * constructor installed it, the task requests an ANR report as well.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashReporter extends ErrorReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Hash codes of every AppEntry passed to getInstance. destroy never clears it, so hashes seen
     * before survive into the next instance.
     */
    public static Set<Integer> pendingIds = Collections.synchronizedSet(new HashSet<Integer>());
    public static ExecutorService executor;
    public Context context;
    /**
     * When set and still holding a Context, flush uses it in preference to the instance's own
     * context.
     */
    public static WeakReference<Context> contextRef;

    /**
     * Remembers the previous default handler so uncaughtException and destroy can hand control
     * back to it. With no previous handler this instance installs itself and is enabled. Otherwise
     * it stays out, with enabled false, only when the old handler's string form lacks the first
     * prefix tested below and contains either of the other two substrings.
     */
    public CrashReporter(Context context) {
        this.context = context;
        try {
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            defaultHandler = handler;
            if (handler == null) {
                Thread.setDefaultUncaughtExceptionHandler(this);
                enabled = true;
                return;
            }
            String handlerName = handler.toString();
            if (!handlerName.startsWith("com.amap.apis.utils.core.dynamiccore") && (handlerName.indexOf("com.amap.api") != -1 || handlerName.indexOf("com.loc") != -1)) {
                enabled = false;
            } else {
                Thread.setDefaultUncaughtExceptionHandler(this);
                enabled = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // A null throwable is neither recorded nor passed on.
        if (th == null) {
            return;
        }
        // Code 0 marks uncaught throwables; the static reportThrowable passes 1 for caught ones.
        recordError(th, 0, null, null);
        // Without a previous handler the throwable is only recorded.
        if (defaultHandler != null) {
            try {
                // The previous handler is restored before delegating, so later crashes go straight
                // to it rather than through this instance again.
                Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
            } catch (Throwable ignored) {
            }
            defaultHandler.uncaughtException(thread, th);
        }
    }

    @Override
    public final void recordError(Throwable th, int i, String className, String methodName) {
        AnrTraceReporter.reportThrowable(context, th, i, className, methodName);
    }

    @Override
    public final void sendReport(AppEntry sdkinfo, String extraInfo, String custom) {
        // The argument order changes here: custom is passed before extraInfo.
        AnrTraceReporter.reportMessage(sdkinfo, context, custom, extraInfo);
    }

    @Override
    public final void flushLogs() {
        CrashUtils.scheduleUpload(context);
    }

    @Override
    public final void scheduleUpload(final AppEntry sdkinfo, final boolean anr) {
        // Registration runs on a TaskExecutor thread, not the caller's. If the executor rejects
        // the task, the AppEntry is silently left unregistered.
        try {
            TaskExecutor.getInstance().post(new ThreadTask() {
                @Override
                public final void execute() {
                    try {
                        // Holding the main Looper's monitor serialises listener registration with
                        // any other code that locks the same object.
                        synchronized (Looper.getMainLooper()) {
                            CrashUtils.addListener(sdkinfo);
                        }
                        if (anr) {
                            AnrTraceReporter.reportAnr(context);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
        } catch (RejectedExecutionException ignored) {
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static synchronized CrashReporter getInstance(Context context, AppEntry sdkInfo) throws SdkException {
        CrashReporter ha;
        synchronized (CrashReporter.class) {
            if (sdkInfo == null) {
                throw new SdkException("sdk info is null");
            } else if (sdkInfo.getName() == null || "".equals(sdkInfo.getName())) {
                throw new SdkException("sdk name is invalid");
            } else {
                try {
                    // An AppEntry whose hash was already seen returns the current instance without
                    // scheduling again, unless destroy has left that instance null.
                    if (!pendingIds.add(sdkInfo.hashCode()) && instance != null) {
                        return (CrashReporter) instance;
                    }
                    // Example: a first AppEntry A creates the instance and, if the constructor
                    // installed it, schedules with anr true. A later B with a new hash finds the
                    // instance, clears enabled and schedules with anr false. Passing A again
                    // returns at once.
                    if (instance == null) {
                        instance = new CrashReporter(context);
                    } else {
                        // Clearing enabled means AppEntries after the one that created the
                        // instance never trigger an ANR report.
                        instance.enabled = false;
                    }
                    instance.scheduleUpload(sdkInfo, instance.enabled);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                ha = (CrashReporter) instance;
            }
        }
        return ha;
    }

    public static synchronized void destroy() {
        synchronized (CrashReporter.class) {
            try {
                if (executor != null) {
                    executor.shutdown();
                }
                CharsetConfig.release();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            try {
                // The previous handler is reinstalled only while this instance is still the
                // default; a handler installed since is left in place.
                if (!(instance == null || Thread.getDefaultUncaughtExceptionHandler() != instance || instance.defaultHandler == null)) {
                    Thread.setDefaultUncaughtExceptionHandler(instance.defaultHandler);
                }
                // With instance null, every static report method becomes a no-op until getInstance
                // runs again.
                instance = null;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public static void reportException(AppEntry info, String funcName, SdkException e) {
        if (e != null) {
            // A null exception is dropped; otherwise its type, gsid, csid and code become fields
            // of the network-error report.
            reportNetworkError(info, funcName, e.getType(), e.getGsid(), e.getCsid(), e.getCode());
        }
    }

    public static void reportNetworkError(AppEntry sdkinfo, String funcName, String type, String gsid, String csid, String code) {
        try {
            if (instance != null) {
                // Example: funcName "login", type "http", gsid "g1", csid "" and code "500" give
                // "path:login,type:http,gsid:g1,csid:,code:500", sent with custom set to
                // "networkError".
                instance.sendReport(sdkinfo, "path:" + funcName + ",type:" + type + ",gsid:" + gsid + ",csid:" + csid + ",code:" + code, "networkError");
            }
        } catch (Throwable th) {
        }
    }

    public static void reportError(AppEntry sdkinfo, String name, String type, String gsid, String errorCode) {
        // csid is always empty on this path.
        reportNetworkError(sdkinfo, name, type, gsid, "", errorCode);
    }

    public static void flush() {
        // Both branches end in CrashUtils.scheduleUpload and differ only in which Context they
        // use. Nothing happens when neither contextRef nor instance is available.
        if (contextRef == null || contextRef.get() == null) {
            if (instance != null) {
                instance.flushLogs();
            }
            return;
        }
        CrashUtils.scheduleUpload(contextRef.get());
    }

    public static void reportThrowable(Throwable tr, String classname, String methodname) {
        try {
            if (instance != null) {
                instance.recordError(tr, 1, classname, methodname);
            }
        } catch (Throwable th) {
        }
    }

    public static void reportCustom(AppEntry sdkinfo, String extraInfo, String custom) {
        try {
            if (instance != null) {
                instance.sendReport(sdkinfo, extraInfo, custom);
            }
        } catch (Throwable th) {
        }
    }

    static {
        // Threads from this factory are named with a counter starting at 1, and any throwable
        // escaping run is swallowed.
        new ThreadFactory() {
            private final AtomicInteger mThreadId = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable r) {
                return new Thread(r, "pama#" + this.mThreadId.getAndIncrement()) {
                    @Override
                    public final void run() {
                        try {
                            super.run();
                        } catch (Throwable th) {
                        }
                    }
                };
            }
        };
    }

    public static Context getContext(CrashReporter crashReporter) {
        return crashReporter.context;
    }
}

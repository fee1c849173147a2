/*
 * Routes notification work either through the public NotificationManager or, when isEnabled()
 * holds, through the framework notification service obtained by reflection, so that notifications
 * and channels can be posted, created, listed and cancelled for the package each instance holds.
 * init() must run first: it captures the application context once, probes framework support and
 * stores the service object in static fields shared by every instance. Channel ids are namespaced
 * by package using one of two patterns chosen by isEnabled(), and listing methods filter channels
 * by that prefix. Methods that reach the manager or service catch their failures, mostly logging
 * them, so callers see null or no effect instead of an exception.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class NotificationHelper {

    /**
     * Set once by init() from the first context passed in; getNotificationManager() reads it, so
     * manager calls made before init() would throw on a null context.
     */
    public static Context appContext;
    /**
     * Framework notification service, fetched only when the support probe succeeds; it stays null
     * otherwise.
     */
    public static Object service;
    /**
     * Result of the support probe in init(); a null probe result is stored as false.
     */
    public static boolean supported;
    /**
     * Keyed by the hash code of the package name, so getInstance can reuse a helper instead of
     * building one per call.
     */
    public static WeakHashMap<Integer, NotificationHelper> instances = new WeakHashMap<>();

    /**
     * Filled lazily by getDefaultChannelId().
     */
    public String defaultChannelId;
    public String packageName;

    public NotificationHelper(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The uid lookup needs API 24, so older releases and any lookup exception both yield -1, which
     * callers treat as a reason to skip the service call.
     */
    public static int getPackageUid2(String packageName) {
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                return appContext.getPackageManager().getPackageUid(packageName, 0);
            } catch (Exception e) {
            }
        }
        return -1;
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) appContext.getSystemService("notification");
    }

    /**
     * Calls getList() reflectively on a list wrapper returned by the service; a null argument or
     * any reflective failure gives null, and the unchecked cast means a wrong element type
     * surfaces only when the caller reads the list.
     */
    public static <T> T unwrapList(Object list) {
        if (list != null) {
            try {
                return (T) list.getClass().getMethod("getList").invoke(list);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static NotificationHelper getInstance(Context context, String packageName) {
        // Runs on every call but only acts the first time, when appContext is still null.
        init(context);
        int i = packageName.hashCode();
        NotificationHelper helper = instances.get(Integer.valueOf(i));
        if (helper == null) {
            helper = new NotificationHelper(packageName);
            instances.put(Integer.valueOf(i), helper);
        }
        return helper;
    }

    /**
     * The service's channel-creation call takes a ParceledListSlice, not a plain List, so the list
     * is wrapped through that class's List constructor by reflection; any reflective failure is
     * thrown to the caller.
     */
    public static Object toParceledList(List<?> list)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class sliceClass = Class.forName("android.content.pm.ParceledListSlice");
        return sliceClass.getConstructor(new Class[]{List.class}).newInstance(new Object[]{list});
    }

    /**
     * Example: package "com.a" and id "mipush|com.a|news" give prefix "mipush|com.a|", which is
     * swapped for the underscore form to yield "mipush_com.a_news"; ids without the prefix, null
     * or empty ids come back unchanged.
     */
    public static String removeChannelPrefix(String channelId, String packageName) {
        if (!TextUtils.isEmpty(channelId)) {
            String str = format("mipush|%s|%s", packageName, "");
            if (channelId.startsWith(str)) {
                channelId = format("mipush_%s_%s", packageName, channelId.replace(str, ""));
            }
        }
        return channelId;
    }

    /**
     * An empty or null pattern returns "" instead of reaching String.format.
     */
    public static String format(String pattern, String first, String second) {
        if (TextUtils.isEmpty(pattern)) {
            return "";
        }
        return String.format(pattern, first, second);
    }

    public static void log(String message) {
        Logger2.info("NMHelper:" + message);
    }

    public static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            NotificationManager manager = getNotificationManager();
            // Probes whether the framework offers the package-aware notification calls
            Boolean support = (Boolean) ReflectionHelper.invokeMethod(manager, "isSystemConditionProviderEnabled", "xmsf_fake_condition_provider_path");
            log("fwk is support.init:" + support);
            // A null probe result counts as unsupported, and then service is never fetched.
            supported = support != null ? support : false;
            if (supported) {
                service = ReflectionHelper.invokeMethod(manager, "getService");
            }
        }
    }

    /**
     * All three conditions are read on every call, so a change in the config switch (which
     * defaults to true when unset) takes effect on the next operation.
     */
    public static boolean isEnabled() {
        if (!MiuiUtils.isMiui()) {
            return false;
        }
        if (!OcConfigCache.getInstance(appContext).getOcBoolean(PushConfigKey.NotificationBelongToAppSwitch.getValue(), true)) {
            return false;
        }
        return supported;
    }

    public static boolean isEnabledFor(Context context) {
        init(context);
        return isEnabled();
    }

    /**
     * Empty ids fall back to the cached default; inside the xmsf process an explicit id gets the
     * package prefix, elsewhere it passes through unchanged.
     */
    public String getChannelId(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return getDefaultChannelId();
        }
        if (MiuiUtils.isInXmsfProcess(getContext())) {
            return addPrefix(channelId);
        }
        return channelId;
    }

    @TargetApi(26)
    public NotificationChannel getNotificationChannel2(String channelId) {
        NotificationChannel notificationChannel = null;
        try {
            // On the service path there is no single-channel lookup here, so the package's whole
            // channel list is scanned.
            if (isEnabled()) {
                List<NotificationChannel> channels = getNotificationChannels2();
                if (channels != null) {
                    Iterator<NotificationChannel> iter = channels.iterator();
                    while (iter.hasNext()) {
                        NotificationChannel ch = iter.next();
                        // Matching is exact, so callers must pass the already-prefixed id; a null
                        // id throws inside the try and ends as a logged null.
                        if (channelId.equals(ch.getId())) {
                            notificationChannel = ch;
                            break;
                        }
                    }
                }
            } else {
                notificationChannel = getNotificationManager().getNotificationChannel(channelId);
            }
        } catch (Exception e) {
            log("getNotificationChannel error" + e);
        }
        return notificationChannel;
    }

    public Context getContext() {
        return appContext;
    }

    public String getPackageName2() {
        return packageName;
    }

    @TargetApi(26)
    public List<NotificationChannel> getNotificationChannels2() {
        String packageName2 = getPackageName2();
        List<NotificationChannel> channels = null;
        try {
            String format;
            if (isEnabled()) {
                int packageUid2 = getPackageUid2(packageName2);
                // With no uid, channels stays null and format stays null, so the filter below is
                // skipped.
                if (packageUid2 != -1) {
                    channels = unwrapList(ReflectionHelper.invokeMethod(service, "getNotificationChannelsForPackage", packageName2, Integer.valueOf(packageUid2), false));
                    format = "mipush|%s|%s";
                } else {
                    format = null;
                }
            } else {
                channels = getNotificationManager().getNotificationChannels();
                format = "mipush_%s_%s";
            }
            // Keeps only this package's channels, for example ids starting with "mipush|com.a|" on
            // the service path or "mipush_com.a_" on the public path.
            if (MiuiUtils.isMiui() && channels != null) {
                List<NotificationChannel> filtered = new ArrayList<>();
                String prefix = format(format, packageName2, "");
                for (NotificationChannel obj : channels) {
                    if (obj.getId().startsWith(prefix)) {
                        filtered.add(obj);
                    }
                }
                channels = filtered;
            }
        } catch (Exception e) {
            log("getNotificationChannels error " + e);
        }
        return channels;
    }

    public void notify(int id, Notification notification) {
        String str = getPackageName2();
        NotificationManager manager = getNotificationManager();
        try {
            int i = Build.VERSION.SDK_INT;
            if (isEnabled()) {
                if (i >= 19) {
                    // The target package travels in the extras so that getActiveNotificationList
                    // can later filter by it on the public path.
                    notification.extras.putString("xmsf_target_package", str);
                }
                // Below API 29 the enabled path still falls through to a plain notify, but with
                // the target-package extra set.
                if (i >= 29) {
                    manager.notifyAsPackage(str, null, id, notification);
                    return;
                }
            }
            // Failures are only logged; the caller gets no signal that nothing was posted.
            manager.notify(id, notification);
        } catch (Exception e) {
            log("notify error " + e);
        }
    }

    public void cancel2(int id) {
        String str = getPackageName2();
        try {
            if (isEnabled()) {
                int userId = MemoryInfo.getAppId();
                Context context = getContext();
                String name = context.getPackageName();
                // From API 30 the service call takes one more argument, this app's own package
                // name, placed right after the target package.
                if (Build.VERSION.SDK_INT >= 30) {
                    ReflectionHelper.invokeInstanceMethod(service, "cancelNotificationWithTag", str, name, null, Integer.valueOf(id), Integer.valueOf(userId));
                } else {
                    ReflectionHelper.invokeInstanceMethod(service, "cancelNotificationWithTag", str, null, Integer.valueOf(id), Integer.valueOf(userId));
                }
                log("cancel succ:" + id);
            } else {
                getNotificationManager().cancel(id);
            }
        } catch (Exception e) {
            log("cancel error" + e);
        }
    }

    @TargetApi(26)
    public void createNotificationChannel2(NotificationChannel channel) {
        String packageName = getPackageName2();
        try {
            if (isEnabled()) {
                int packageUid = getPackageUid2(packageName);
                // With no uid the channel is silently not created.
                if (packageUid != -1) {
                    ReflectionHelper.invokeInstanceMethod(service, "createNotificationChannelsForPackage", packageName, Integer.valueOf(packageUid),
                            toParceledList(Arrays.asList(new NotificationChannel[]{channel})));
                }
            } else {
                getNotificationManager().createNotificationChannel(channel);
            }
        } catch (Exception e) {
            log("createNotificationChannel error" + e);
        }
    }

    /**
     * The flag, not isEnabled(), picks the service update; otherwise creation goes through
     * createNotificationChannel2, which does its own isEnabled() check.
     */
    public void updateNotificationChannel(NotificationChannel channel, boolean updated) {
        String name = getPackageName2();
        try {
            if (updated) {
                int uid = getPackageUid2(name);
                if (uid != -1) {
                    ReflectionHelper.invokeInstanceMethod(service, "updateNotificationChannelForPackage", name, Integer.valueOf(uid), channel);
                }
            } else {
                createNotificationChannel2(channel);
            }
        } catch (Exception e) {
            log("updateNotificationChannel error " + e);
        }
    }

    /**
     * Example: for package "com.a" and id "news" this gives "mipush|com.a|news" when enabled and
     * "mipush_com.a_news" when not.
     */
    public final String addPrefix(String channelId) {
        String format = "mipush_%s_%s";
        if (isEnabled()) {
            format = "mipush|%s|%s";
        }
        return format(format, getPackageName2(), channelId);
    }

    public boolean isOwnChannel(String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            // addPrefix("") yields the bare package prefix, so any id under this package's
            // namespace counts as its own.
            return channelId.startsWith(addPrefix(""));
        }
        return false;
    }

    /**
     * Only the xmsf process queries the service; any other caller, or a result of an unexpected
     * type, gets null.
     */
    public final StatusBarNotification[] getAllActiveNotifications() {
        if (MiuiUtils.isInXmsfProcess(getContext())) {
            try {
                String name = getContext().getPackageName();
                Object obj = ReflectionHelper.invokeMethod(service, "getActiveNotifications", name);
                if (obj instanceof StatusBarNotification[]) {
                    return (StatusBarNotification[]) obj;
                }
            } catch (Throwable th) {
                log("getAllNotifications error " + th);
            }
        }
        return null;
    }

    public String getDefaultChannelId() {
        // The id is cached on first use, so it keeps whichever prefix pattern isEnabled() selected
        // at that moment.
        if (TextUtils.isEmpty(defaultChannelId)) {
            defaultChannelId = addPrefix("default");
        }
        return defaultChannelId;
    }

    public List<StatusBarNotification> getActiveNotificationList() {
        String packageName = getPackageName2();
        NotificationManager manager = getNotificationManager();
        List<StatusBarNotification> arrayList = null;
        try {
            if (isEnabled()) {
                int appId = MemoryInfo.getAppId();
                if (appId != -1) {
                    arrayList = unwrapList(ReflectionHelper.invokeMethod(service, "getAppActiveNotifications", packageName, Integer.valueOf(appId)));
                }
            } else {
                StatusBarNotification[] statusBarNotificationArr;
                if (Build.VERSION.SDK_INT >= 23) {
                    statusBarNotificationArr = manager.getActiveNotifications();
                } else {
                    statusBarNotificationArr = getAllActiveNotifications();
                }
                boolean isMiui = MiuiUtils.isMiui();
                if (statusBarNotificationArr != null) {
                    // A null or empty array leaves the result null, not an empty list.
                    if (statusBarNotificationArr.length > 0) {
                        arrayList = new ArrayList<>();
                        for (StatusBarNotification statusBarNotification : statusBarNotificationArr) {
                            // The target-package extra written by notify() decides membership, so
                            // notifications posted without it are dropped.
                            if (isMiui) {
                                String targetPackage = NotificationExtras.getTargetPackage(statusBarNotification.getNotification());
                                if (packageName.equals(targetPackage)) {
                                    arrayList.add(statusBarNotification);
                                }
                            } else {
                                arrayList.add(statusBarNotification);
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            log("getActiveNotifications error " + th);
        }
        return arrayList;
    }

    /**
     * Returns the first argument when the service path is active, the second otherwise.
     */
    public String chooseByEnabled(String enabledValue, String disabledValue) {
        if (!isEnabled()) {
            return disabledValue;
        }
        return enabledValue;
    }

    @Override
    public String toString() {
        return "NotificationManagerHelper{" + packageName + "}";
    }
}

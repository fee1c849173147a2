/*
 * Delivers intents to a service either by starting it directly or by binding to it and sending
 * each intent inside a Message. startPushService picks the route, and the bind route goes through
 * sendIntent. That method queues up to 50 messages while a bind is pending, and sends directly
 * once a messenger is set. The messenger, bound flag and queue are shared state, also reachable
 * through the static accessors, and sendIntent is synchronized on the instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class MiuiPushManager {
    public Context context;
    public Messenger messenger;
    public List<Message> pendingMessages = new ArrayList<>();
    /**
     * True from the moment bindService succeeds; while true, sendIntent only queues.
     */
    public boolean bound = false;
    private MessengerConnection connection;

    public static MiuiPushManager instance;

    static {
        String suffix = XmlUtils.randomString(5) + "-";
    }

    public MiuiPushManager(Context context) {
        this.context = context.getApplicationContext();
        if (isMiuiPushAvailable()) {
            Logger4.log("use miui push service");
        }
    }

    public static Messenger getMessenger(MiuiPushManager manager) {
        return manager.messenger;
    }

    public static Messenger setMessenger(MiuiPushManager manager, Messenger messenger) {
        manager.messenger = messenger;
        return messenger;
    }

    public static List getPendingMessages(MiuiPushManager manager) {
        return manager.pendingMessages;
    }

    public static boolean setBound(MiuiPushManager manager, boolean bound) {
        manager.bound = bound;
        return bound;
    }

    public static MiuiPushManager getInstance(Context context) {
        if (instance == null) {
            instance = new MiuiPushManager(context);
        }
        return instance;
    }

    public boolean startPushService(Intent intent) {
        try {
            // When MiuiUtils.isMiui is true or the API level is below 26, the service is started
            // directly; otherwise the intent takes the binding path. Any exception, including the
            // IllegalStateException from a failed bind, is logged and yields false.
            if (MiuiUtils.isMiui() ||
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                sendIntent(intent);
            }
            return true;
        } catch (Exception e) {
            Logger4.logException(e);
        }
        return false;
    }

    public final Message createMessage(Intent intent) {
        // The intent travels as obj.
        Message message = Message.obtain();
        message.what = 17;
        message.obj = intent;
        return message;
    }

    public final boolean isMiuiPushAvailable() {
        // False when d92.disabled is set, when the package is missing or its lookup throws, or
        // when its versionCode is below 104.
        if (d92.disabled) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.xiaomi.xmsf",
                    PackageManager.GET_SERVICES);
            if (packageInfo != null) {
                return packageInfo.versionCode >= 104;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public final synchronized void sendIntent(Intent intent) {
        if (bound) {
            Message message = createMessage(intent);
            // Adding a 51st message first removes index 0, the oldest.
            if (pendingMessages.size() >= 50) {
                pendingMessages.remove(0);
            }
            pendingMessages.add(message);
        } else {
            if (messenger == null) {
                // Releases the earlier connection before a new one replaces it.
                if (connection != null) {
                    MessengerConnection previous = connection;
                    connection = null;
                    context.unbindService(previous);
                }
                connection = new MessengerConnection(this);
                if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    throw new IllegalStateException("bindService returned false");
                }
                // The queue restarts with just this intent, so messages left from an earlier
                // binding are dropped.
                bound = true;
                pendingMessages.clear();
                Message message = createMessage(intent);
                pendingMessages.add(message);
            } else {
                Message message = createMessage(intent);
                try {
                    messenger.send(message);
                } catch (RemoteException e) {
                    Logger4.logException(e);
                    // With messenger null and bound false, the nested call takes the bind branch,
                    // which does not recurse again; the lock is reentrant.
                    messenger = null;
                    bound = false;
                    sendIntent(intent);
                }
            }
        }
    }
}

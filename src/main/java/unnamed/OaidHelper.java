/*
 * Fetches an advertising identifier and a limit-tracking flag from a system service through raw
 * Binder transactions. The constructor binds at once: state becomes 1 if binding starts, or 2
 * straight away if it fails. OaidServiceConnection then fills oaid and limitTracking, unbinds,
 * sets state to 2 and wakes waiters on lock. getOaid blocks a background thread for up to 3
 * seconds while state is 1, so it can return null if no reply has come, and the main thread does
 * not wait at all. isSupported reads a static flag that only isHwIdSupported sets, so it stays
 * false until that check has run.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public class OaidHelper implements OaidInterface {

    public Context context;

    public OaidHelper(Context context) {
        this.context = context;
        bind();
    }

    public static boolean supportsOaid;
    public volatile String oaid = null;
    public volatile boolean limitTracking;

    /**
     * Written by bind on the caller's thread and by the connection callback, so it is volatile.
     * awaitResult reads it both before and after taking lock.
     */
    public volatile int state = 0; // 0: idle, 1: working, 2: done

    public ServiceConnection connection;
    public final Object lock = new Object();

    // 检查支持情况
    public static boolean isHwIdSupported(Context context) {
        // Returns whether the target package is installed as a system app. As a side effect, it
        // sets supportsOaid when that package's versionCode is at least 20602000. A missing
        // package or any other exception returns false and leaves supportsOaid unchanged.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo android = pm.getPackageInfo("com.huawei.hwid", PackageManager.GET_META_DATA);
            boolean isSystem = (android.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            supportsOaid = android.versionCode >= 20602000;
            return isSystem;
        } catch (Exception ignore) {
        }
        return false;
    }

    public final void unbind() {
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (Exception ignore) {
            }
        }
    }

    public final void bind() {
        connection = new OaidServiceConnection();
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        boolean bindResult = false;
        try {
            bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception ignore) {
        }
        // A false or throwing bindService means no callback will arrive, so state goes straight to
        // 2 and getOaid returns at once.
        state = bindResult ? 1 : 2;
    }

    public final void awaitResult(String method) {
        if (state == 1) {
            // Waiting on the main looper would block the thread that delivers onServiceConnected,
            // so the main thread skips the wait and gets whatever oaid holds at that moment.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                synchronized (lock) {
                    try {
                        Logger4.debug("huawei's " + method + " wait...");
                        // Rechecked under lock because the callback may have set state to 2 after
                        // the outer check. Without the recheck, the thread could sleep the full
                        // 3000 ms for a notify that has already happened.
                        if (state == 1) {
                            lock.wait(3000);
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }

    @Override
    public String getOaid() {
        awaitResult("getOAID");
        return oaid;
    }

    @Override
    public boolean isSupported() {
        return supportsOaid;
    }

    public static class IdentifierProxy {
        /**
         * Writes the interface token and sends transaction code 1. readException rethrows a remote
         * failure before the string is read, and both parcels are recycled on every path.
         */
        public static String getOaid(IBinder binder) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Same exchange with code 2; a nonzero int in the reply means true.
         */
        public static boolean isLimitTracking(IBinder binder) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                binder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    public class OaidServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // If either call throws, the fields keep whatever was set before the failure. The
            // finally block still unbinds, sets state to 2 and notifies, so waiting getOaid calls
            // return right away.
            try {
                oaid = IdentifierProxy.getOaid(iBinder);
                limitTracking = IdentifierProxy.isLimitTracking(iBinder);
            } catch (Exception ignore) {
            } finally {
                unbind();
                state = 2;
                synchronized (lock) {
                    try {
                        lock.notifyAll();
                    } catch (Exception ignore) {
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}

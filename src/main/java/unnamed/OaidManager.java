/*
 * Fetches an OAID string from a system identifier service over a bound Binder connection. The
 * constructor binds at once and sets state to pending or unsupported. When the connection arrives,
 * onServiceConnected hands the binder to a BinderRunnable on a new thread. The static accessors
 * expose the context, lock, signature digest, oaidInfo and state outside the instance. getOAID
 * returns oaidInfo, first waiting on lock for up to 3 seconds when called off the main thread
 * while state is pending. checkSupported is a separate static probe that fills the shared flag
 * read by isSupported.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.security.MessageDigest;

/**
 * OppoOaid Manager
 *
 */
public class OaidManager implements OaidSupplier {

    /**
     * Set by bindOaidService to STATE_PENDING when bindService returns true, otherwise to
     * STATE_UNSUPPORTED. It is volatile because it is read on caller threads and can also be
     * written through setState from another thread.
     */
    public volatile int state = STATE_UNKNOWN;
    /**
     * A non-null value makes later onServiceConnected calls return without starting a thread.
     * getOAID returns null while it is unset.
     */
    public volatile OaidInfo oaidInfo = null; // OAID 信息
    public ServiceConnection serviceConnection; // 连接
    /**
     * The monitor waitForOaid waits on. The wait ends early only if something notifies on this
     * object, which getLock hands out.
     */
    public final Object lock = new Object(); // 锁 bind
    public Context context; // 上下文 用于绑定和注销service

    /**
     * STATE_PENDING is the only state that changes behaviour here: it is the one in which
     * waitForOaid blocks.
     */
    private static final int STATE_UNKNOWN = 0;
    private static final int STATE_PENDING = 1;
    private static final int STATE_UNSUPPORTED = 2;

    /**
     * Static, so it is shared by every instance. Only checkSupported writes it, and an exception
     * there leaves the earlier value in place.
     */
    public static boolean supported = false; // 是否支持

    /**
     * 此定义:com.heytap.openid.IOpenID
     */
    public static class OpenIdProxy {

        /**
         * Makes one call with transaction code 1: the interface token, then head, appkey and
         * appsecret in that order. readException rethrows any exception the service wrote into the
         * reply before the result string is read. Both parcels are recycled in finally, even when
         * transact throws.
         */
        public static String transact(IBinder remote, String head, String appkey, String appsecret) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String result;
            try {
                data.writeInterfaceToken("com.heytap.openid.IOpenID");
                data.writeString(head);
                data.writeString(appkey);
                data.writeString(appsecret);
                remote.transact(1, data, reply, 0);
                reply.readException();
                result = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return result;
        }
    }

    /**
    * OAID信息
     */
    public class OaidInfo {

        public String oaid = null;
    }

    
    /**
     * oppoid bind
     */
    public class OaidServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // NOOP
        }

        /**
         * Android delivers this callback on the main thread, so the binder call is moved to a new
         * thread. A reconnect after the id is already stored does nothing.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 已经获取到信息
            if (oaidInfo != null) {
                return;
            }

            // 线程获取id 
            new Thread(new BinderRunnable(this, service)).start();
        }
    }

    /**
     * 设备是否支持 OAID.
     */
    public static boolean checkSupported(Context context) {
        boolean hasOaidService = false;
        try {
            // An absent package throws, and the catch turns that into false.
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.heytap.openid", PackageManager.GET_META_DATA);
            if (pi != null) {
                // getLongVersionCode exists only from API 28 (P); older devices use the int
                // versionCode.
                long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode;
                boolean isSystemApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                // supported only needs versionCode of at least 1, while the return value also
                // needs FLAG_SYSTEM. So a non-system install can set supported to true and still
                // return false.
                supported = versionCode >= 1;
                if (isSystemApp) {
                    hasOaidService = true;
                }
            }
        } catch (Exception e) {
            // NOOP.
        }
        return hasOaidService;
    }

    /**
     * @param context context.
     */
    public OaidManager(Context context) {
        this.context = context;
        // Binding starts inside the constructor, so context must already be usable here.
        bindOaidService(); // bind oaid service
    }

    // 供获取 id 的线程使用的访问方法

    public static int setState(OaidManager manager, int state) {
        manager.state = state;
        return state;
    }

    public static Context getContext(OaidManager manager) {
        return manager.context;
    }

    public static OaidInfo getOaidInfo(OaidManager manager) {
        return manager.oaidInfo;
    }

    public static OaidInfo setOaidInfo(OaidManager manager, OaidInfo info) {
        manager.oaidInfo = info;
        return info;
    }

    public static String getSignatureSha1(OaidManager manager) {
        return manager.computeSignatureSha1();
    }

    public static Object getLock(OaidManager manager) {
        return manager.lock;
    }

    public static void unbindConnection(OaidManager manager) {
        manager.unbind();
    }

    /**
     * wait for oaid.
     */
    public final void waitForOaid(String method) {
        // 非主线程且正在绑定时，最多等待3秒
        if (state == STATE_PENDING && Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (lock) {
                try {
                    Logger4.debug("oppo's " + method + " wait...");
                    // Rechecked while holding lock, so a state change made before entering
                    // synchronized skips the wait.
                    if (state == STATE_PENDING) {
                        // wait releases lock and returns on notify, on timeout or spuriously.
                        // Nothing loops back to wait again, and an InterruptedException is
                        // swallowed.
                        lock.wait(3000); // 3s
                    }
                } catch (Exception e) {
                    // NOOP.
                }
            }
        }
    }

    @Override
    public boolean isSupported() {
        return supported; // 是否支持 oaid.
    }

    @Override
    public String getOAID() {
        // 从oppos服务获取 oaid
        waitForOaid("getOAID");
        // Null whenever nothing was stored, including after a timed-out wait or a call made on the
        // main thread.
        return (oaidInfo == null ? null : oaidInfo.oaid); // 返回id值
    }

    
    /**
     * 绑定OPPOID服务回调。
     */
    public final void bindOaidService() {
        // Replaces any earlier connection object, so unbind only releases the latest one.
        serviceConnection = new OaidServiceConnection();
        Intent intent = new Intent();
        intent.setClassName("com.heytap.openid", "com.heytap.openid.IdentifyService"); // 这个类名
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE"); // 这个action名称
        boolean bound = false;
        try {
            // A false return or an exception both end in STATE_UNSUPPORTED.
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE); // 第一个intent 第二个链接 第三个自动创建
        } catch (Exception e) {
            // NOOP.
        }
        state = bound ? STATE_PENDING : STATE_UNSUPPORTED; // 记录状态
    }

    /**
     * 计算 signature.
     */
    public final String computeSignatureSha1() {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures; // 签名数组
            MessageDigest md = MessageDigest.getInstance("SHA1");
            StringBuilder oppoSB = new StringBuilder();
            // Only the first signer of this app's own package is hashed. An empty array throws and
            // the method ends with "".
            byte[] signatureSHA1 = md.digest(signatures[0].toByteArray()); // 第一个签名的 SHA1 摘要，转为十六进制字符串
            for (int i = 0; i < signatureSHA1.length; i++) {
                // Adding 0x100 forces three hex digits, so substring(1, 3) keeps two digits with
                // any leading zero: byte 0x0A gives "10a", then "0a"; byte -1 masks to 0xFF, gives
                // "1ff", then "ff".
                oppoSB.append(Integer.toHexString(0x0100 + (signatureSHA1[i] & 0x00FF)).substring(1, 3));
            }
            return oppoSB.toString();
        } catch (Exception e) {
            // NOOP.
        }

        return "";
    }

    /**
     * 解绑 oppoid.
     */
    public final void unbind() {
        // unbindService throws IllegalArgumentException when the connection is not registered; the
        // catch ignores it.
        if (serviceConnection != null) {
            try {
                context.unbindService(serviceConnection);
            } catch (Exception e) {
                // NOOP.
            }
        }
    }
}

/*
 * Binds two services of a fixed external package, sending an RSA-encrypted, Base64-encoded app key
 * in the bind intent. The constructor derives the key, and initConnections must run before
 * bindServices so that bindToService gets non-null connections. bindServices and unbindServices
 * record and consult the two bound flags, and releaseConnections unbinds and then clears all
 * state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ConnectionServiceManager {
    public String appKey = null;
    public Context context = null;
    public ServiceConnection mapServiceConnection = null;
    public ServiceConnection pushServiceConnection = null;
    public String mapPackageName = "com.autonavi.minimap";
    public String mapServiceName = "com.amap.api.service.AMapService";
    public String lbsServiceName = "com.autonavi.minimap.LBSConnectionService";
    public boolean mapServiceBound = false;
    public boolean pushServiceBound = false;

    public ConnectionServiceManager(Context ctx) {
        context = ctx;

        try {
            // If reading, encrypting or encoding fails, the error is logged and appKey stays null,
            // so the intent carries a null extra.
            String key = ApiKeyStore.getApiKey(ctx);
            byte[] encrypted = CoreUtil.rsaEncrypt(key.getBytes("UTF-8"), "RSA_PRIVATE_KEY_PLACEHOLDER");
            String b64 = ConnectionUtils.encodeBase64(encrypted);
            appKey = b64;
        } catch (Throwable e) {
            CoreUtil.logError(e, "ConnectionServiceManager", "ConnectionServiceManager");
        }
    }

    public synchronized void releaseConnections() {
        // Unbinding comes first because it calls through context, which is cleared on the next
        // line.
        unbindServices();
        context = null;
        mapServiceConnection = null;
        pushServiceConnection = null;
        mapServiceBound = false;
        pushServiceBound = false;
    }

    public boolean bindToService(ServiceConnection conn, String serviceName) {
        boolean result = false;
        Intent intent = new Intent();

        intent.putExtra("appkey", appKey);

        // The explicit component limits the bind to the named service inside mapPackageName.
        ComponentName component = new ComponentName(mapPackageName, serviceName);
        intent.setComponent(component);

        result = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        return result;
    }

    public void initConnections() {
        try {
            if (mapServiceConnection == null)
                mapServiceConnection = new ServiceConnectionStub("mapService");

            if (pushServiceConnection == null)
                pushServiceConnection = new ServiceConnectionStub("pushService");
        } catch (Throwable e) {
            CoreUtil.logError(e, "ConnectionServiceManager", "init");
        }
    }

    /**
     * Each service is bound only when its switch is on. The result is true only if both flags are
     * true, and a flag from an earlier call stays set when its switch is now off. Any exception is
     * logged and the method returns false.
     */
    public synchronized boolean bindServices() {
        try {
            if (CoreUtil.loadFirstSwitch(context)) {
                mapServiceBound = bindToService(mapServiceConnection, mapServiceName);
            }

            if (CoreUtil.loadSecondSwitch(context)) {
                pushServiceBound = bindToService(pushServiceConnection, lbsServiceName);
            }

            return mapServiceBound && pushServiceBound;
        } catch (Throwable e) {
            CoreUtil.logError(e, "ConnectionServiceManager", "bindService");
        }
        return false;
    }

    /**
     * Only connections recorded as bound are unbound, and the flags are left unchanged here. If
     * the first unbind throws, the second one is skipped.
     */
    public synchronized void unbindServices() {
        try {
            if (mapServiceBound)
                context.unbindService(mapServiceConnection);

            if (pushServiceBound)
                context.unbindService(pushServiceConnection);
        } catch (Throwable e) {
            CoreUtil.logError(e, "ConnectionServiceManager", "unbindService");
        }
    }

    /**
     * Ignores its name argument and both callbacks, so the binder of a connected service is never
     * used.
     */
    public static class ServiceConnectionStub implements ServiceConnection {
        public ServiceConnectionStub(String s) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}

/*
 * Reports connectivity through static helpers and lets one listener hear connectivity-change
 * broadcasts. getActiveNetworkInfo prefers the active network when it is connected, and otherwise
 * scans all networks for a connected one. setListening registers or unregisters a NetworkReceiver
 * that holds the listener only weakly and forwards each broadcast to it. setListener must come
 * before setListening(true), because the receiver captures the listener when it is built.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

//基于安卓的网络连接情况监听器
public class NetworkMonitor {
    public NetworkListener listener;
    
    public boolean registered = false;
    public NetworkReceiver receiver = null;
    
    /**
     * Returns null when there is no ConnectivityManager, no network list or an exception. When
     * nothing is connected, it may return the active but disconnected NetworkInfo, which
     * isNetworkConnected then reports as false.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager cm
                = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return null;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return info;
            }
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos == null) {
                return null;
            }
            for (int i = 0; i < infos.length; i++) {
                if (infos[i] != null && infos[i].isConnected()) {
                    return infos[i];
                }
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //判断当前是否有网络连接
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo network =  getActiveNetworkInfo(context);
        return network != null && network.isConnected();
    }
    
    public interface NetworkListener {
        void onNetworkChanged(Context context);
    }
    
    //设置是否 监听器监听、无监听则取消
    public void setListening(Context context, boolean listening) {
        if (listening) {
            //注册广播
            if (!registered) {
                final IntentFilter stateFilter = new IntentFilter();
                stateFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                if (receiver == null) {
                    // The receiver is built with the listener set at this moment; a later
                    // setListener does not reach a receiver that already exists.
                    receiver = new NetworkReceiver(listener);
                }
                context.registerReceiver(receiver, stateFilter);
            }
        } else {
            if (registered) {
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                    // Dropping the receiver means the next registration builds a new one holding
                    // the current listener.
                    receiver = null;
                }
            }
        }

        // registered simply mirrors the last request, so repeated true calls register once and
        // repeated false calls do nothing.
        registered = listening;
    }

    //设置网络变化监听器
    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    //网络监听广播器
    public static class NetworkReceiver extends BroadcastReceiver {
        /**
         * Because the reference is weak, the listener must stay strongly reachable elsewhere; once
         * it is collected, broadcasts are ignored.
         */
        public WeakReference<NetworkListener> listenerRef = null;

        public NetworkReceiver(NetworkListener listener) {
            listenerRef = new WeakReference<NetworkListener>(listener);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (listenerRef == null || listenerRef.get() == null) return;
            listenerRef.get().onNetworkChanged(context);
        }
    }
}

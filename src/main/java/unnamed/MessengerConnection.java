/*
 * Connects MiuiPushManager to a remote Messenger: on connection it stores the Messenger, resets
 * the bound flag and flushes the queued messages, and on disconnection it drops the Messenger and
 * resets the flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class MessengerConnection implements ServiceConnection {
    public final MiuiPushManager holder;

    public MessengerConnection(MiuiPushManager manager) {
        holder = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (holder) {
            holder.messenger = new Messenger(service);
            holder.bound = false;

            // A failed send is only logged, and that message is still discarded when the queue is
            // cleared.
            for (Message msg : holder.pendingMessages) {
                try {
                    holder.messenger.send(msg);
                } catch (RemoteException e) {
                    Logger2.log(e);
                }
            }

            holder.pendingMessages.clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        holder.messenger = null;
        holder.bound = false;
    }
}

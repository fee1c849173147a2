/*
 * Links an Android service binding to a PayServiceHolder. On connect, the binder is wrapped as
 * IAlixPay and stored on the holder while holding the holder's lock, and one thread waiting on
 * that lock is woken. On disconnect, the stored service is cleared without taking the lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

public final class PayServiceConnection implements ServiceConnection {
    public final PayServiceHolder owner;

    public PayServiceConnection(PayServiceHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (PayServiceHolder.getLock(owner)) {
            PayServiceHolder.setService(owner, IAlixPay.Stub.asInterface(iBinder));
            PayServiceHolder.getLock(owner).notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        PayServiceHolder.setService(owner, null);
    }
}

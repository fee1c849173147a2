/*
 * Defines a one-way Binder callback that delivers an array of table names across processes. Stub
 * is the receiving side: onTransact checks the interface token, unpacks the array and calls the
 * subclass's onInvalidated. Proxy2 is the sending side: it packs the token and array into a Parcel
 * and transacts on the remote binder without waiting for a reply. asInterface picks between the
 * local object and a Proxy2.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;



    public static abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {

        private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

        static final int TRANSACTION_onInvalidat = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the object itself when the binder lives in this process, which avoids
         * parcelling; otherwise wraps it in a Proxy2. A null binder gives null.
         */
        public static IMultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IMultiInstanceInvalidationCallback)) {
                return (IMultiInstanceInvalidationCallback) iin;
            }
            return new Proxy2(obj);
        }

        public static IMultiInstanceInvalidationCallback getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case Stub.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                // No reply is written, matching the one-way call the proxy sends.
                case TRANSACTION_onInvalidat: {
                    data.enforceInterface(DESCRIPTOR);
                    String[] _arg0 = data.createStringArray();
                    this.onInvalidated(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements IMultiInstanceInvalidationCallback {
            /**
             * Fallback used only when transact returns false; all proxies share it, and it is null
             * until assigned.
             */
            public static IMultiInstanceInvalidationCallback defaultImpl;
            public IBinder remote;

            public Proxy2(IBinder mRemote) {
                remote = mRemote;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringArray(tables);
                    // FLAG_ONEWAY with a null reply Parcel makes the call return without waiting
                    // for the remote method to run.
                    boolean _status = remote.transact(TRANSACTION_onInvalidat, data, null, FLAG_ONEWAY);
                    if (!_status && IMultiInstanceInvalidationCallback.Stub.getDefaultImpl() != null) {
                        IMultiInstanceInvalidationCallback.Stub.getDefaultImpl().onInvalidated(tables);
                        return;
                    }
                } finally {
                    // The Parcel goes back to the pool even when transact throws.
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}

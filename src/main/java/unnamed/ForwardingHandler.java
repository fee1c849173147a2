/*
 * Handler bound to a given Looper. Its dispatchMessage ignores each message and its callback and
 * only calls owner.onDispatch on that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ForwardingHandler extends Handler {

    public final HandlerOwner owner;

    public ForwardingHandler(HandlerOwner owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        owner.onDispatch();
    }

}

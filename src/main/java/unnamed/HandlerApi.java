/*
 * Declares the Looper-backed message operations callers use, so they can queue, query and cancel
 * messages by their what code.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public interface HandlerApi {
    Looper getLooper();

    boolean hasMessages(int what);

    Message obtainMessage(int what, int arg1, int arg2);

    Message obtainMessageWithObject(int what, int arg1, int arg2, Object obj);

    Message obtainMessageWithPayload(int what, Object obj);

    void removeMessages(int what);

    boolean sendEmptyMessageAtTime(int what, long uptimeMs);
}

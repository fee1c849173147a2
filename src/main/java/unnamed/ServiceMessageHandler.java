/*
 * Handles messages for an XMPushService. what 17 passes an Intent in obj to the service's onStart.
 * what 18 replies to the sender with a Bundle holding the service's xmsf_region value.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.xiaomi.push.service.XMPushService;

public class ServiceMessageHandler extends Handler {

    public final XMPushService service;

    public ServiceMessageHandler(XMPushService xMPushService) {
        service = xMPushService;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message == null) return;
        try {
            switch (message.what) {
                case 17:
                    // A null obj skips the call, and other what values are ignored.
                    if (message.obj != null) {
                        Intent intent = (Intent) message.obj;
                        service.onStart(intent, 1);
                        break;
                    }
                    break;
                case 18: {
                    // The reply is a fresh Message with what 18. A null replyTo, a failed send, or
                    // a non-Intent obj in case 17 is swallowed by the catch.
                    Message obtain = Message.obtain((Handler) null, 0);
                    obtain.what = 18;
                    Bundle bundle = new Bundle();
                    bundle.putString("xmsf_region", XMPushService.OooOOOO(service));
                    obtain.setData(bundle);
                    message.replyTo.send(obtain);
                    break;
                }
            }
        } catch (Throwable ignored) {
        }
    }
}

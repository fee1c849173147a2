/*
 * On connection, notifies the push service through OooOoO and, when AccountStore's count is zero
 * or less, queues an OooOO0O job built with 12 and null.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class ServiceCallback implements AccountStore.ClientListener {
    public final XMPushService service;

    public ServiceCallback(XMPushService service) {
        this.service = service;
    }

    @Override
    public void onConnected() {
        XMPushService.OooOoO(this.service);
        if (AccountStore.getInstance().getCount() <= 0) {
            this.service.OooOo0o(this.service.new OooOO0O(12, null));
        }
    }
}

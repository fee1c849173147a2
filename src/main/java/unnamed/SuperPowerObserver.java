/*
 * On each content change, the incoming value is replaced by XMPushService.Oooo0oO's result, logged
 * as SuperPowerMode, and followed by a call to OooOoO. When that value is true a new OooOO0O built
 * with 24 goes to OooOo0o; otherwise Oooo00o(true) is called.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.xiaomi.push.service.XMPushService;

public class SuperPowerObserver extends ContentObserver {
    public final XMPushService service;

    public SuperPowerObserver(XMPushService xMPushService, Handler handler) {
        super(handler);
        this.service = xMPushService;
    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        z = XMPushService.Oooo0oO(this.service);
        Logger2.log("SuperPowerMode:" + z);
        XMPushService.OooOoO(this.service);
        if (z) {
            service.OooOo0o(service.new OooOO0O(24, null));
        } else {
            service.Oooo00o(true);
        }
    }
}

/*
 * Each time the AccountManager listener event fires, passes the stored job to the service's
 * OooOo0o.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class ServiceJobRunnable implements AccountManager.Listener {

    public final XMPushService service;
    public final XMPushService.OooOOOO job;

    public ServiceJobRunnable(XMPushService service, XMPushService.OooOOOO job) {
        this.service = service;
        this.job = job;
    }

    @Override
    public void onEvent() {
        service.OooOo0o(job);
    }
}

/*
 * Job whose description is the service-destroy disconnect text. When the service's OooO0o value is
 * non-null, the job calls disconnect(15, null) on it and then passes null to
 * XMPushService.OooO0oO.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class ServiceDestroyJob extends XMPushService.OooOOOO {

    public final XMPushService service;

    public ServiceDestroyJob(XMPushService service, int priority) {
        super(priority);
        this.service = service;
    }

    @Override
    public String OooO00o() {
        return "disconnect for service destroy.";
    }

    @Override
    public void OooO0O0() {
        if (XMPushService.OooO0o(this.service) != null) {
            XMPushService.OooO0o(this.service).disconnect(15, null);
            XMPushService.OooO0oO(this.service, null);
        }
    }
}

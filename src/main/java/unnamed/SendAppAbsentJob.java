/*
 * Job for XMPushService that sends a package-removed message built from a packet's package name
 * and app id. If building or sending throws NestedException, the error is logged and passed to the
 * service's OooOOo along with the value 10.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class SendAppAbsentJob extends XMPushService.OooOOOO {

    public final XMPushService service;
    public final PushPacket message;

    public SendAppAbsentJob(int jobId, XMPushService svc, PushPacket msg) {
        super(jobId);
        this.service = svc;
        this.message = msg;
    }

    @Override
    public String OooO00o() {
        return "send app absent message.";
    }

    @Override
    public void OooO0O0() {
        try {
            MessageSender.sendMessage(service, MessageSender.createPackageRemovedMessage(
                    message.getPackageName(), message.getAppId()));
        } catch (NestedException e) {
            Logger2.log(e);
            service.OooOOo(10, e);
        }
    }
}

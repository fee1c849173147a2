/*
 * Push-service job that sends a byte payload for one package through MessageSender. OooO00o
 * returns fixed description text; OooO0O0 does the send, and a NestedException is logged and
 * passed with code 10 to the service's OooOOo instead of propagating.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class SendPushMessageJob extends XMPushService.OooOOOO {
    public final XMPushService service;
    public final String packageName;
    public final byte[] payload;

    public SendPushMessageJob(XMPushService service, int i, String packageName, byte[] payload) {
        super(i);
        this.service = service;
        this.packageName = packageName;
        this.payload = payload;
    }

    @Override
    public String OooO00o() {
        return "send mi push message";
    }

    @Override
    public void OooO0O0() {
        try {
            MessageSender.sendMessage(this.service, this.packageName, this.payload);
        } catch (NestedException nestedException) {
            Logger4.logException(nestedException);
            this.service.OooOOo(10, nestedException);
        }
    }
}

/*
 * Wraps an array of messages as a job whose run step hands the whole array to the service's
 * Oooo0O0 in one call; a NestedException is logged and passed with code 10 to OooOOo.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class BatchSendJob extends XMPushService.OooOOOO {
    public XMPushService service = null;
    public XmppMessage[] packets;

    public BatchSendJob(XMPushService service, XmppMessage[] packets) {
        super(4);
        this.service = service;
        this.packets = packets;
    }

    @Override
    public String OooO00o() {
        return "batch send message.";
    }

    @Override
    public void OooO0O0() {
        try {
            XmppMessage[] messages = this.packets;
            // A null array makes the job a no-op.
            if (messages != null) {
                this.service.Oooo0O0(messages);
            }
        } catch (NestedException e) {
            Logger2.error(e);
            this.service.OooOOo(10, e);
        }
    }
}

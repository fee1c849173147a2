/*
 * Runs as a push-service job with the given job id. It builds an acknowledgement for a received
 * packet, tags it with the target package under the key absent_target_package, and sends it
 * through the service.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class AbsentAckJob extends XMPushService.OooOOOO {
    public final String targetPackage;
    public final XMPushService service;
    public final PushPacket packet;

    public AbsentAckJob(int jobId, XMPushService service, PushPacket pushPacket, String targetPackage) {
        super(jobId);
        this.service = service;
        this.packet = pushPacket;
        this.targetPackage = targetPackage;
    }

    @Override
    public String OooO00o() {
        return "send app absent ack message for message.";
    }

    @Override
    public void OooO0O0() {
        try {
            PushPacket ackPacket = PacketFactory.createAckPacket(this.service, this.packet);
            ackPacket.getMetaInfo().putExtra("absent_target_package", this.targetPackage);
            MessageSender.sendMessage(this.service, ackPacket);
        } catch (NestedException e) {
            Logger2.error(e);
            this.service.OooOOo(10, e);
        }
    }
}

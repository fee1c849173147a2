/*
 * Runs as a scheduled task that gives its message a fresh id, turns acknowledgement off, wraps the
 * message as a Notification for its package and app id, serializes it and hands it to the push
 * service with the delayed flag. The service is held only through a weak reference, so the task
 * does nothing if either field is null or the service has been collected.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.lang.ref.WeakReference;

/**
 * 通过推送服务发送 aw_ping 消息的后台任务。
 */
public class AwPingTask extends TaskScheduler.BaseTask {

    // 要发送的消息
    public PushMessage2 client;

    // 推送服务的弱引用
    public WeakReference<XMPushService> serviceRef;

    /**
     * Not read here except as the last argument of the send call in run.
     */
    public boolean delayed = false;

    /**
     * @param client 要发送的消息
     * @param serviceRef 服务引用
     * @param delayed 传给发送调用的标志
     */
    public AwPingTask(PushMessage2 client, WeakReference<XMPushService> serviceRef, boolean delayed) {
        this.client = client;
        this.serviceRef = serviceRef;
        this.delayed = delayed;
    }

    @Override
    public String getTaskId() {
        return "22";
    }

    @Override
    public void run() {
        if (this.serviceRef == null || this.client == null) {
            return;
        }
        // 尝试获取强引用
        XMPushService service = this.serviceRef.get();
        if (service == null) {
            return;
        }
        // 为消息分配 ID
        this.client.setId(ClientInfo.getId());
        this.client.setRequireAck(false);
        Logger2.info("MoleInfo aw_ping : send aw_Ping msg " + this.client.getId());
        // Any exception from building, serializing or sending is logged and swallowed.
        try {
            String pkg = this.client.getPackageName();
            // 封装消息并交给推送服务发送
            service.Oooo00O(pkg, OnlineConfigUtils.serializeRecord(MessageSender.createMessage(pkg, this.client.getAppId(), this.client, PushMessageType.Notification)), this.delayed);
        } catch (Exception pe) {
            Logger2.error("MoleInfo aw_ping : send help app ping error" + pe.toString());
        }
    }
}

/*
 * A background task that, when run, stamps its notification message with a fresh id and hands it
 * to the push client as a Notification-type message; a null message does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * 状态通知自定义任务类
 */
public final class NotificationTask extends TaskRunner2.BaseTask {
    public final XmPushActionNotification message;
    public final Context context;

    public NotificationTask(XmPushActionNotification message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public String getKey() {
        return "22";
    }

    @Override
    public void run() {
        if (this.message != null) {
            // The id is set right before sending, so each run assigns a new one.
            message.setId(IdFactory.generate());
            com.xiaomi.mipush.sdk.ao.a(context.getApplicationContext()).a(this.message, MessageType.Notification, true, null, true);
        }
    }
}

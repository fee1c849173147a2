/*
 * Handles push messages whose value is 4103 as revoke commands. A command with flag 1 removes its
 * notification and broadcasts the revoke, and any other flag is handed to the caller's callback.
 * The work runs on the main thread.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对于撤回消息的处理
 */
public class RevokeMessageHandler implements MessageHandler {

    @Override
    public void onMessage(final Context context, PushMessage message, final MessageCallback callback) {
        if (message == null) {
            return;
        }

        // Only value 4103 is handled, and such messages are cast to RevokeMessage.
        if (message.getValue() == 4103) {
            final RevokeMessage command = (RevokeMessage) message;
            // With a null callback only the default revoke for flag 1 is performed.
            if (callback != null || command.getFlag() == 1) {
                // Posts the work to the main thread instead of running it on the calling thread.
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (command.getFlag() == 1) {
                            // 默认行为，撤回一条通知栏的消息
                            revokeMessage(context, command);
                        } else {
                            // 暴露出去, 让用户自行处理
                            callback.handleMessage(context, command);
                        }
                    }
                });
            }
        }
    }

    public final void revokeMessage(Context context, RevokeMessage revokeMessage) {
        if (context == null) {
            DebugLog.info("context is null");
            return;
        }

        DebugLog.info(
                "Receive revokeMessage  extra : " + revokeMessage.getLabel() + "notifyId :" + revokeMessage.getNotifyId()
                        + "messageId : " + revokeMessage.getTaskId());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by notify id alone, with no tag, so only notifications posted without a tag
        // match.
        manager.cancel(revokeMessage.getNotifyId());
        // The broadcast is sent after the cancel, so listeners hear of the revoke once it has been
        // carried out.
        sendRevokeBroadcast(context, revokeMessage);
    }

    public final void sendRevokeBroadcast(Context context, RevokeMessage revokeMessage) {
        // Wraps the single message in a list, keyed by its extra, in the map shape that
        // RevokeMessageDispatcher.dispatch takes.
        final Map<String, List<RevokeMessage>> messages = new HashMap<>();
        List<RevokeMessage> revokeMessages = new ArrayList<>();
        revokeMessages.add(revokeMessage);
        messages.put(revokeMessage.getExtra(), revokeMessages);
        RevokeMessageDispatcher.dispatch(context, messages);
    }
}

/*
 * Creates one default notification channel on API 26 and above. The work runs on a background
 * thread. A flag in PushConfig2 records success, so later calls return early.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class NotificationChannelHelper {
    public void createDefaultChannel(final Context context) {
        // Notification channels exist only from API 26, so older versions do nothing.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        ThreadUtils2.runOnBackground(new Runnable() {
            @Override
            public void run() {
                if (PushConfig2.getInstance().isChannelCreated()) {
                    return;
                }

                String title = context.getString(ChannelResources.system_default_channel);
                // Falls back to a fixed English name when the string resource is empty.
                if (TextUtils.isEmpty(title)) {
                    title = "System Default Channel";
                }

                boolean success = createChannel(context, "Heytap PUSH", title, NotificationManager.IMPORTANCE_DEFAULT);
                // Storing the result means a failed attempt leaves the flag false and the next
                // call tries again.
                PushConfig2.getInstance().setChannelCreated(success);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final boolean createChannel(Context context, String channelId, String channelName, int hide) {
        if (context == null) {
            return false;
        }

        NotificationManager manager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        if (manager == null) return false;

        NotificationChannel channel = new NotificationChannel(channelId, channelName, hide);
        manager.createNotificationChannel(channel);
        return true;
    }
}

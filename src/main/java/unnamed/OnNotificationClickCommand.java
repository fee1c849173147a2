/*
 * Command of type 5 reporting a click on a notification. It carries the source package, the notify
 * id, the notification itself and an optional package to open. writeTo and readFrom move these
 * through a BundleWrapper under matching string keys, with the notification stored as serialized
 * text.
 */
package unnamed;

import android.text.TextUtils;

public final class OnNotificationClickCommand extends BundleCommand {
    public String packageName;
    public NotificationItem notificationV1;
    public long notifyId;
    public String openPkgName;
    public byte[] openPkgNameEncoded;

    public OnNotificationClickCommand(String packageName, long notifyId, NotificationItem notification) {
        super(5);
        this.packageName = packageName;
        this.notifyId = notifyId;
        this.notificationV1 = notification;
    }

    @Override
    public final void writeTo(BundleWrapper data) {
        data.putString("package_name", this.packageName);
        data.putLong("notify_id", this.notifyId);
        data.putString("notification_v1", NotificationSerializer.encode(this.notificationV1));
        // Neither constructor sets openPkgName or its encoded bytes, so these are written as
        // whatever callers assigned, possibly null.
        data.putString("open_pkg_name", this.openPkgName);
        data.putByteArray("open_pkg_name_encode", this.openPkgNameEncoded);
    }

    @Override
    public final void readFrom(BundleWrapper data) {
        this.packageName = data.getString("package_name");
        // A missing id reads back as -1.
        this.notifyId = data.getLong("notify_id", -1L);
        this.openPkgName = data.getString("open_pkg_name");
        this.openPkgNameEncoded = data.getByteArray("open_pkg_name_encode");
        String notificationV1Str = data.getString("notification_v1");
        // An absent or empty string leaves the current notification as it is rather than clearing
        // it.
        if (!TextUtils.isEmpty(notificationV1Str)) {
            this.notificationV1 = NotificationSerializer.decode(notificationV1Str);
        }

        // The notify id is stored under its own key, so it is copied back onto the decoded
        // notification.
        BaseNotification notificationV1 = this.notificationV1;
        if (notificationV1 != null) {
            notificationV1.setNotifyId(this.notifyId);
        }

    }

    @Override
    public final String toString() {
        return "OnNotificationClickCommand";
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final NotificationItem getNotification() {
        return this.notificationV1;
    }

    public final long getNotifyId() {
        return this.notifyId;
    }

    /**
     * No-argument form for building an empty command that readFrom then fills.
     */
    public OnNotificationClickCommand() {
        super(5);
    }
}

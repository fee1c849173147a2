/*
 * Passes a package name and two integer ids to NotificationKey. They are given either directly or
 * taken from a MediaSessionManager.RemoteUserInfo's package name, pid and uid.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserCompat extends NotificationKey {
    public RemoteUserCompat(String packageName, int pid, int pid2) {
        super(packageName, pid, pid2);
        new MediaSessionManager.RemoteUserInfo(packageName, pid, pid2);
    }

    public RemoteUserCompat(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        super(remoteUserInfo.getPackageName(), remoteUserInfo.getPid(), remoteUserInfo.getUid());
    }
}

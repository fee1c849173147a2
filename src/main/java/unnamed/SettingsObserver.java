/*
 * Content observer that, on each change, reads a value through SettingsReader and hands it with
 * the owner to ao.a. When a_7 then gives a non-zero value, it unregisters itself and calls the
 * owner's c_5 if NetworkUtils reports a connection.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public class SettingsObserver extends ContentObserver {
    public final com.xiaomi.mipush.sdk.ao owner;

    public SettingsObserver(com.xiaomi.mipush.sdk.ao owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean z) {
        com.xiaomi.mipush.sdk.ao.a(this.owner, Integer.valueOf(SettingsReader.getInstance(com.xiaomi.mipush.sdk.ao.a(this.owner)).readValue()));
        if (com.xiaomi.mipush.sdk.ao.a_7(this.owner).intValue() != 0) {
            // After unregistering, later changes no longer reach this observer. If the network
            // check fails at this point, this observer does not call c_5.
            com.xiaomi.mipush.sdk.ao.a(this.owner).getContentResolver().unregisterContentObserver(this);
            if (NetworkUtils.isConnected(com.xiaomi.mipush.sdk.ao.a(this.owner))) {
                this.owner.c_5();
            }
        }
    }
}

/*
 * Keeps a partial wake lock, which lets the CPU stay on, in step with two flags. setEnabled stores
 * its flag and then re-applies the state at once. The lock is held only while referenceCounted and
 * enabled are both true, and is released in every other case.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

/**
 * A media player Wake Lock controller.
 *
 * <p>Using wake lock requires the android.permission.WAKE_LOCK permission.
 */
public final class WakeLockController {
    public PowerManager.WakeLock wakeLock;
    /**
     * Starts false and no code here sets it, so until it is set updateWakeLock only releases the
     * lock.
     */
    public boolean referenceCounted;

    public boolean enabled;

    /**
     * @param context A {@link Context}.
     */
    public WakeLockController(Context context) {
        PowerManager powerManager =
            (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLockController");
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
        updateWakeLock();
    }

    @SuppressLint("WakelockTimeout")
    public final void updateWakeLock() {
        if (wakeLock == null) {
            return;
        }
        // The isHeld checks keep the lock from being acquired twice or released when it is not
        // held.
        if (referenceCounted) {
            if (enabled) {
                if (!wakeLock.isHeld()) {
                    // Acquired with no timeout; it stays held until a later update releases it.
                    wakeLock.acquire();
                }
            } else {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        } else if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}

/*
 * Keeps each notification channel's five permission flags in step with a cached bitmap in
 * SharedPreferences. setChannelPermission parses a permission code and asks shouldCachePermission
 * whether it is worth keeping. It then either grants at once, or grants only when the cached
 * bitmap differs and afterwards saves or deletes the cache entry. grantPermissions sets each flag
 * on or off through ChannelPermissionHelper, skipping flags blocked by the user-lock bitmap, and
 * getPermissionBits reads the flags back into one int. Every cache write is done while holding the
 * ChannelPermissions class lock.
 */
package unnamed;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class ChannelPermissions {
    /**
     * Each flag is a distinct power of two, so any set of them fits in one int; for example 1 | 4
     * | 16 = 21.
     */
    public static final int[] PERMISSIONS = {1, 2, 4, 8, 16};
    /**
     * Maps each flag to the key triple that ChannelPermissionHelper uses to read or write that
     * permission.
     */
    public static final SparseArray<ChannelPermissionHelper.Triple<String, String, String>> PERMISSION_KEYS = new PermissionKeyMap(PERMISSIONS.length);
    // Per permission, the user-lock bits that block granting it
    public static final SparseArray<Integer> LOCK_MASKS = new PermissionLockMap(PERMISSIONS.length);

    /**
     * Example: bitset 5 with no lock bits enables flags 1 and 4 and disables 2, 8 and 16. Every
     * flag in PERMISSIONS needs an entry in LOCK_MASKS, because the Integer returned by get is
     * unboxed.
     */
    public static void grantPermissions(String targetPkg, String channelId, int bitset,
                                        int excludeBitmap) {
        for (int i : PERMISSIONS) {
            if ((excludeBitmap & LOCK_MASKS.get(i)) == 0) {
                // Each flag is at most 16, so the masked value is either 0 or positive.
                grantPermission(targetPkg, channelId, i, (bitset & i) > 0);
            } else {
                Logger2.log("ChannelPermissions.grantPermission:" + targetPkg + ":" + channelId + ": <" + i + "> :stoped by userLock");
            }
        }
    }

    /**
     * Builds the bitmap from each flag's live state. For example, if only flags 8 and 1 are
     * allowed, the result is 9.
     */
    public static int getPermissionBits(String pkg, String channelId) {
        int result = 0;

        // A plain assignment is enough here because result is still 0 at this point.
        if (checkPermission(pkg, channelId, 8))
            result = 0x8;

        if (checkPermission(pkg, channelId, 16))
            result |= 0x10;

        if (checkPermission(pkg, channelId, 1))
            result |= 0x1;

        if (checkPermission(pkg, channelId, 2))
            result |= 2;

        if (checkPermission(pkg, channelId, 4))
            result |= 4;

        return result;
    }

    /**
     * Private cache file whose keys are channel ids and whose int values are the last saved
     * permission bitmaps.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("ch_permission_cache_file", Context.MODE_PRIVATE);
    }

    /**
     * Removes the cache entries of every channel the package currently reports that also has a
     * cached value.
     */
    public static void removeStaleChannelCache(Context context, String pkg) {
        if (ChannelSupport.isAvailable(context) && !TextUtils.isEmpty(pkg)) {
            List<NotificationChannel> channels = ChannelManager.getInstance(context, pkg).getNotificationChannels();
            if (channels != null) {
                synchronized (ChannelPermissions.class) {
                    SharedPreferences prefs = getPreferences(context);
                    List<String> removeIds = new ArrayList<>();

                    for (NotificationChannel channel : channels) {
                        // The id is read by reflection from the channel's "mId" field, and an
                        // empty id is skipped.
                        String channelId = (String) ReflectionHelper.getFieldValue(channel, "mId");
                        if (!TextUtils.isEmpty(channelId) && prefs.contains(channelId)) {
                            removeIds.add(channelId);
                        }
                    }

                    // The editor is only opened and committed when there is at least one key to
                    // remove.
                    if (removeIds.size() > 0) {
                        removeChannelKeys(prefs, removeIds);
                    }
                }
            }
        }
    }

    public static void setChannelPermission(Context context, String targetPkg, String channelId, int permissionBitmap,
                                            String permissionValue, boolean isUpdateNow, int userLockMask) {

        // Any missing input makes the call do nothing. The log line is written only when channels
        // are supported, so the blank-input case is the only one recorded.
        if (!ChannelSupport.isAvailable(context) || TextUtils.isEmpty(permissionValue) || TextUtils.isEmpty(channelId) || TextUtils.isEmpty(targetPkg)) {

            if (ChannelSupport.isAvailable(context)) {
                Logger2.log("ChannelPC: can`t setup permission with permissionCode:" + permissionValue + " channelId:" + channelId + " targetPkg:" + targetPkg);
            }
            return;
        }


        int newBitmap = CommonUtils2.parseIntOr(permissionValue, 0);
        // permissionBitmap is passed as the current bits, which decides whether the new code gets
        // cached.
        boolean dirty = shouldCachePermission(permissionBitmap, newBitmap);

        // The immediate path grants the flags unconditionally, whatever is in the cache.
        if (isUpdateNow) {

            grantPermissions(targetPkg, channelId, newBitmap, userLockMask);

            if (dirty) {
                synchronized (ChannelPermissions.class) {
                    savePermissionCode(getPreferences(context), newBitmap, channelId);
                }
            }

        } else {

            synchronized (ChannelPermissions.class) {

                SharedPreferences prefs = getPreferences(context);

                // On the deferred path nothing happens unless the new code is worth caching or
                // this channel already has a cached entry.
                if (dirty || prefs.contains(channelId)) {

                    applyPermissionIfChanged(prefs, newBitmap, targetPkg, channelId, userLockMask);

                    if (dirty) {
                        savePermissionCode(prefs, newBitmap, channelId);
                    } else {
                        // The new code is not worth caching, so the old entry is deleted once any
                        // needed grant has been applied.
                        removeChannelCache(prefs, channelId);
                    }
                }
            }
        }
    }

    /**
     * A missing key reads as 0. For example, a cached 9 with a new 9 skips the grant, while a
     * cached 9 with a new 13 reapplies every flag.
     */
    public static void applyPermissionIfChanged(SharedPreferences prefs, int permissionBitmap, String pkgName, String channelId, int mask) {

        if (prefs.getInt(channelId, 0) != permissionBitmap) {
            grantPermissions(pkgName, channelId, permissionBitmap, mask);
        }
    }

    public static void savePermissionCode(SharedPreferences prefs, int permissionBitmap, String channelId) {

        // commit writes synchronously, so the value is on disk before the class lock is released.
        prefs.edit().putInt(channelId, permissionBitmap).commit();
    }

    public static void removeChannelCache(SharedPreferences prefs, String channelId) {

        removeChannelKeys(prefs, new SingleStringList(channelId));
    }

    public static void removeChannelKeys(SharedPreferences prefs, List<String> channelIds) {

        SharedPreferences.Editor editor = prefs.edit();
        for (String channelId : channelIds) {
            editor.remove(channelId);
        }
        editor.commit();
    }

    public static void grantPermission(String targetPkg, String channelId, int permission, boolean enable) {

        // Uses the process-wide context from AppContextHolder rather than a caller's context, and
        // logs the helper's result for each flag.
        Context context = AppContextHolder.getContext();
        Logger2.log("ChannelPermissions.grantPermission:" + targetPkg + ":" + channelId + ": <" + permission + "=" + enable + "> :"
                + ChannelPermissionHelper.setPermission(context, targetPkg, channelId, PERMISSION_KEYS.get(permission), enable));
    }

    /**
     * Returns false only when currentBits is below 4 and newBits has nothing but flag 4 set, or
     * nothing at all. For example, (0, 4) gives false, (0, 5) gives true and (4, 0) gives true.
     */
    public static boolean shouldCachePermission(int currentBits, int newBits) {

        return (currentBits >= 4) || ((newBits & 2) > 0) || ((newBits & 1) > 0) || ((newBits & 8) > 0) || ((newBits & 16) > 0);
    }

    public static boolean checkPermission(String targetPkg, String channelId, int permission) {

        Context context = AppContextHolder.getContext();
        // Only a state of exactly 1 counts as allowed; any other value counts as denied.
        boolean isAllowed = ChannelPermissionHelper.getPermissionState(context, targetPkg, channelId, PERMISSION_KEYS.get(permission)) == 1;
        Logger2.log("ChannelPermissions.checkPermission:" + targetPkg + ":" + channelId + ": <" + permission + "=" + isAllowed + ">");
        return isAllowed;
    }
}

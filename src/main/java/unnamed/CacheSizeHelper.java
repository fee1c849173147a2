/*
 * Clears Glide's in-memory image cache. Separately, it asks for an app cache wipe on the UI thread
 * and returns the total cache size as text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public class CacheSizeHelper {

    public static void clearCache(Context context) {
        Glide.get(context).clearMemory();
    }

    public static String getCacheSize(Context context,Activity activity) {
        // runOnUiThread runs at once only when called on the UI thread. Otherwise the wipe is
        // queued and the size below may be read before it runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CacheUtils2.clearAppCache(activity);
            }
        });

        // Stays "0M" when measuring throws.
        String size = "0M";
        try {
            size = CacheUtils2.getTotalCacheSize(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}

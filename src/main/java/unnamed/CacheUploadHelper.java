/*
 * Prepares a batch of ConfigHolder items and hands them to an UploadCallback one channel at a
 * time. uploadItems first calls groupByChannel, which fills each item's missing id, timestamp,
 * package name and channel in place and buckets items by the resulting channel. uploadGroups then
 * sends each non-empty bucket. Items are mutated as they pass through, so callers see the
 * filled-in values afterwards.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheUploadHelper {

    /**
     * Returns null rather than an empty map for a null or empty list. Defaults are filled before
     * the channel is read because an empty channel is replaced inside fillDefaults; e.g. in
     * package "p", channels "a", "", "a" become {a: 2 items, p: 1 item}.
     */
    public static HashMap<String, ArrayList<ConfigHolder>> groupByChannel(Context context, List<ConfigHolder> items) {
        if (items == null || items.size() == 0) {
            return null;
        }
        HashMap<String, ArrayList<ConfigHolder>> itemHashMap = new HashMap<String, ArrayList<ConfigHolder>>();
        for (ConfigHolder item : items) {
            fillDefaults(context, item);
            ArrayList<ConfigHolder> tinyDatas = itemHashMap.get(item.getChannel());
            if (tinyDatas == null) {
                tinyDatas = new ArrayList<ConfigHolder>();
                itemHashMap.put(item.getChannel(), tinyDatas);
            }
            tinyDatas.add(item);
        }
        return itemHashMap;
    }

    public static void uploadGroups(Context context, UploadCallback cacheWorker, HashMap<String, ArrayList<ConfigHolder>> groups) {
        for (Map.Entry<String, ArrayList<ConfigHolder>> entry : groups.entrySet()) {
            try {
                // A failing group is skipped silently so the remaining groups are still sent; the
                // first item's package name stands for the whole group.
                ArrayList<ConfigHolder> uploadingItems = entry.getValue();
                if (uploadingItems == null || uploadingItems.size() == 0) {
                    continue;
                }
                cacheWorker.upload(uploadingItems, uploadingItems.get(0).getPackageName(), entry.getKey());
            } catch (Exception e) {
            }
        }
    }

    public static void uploadItems(Context context, UploadCallback cacheWorker, List<ConfigHolder> items) {
        HashMap<String, ArrayList<ConfigHolder>> groups = groupByChannel(context, items);
        // A null result means there were no input items, so this is only logged and nothing is
        // uploaded.
        if (groups == null || groups.size() == 0) {
            Logger2.log("TinyData TinyDataCacheUploader.uploadTinyData " + "itemsUploading " + "== null || itemsUploading.size() == 0" + "" + "" + "  ts:" + System.currentTimeMillis());
            return;
        }
        uploadGroups(context, cacheWorker, groups);
    }

    public static void fillDefaults(Context context, ConfigHolder item) {
        // The SDK-channel flag overrides any channel already set, and the empty-channel fallback
        // below cannot replace it.
        if (item.useSdkChannel) {
            item.setChannel("push_sdk_channel");
        }
        if (TextUtils.isEmpty(item.getId())) {
            item.setId(IdGenerator2.nextId());
        }
        // Overwritten on every call, so it records when the item was prepared for upload rather
        // than when it was created.
        item.setTimestamp(System.currentTimeMillis());
        if (TextUtils.isEmpty(item.getPackageName())) {
            item.setPackageName(context.getPackageName());
        }
        // Runs after the package-name fallback, so an item with neither value gets the app's own
        // package name as its channel.
        if (TextUtils.isEmpty(item.getChannel())) {
            item.setChannel(item.getPackageName());
        }
    }

}

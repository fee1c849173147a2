/*
 * Reads tracked events stored as JSON array strings in two preference files, "stat_v2_1" and
 * "cached_v2_1", and merges them into one map from key to event list. queryEvents reads either
 * every key in both files or the single key built from appKey and type. Each raw value is parsed
 * through parseEventsInto, and the two results are handed to mergeEvents. When every key is read,
 * keys not in the set that KeyUtils derives from the push config are dropped first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据读取工具
 */
public class EventRecordStore {

    /**
     * Returns a new empty map when both inputs are empty, and the other map unchanged when only
     * one is empty. Otherwise each file list is appended in place onto the matching store list, so
     * the store's lists are changed. Keys found only in fileMap are dropped: store {a:[e1]} and
     * file {a:[e2], b:[e3]} give {a:[e1, e2]}. Both maps must be non-null.
     */
    public static Map<String, List<TrackEvent>> mergeEvents(Map<String, List<TrackEvent>> eventsStore, Map<String, List<TrackEvent>> fileMap) {
        if (eventsStore.size() == 0 && fileMap.size() == 0) {
            return new HashMap<>();
        } else if (eventsStore.size() == 0) {
            return fileMap;
        } else if (fileMap.size() == 0) {
            return eventsStore;
        }

        Map<String, List<TrackEvent>> finalMap = new HashMap<>();
        for (Map.Entry<String, List<TrackEvent>> entry : eventsStore.entrySet()) {
            String key = entry.getKey();
            List<TrackEvent> cached = entry.getValue();
            List<TrackEvent> fileEvents = fileMap.get(key);
            if (fileEvents != null) {
                cached.addAll(fileEvents);
            }
            finalMap.put(key, cached);
        }
        return finalMap;
    }

    /**
     * 从SharedPreferences读取统计和缓存的事件记录并合并
     */
    public static Map<String, List<TrackEvent>> queryEvents(Context context, String appKey, String type) {
        Map<String, List<TrackEvent>> eventsStore;
        Map<String, List<TrackEvent>> fileMap;

        if ("alltype".equals(type) || TextUtils.isEmpty(appKey)) {
            Logger2.debug("EventManager", "read all event records");
            eventsStore = loadEvents(context, "stat_v2_1");
            fileMap = loadEvents(context, "cached_v2_1");
        } else {
            String key = KeyUtils.buildKey(appKey, type);
            eventsStore = loadEventsFromPrefs(context, "stat_v2_1", key);
            fileMap = loadEventsFromPrefs(context, "cached_v2_1", key);
        }

        // Statistic events come first in each merged list and cached events after them.
        Map<String, List<TrackEvent>> finalMap = mergeEvents(eventsStore, fileMap);

        return finalMap;
    }

    public static Map<String, List<TrackEvent>> loadEvents(Context context, String name) {
        if (context == null) {
            // A null context yields null rather than an empty map.
            return null;
        }

        Map<String, ?> records = PreferenceStore.getAll(context, name);
        removeUnknownKeys(records);

        return toEventMap(records);
    }

    public static void removeUnknownKeys(Map<String, ?> records) {
        // Entries are removed in place through the iterator, so the map passed in must support
        // removal.
        Iterator<? extends Map.Entry<String, ?>> iterator = records.entrySet().iterator();
        Set<String> validKeys = KeyUtils.getValidKeys(PushConfigAccessor.getConfig());
        while (iterator.hasNext()) {
            String key = iterator.next().getKey();
            if (!validKeys.contains(key)) {
                iterator.remove();
            }
        }
    }

    public static Map<String, List<TrackEvent>> toEventMap(Map<String, ?> records) {
        HashMap<String, List<TrackEvent>> output = new HashMap<>();

        for (Map.Entry<String, ?> entry : records.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Entries whose value is not a String are skipped.
            if (value instanceof String) {
                parseEventsInto(key, (String) value, output);
            }
        }

        return output;
    }

    public static Map<String, List<TrackEvent>> loadEventsFromPrefs(Context context, String name, String key) {
        // A missing key reads as the empty string, which parseEventsInto turns into no entry, so
        // the result is then an empty map.
        String rawValue = PreferenceStore.getString(context, name, key, "");
        HashMap<String, List<TrackEvent>> eventsMap = new HashMap<>();
        parseEventsInto(key, rawValue, eventsMap);
        return eventsMap;
    }

    public static void parseEventsInto(String key, String rawValue, Map<String, List<TrackEvent>> eventsMap) {
        List<TrackEvent> events = new ArrayList<>();

        JSONArray eventsArray;
        try {
            // Empty text, unparseable text and an empty array all return without adding the key.
            if (TextUtils.isEmpty(rawValue)) {
                return;
            }

            eventsArray = new JSONArray(rawValue);
            if (eventsArray.length() == 0) {
                return;
            }
        } catch (JSONException e) {
            Logger2.warn("EventManager", "When events turn to JSONArray,JSON Exception has happened");
            return;
        }

        for (int i = 0; i < eventsArray.length(); i++) {
            TrackEvent trackEvent = new TrackEvent();
            try {
                JSONObject jsonObject = eventsArray.getJSONObject(i);
                // An element that is not an object, or that fails fillFromJson, is logged and
                // skipped while the rest are kept, so [validObject, 5] yields one event.
                trackEvent.fillFromJson(jsonObject);
                events.add(trackEvent);
            } catch (JSONException e) {
                Logger2.warn("EventManager", "JSON Exception happened when create data for report - readDataToRecord");
            }
        }
        // Reached only for a non-empty array, so the key is added with an empty list even when
        // every element was skipped.
        eventsMap.put(key, events);
    }
}

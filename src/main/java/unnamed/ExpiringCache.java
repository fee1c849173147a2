/*
 * Keeps per-key metadata for items of type T in a concurrent map and saves it to a file in the
 * app's files directory, one encrypted hex line per entry. Subclasses supply each item's key, size
 * and time, the age and count limits, and a hook run on every put. The constructor reloads the
 * file. putEntry and putAll update the map and set dirty. Once schedule() is called, a task on the
 * handler runs every 60 seconds and trims and writes the map only when dirty is set. cancel stops
 * that loop.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ExpiringCache<T> {
    /**
     * Name of the file under the files directory; an empty name is replaced by a literal default.
     */
    public String name;
    public Handler handler;
    /**
     * Set by puts that change the map and cleared by the cleanup task after trim() has written the
     * file.
     */
    public boolean dirty;
    public File file;
    public String key;
    public boolean scheduled;
    public Map<String, CacheEntry> entries;
    public Runnable cleanupTask;

    /**
     * hits holds sizeOf(t), lastAccess holds timeOf(t), and createdAt holds the time the item was
     * last put.
     */
    public static final class CacheEntry {
        public int hits;
        public long createdAt;
        public long lastAccess;

        public CacheEntry(int hits, long lastAccess, long createdAt) {
            this.hits = hits;
            this.lastAccess = lastAccess;
            this.createdAt = createdAt;
        }
    }

    /**
     * A null context returns early with handler, file and key left null, so restore() never runs
     * and schedule() posts nothing.
     */
    public ExpiringCache(Context context, String str, Handler handler) {
        scheduled = false;
        entries = new ConcurrentHashMap<>();
        key = null;
        // The task re-posts itself every 60000 ms only while scheduled is true, so clearing the
        // flag ends the loop after the current run.
        cleanupTask = new Runnable() {
            @Override
            public final void run() {
                if (scheduled) {
                    if (dirty) {
                        trim();
                        dirty = false;
                    }
                    if (ExpiringCache.this.handler != null) {
                        ExpiringCache.this.handler.postDelayed(cleanupTask, 60000);
                    }
                }
            }
        };
        if (context == null) {
            return;
        }
        this.handler = handler;
        if (TextUtils.isEmpty(str)) {
            str = "unknow";
        }
        name = str;
        key = CacheUtils.getCipherKey(context);
        String path = context.getFilesDir().getPath();
        try {
            file = new File(path, name);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        restore();
    }

    public abstract long maxAge();

    public abstract int sizeOf(T t);

    public abstract String keyOf(T t);

    /**
     * A value of zero or less turns off both age and count trimming in trim(), and makes putAll
     * replace the whole map.
     */
    public abstract long maxEntries();

    public abstract long timeOf(T t);

    /**
     * Receives either the put time or, for an unchanged item, the lastAccess value stored earlier.
     */
    public abstract void onPut(T t, long time);

    // Drops expired and surplus entries, then writes the rest encrypted to the file.
    public final void trim() {
        if (maxEntries() > 0) {
            entries.size();
            if (maxAge() > 0) {
                long currentTime = CacheUtils.currentTime();
                Iterator it = entries.entrySet().iterator();
                while (it.hasNext()) {
                    // An entry is removed when now minus createdAt exceeds maxAge(); with maxAge
                    // 1000, createdAt 500 and now 2000, the gap is 1500, so it is removed.
                    if (currentTime - ((CacheEntry) entries.get(((Map.Entry) it.next()).getKey())).createdAt > maxAge()) {
                        it.remove();
                    }
                }
            }
            if (entries.size() > maxEntries()) {
                List keys = new ArrayList(entries.keySet());
                // Newest first, so the oldest ones are removed below.
                Collections.sort(keys, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return compareTimes(((CacheEntry) entries.get(second)).createdAt,
                                ((CacheEntry) entries.get(first)).createdAt);
                    }
                });
                // Keys are sorted newest first, so the indexes from maxEntries() upward are the
                // oldest; with a limit of 3 and 5 keys, indexes 3 and 4 are dropped.
                for (int i = (int) maxEntries(); i < keys.size(); i++) {
                    entries.remove(keys.get(i));
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : entries.entrySet()) {
            // Line format is key, hits, lastAccess, createdAt, joined by commas; restore() splits
            // on the same commas.
            String str = ((String) entry.getKey()) + "," + ((CacheEntry) entry.getValue()).hits + "," + ((CacheEntry) entry.getValue()).lastAccess + "," + ((CacheEntry) entry.getValue()).createdAt;
            try {
                sb.append(CryptoUtils.bytesToHex(CipherUtil.encrypt(str.getBytes("UTF-8"), key)) + "\n");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String content = sb.toString();
        // With an empty map nothing is written, so the file keeps whatever it held before.
        if (!TextUtils.isEmpty(content)) {
            CacheUtils.writeFile(file, content);
        }
    }

    public final void restore() {
        try {
            StringBuilder sb = new StringBuilder("restore from：\n");
            for (String str : CacheUtils.listFileNames(file)) {
                try {
                    // Each line is hex-decoded and then decrypted with the same key used by
                    // trim().
                    str = new String(CipherUtil.decrypt(CryptoUtils.hexToBytes(str), key), "UTF-8");
                    sb.append(str);
                    sb.append("\n");
                    String[] parts = str.split(",");
                    // Lines with only three fields get the current time as createdAt.
                    entries.put(parts[0], new CacheEntry(Integer.parseInt(parts[1]), Long.parseLong(parts[2]), parts.length >= 4 ? Long.parseLong(parts[3]) : CacheUtils.currentTime()));
                } catch (Throwable e) {
                    // A line that fails to parse deletes the file, and the loop goes on with the
                    // next line.
                    if (file.exists()) {
                        file.delete();
                    }
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void schedule() {
        // removeCallbacks before posting keeps only one pending copy of the task; repeat calls
        // while scheduled do nothing.
        if (!scheduled && handler != null) {
            handler.removeCallbacks(cleanupTask);
            handler.postDelayed(cleanupTask, 60000);
        }
        scheduled = true;
    }

    public final void cancel(boolean z) {
        if (handler != null) {
            handler.removeCallbacks(cleanupTask);
        }
        // With false, the task runs once while scheduled is still true, so pending dirty entries
        // are trimmed and written before scheduling stops.
        if (!z) {
            cleanupTask.run();
        }
        scheduled = false;
    }

    public final void put(T t) {
        putEntry(t, CacheUtils.currentTime());
    }

    public final void putAll(List<T> list) {
        long currentTime = CacheUtils.currentTime();
        for (T item : list) {
            putEntry(item, currentTime);
        }
        // dirty is set after a batch only when the map holds at least as many entries as the list.
        if (entries.size() >= list.size()) {
            dirty = true;
        }
        // When the map grows past 16384 entries or no count limit is set, it is rebuilt from this
        // list alone, with every entry stamped with the batch time.
        if (entries.size() > 16384 || maxEntries() <= 0) {
            entries.clear();
            for (T t : list) {
                entries.put(keyOf(t), new CacheEntry(sizeOf(t), timeOf(t), currentTime));
            }
        }
    }

    /**
     * Divides the time difference by 1000, so a difference of 5500 gives 5.
     */
    public final long ageOf(T t) {
        return (CacheUtils.currentTime() - timeOf(t)) / 1000;
    }

    public final void putEntry(T t, long time) {
        // Null items and items with a negative time are skipped without any change.
        if (t != null && timeOf(t) >= 0) {
            String entryKey = keyOf(t);
            CacheEntry cacheEntry = entries.get(entryKey);
            if (cacheEntry == null) {
                onPut(t, time);
                entries.put(entryKey, new CacheEntry(sizeOf(t), timeOf(t), time));
                dirty = true;
                return;
            }
            // createdAt is refreshed on every repeat put, which resets the item's age for trim().
            cacheEntry.createdAt = time;
            if (cacheEntry.hits != sizeOf(t)) {
                onPut(t, time);
                cacheEntry.hits = sizeOf(t);
                cacheEntry.lastAccess = timeOf(t);
                dirty = true;
                return;
            }
            // When the size is unchanged, dirty is not set, so repeat puts of the same item do not
            // trigger a write.
            onPut(t, cacheEntry.lastAccess);
        }
    }

    /**
     * Returns -1, 0 or 1 like Long.compare; trim() passes the arguments swapped to sort newest
     * first.
     */
    public static int compareTimes(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }
}

/*
 * Tracks, per long key, an item count and the time it last changed, in two independent sets,
 * "recent" and "old". Each set has its own lock and a pair of LongSparseArrays used as double
 * buffers. An update rebuilds the live map into the spare from a Metrics list, swaps the two and
 * clears the new spare, so keys absent from the latest list drop out. Scores are seconds since the
 * last change, clamped to 1..32767. They are negated for entries from the first fill that have not
 * changed since. A missing key scores 0.
 */
package unnamed;

import android.os.SystemClock;
import android.util.LongSparseArray;

import java.util.List;

public final class ScoreTracker {

    /**
     * Per-key state: the last seen count, the elapsedRealtime of its last change, and whether it
     * changed after the first fill.
     */
    public static final class TrackedEntry {
        public int value;
        public long timestamp;
        public boolean changed;

        public TrackedEntry() {}
    }

    public static volatile ScoreTracker instance;
    public static Object instanceLock = new Object();

    public Object recentLock;
    public Object oldLock;
    public LongSparseArray<TrackedEntry> recentRecords;
    public LongSparseArray<TrackedEntry> recentSpare;
    public LongSparseArray<TrackedEntry> oldRecords;
    public LongSparseArray<TrackedEntry> oldSpare;

    public ScoreTracker() {
        this.recentLock = new Object();
        this.oldLock = new Object();

        this.recentRecords = new LongSparseArray<>();
        this.recentSpare = new LongSparseArray<>();
        this.oldRecords = new LongSparseArray<>();
        this.oldSpare = new LongSparseArray<>();
    }

    /**
     * Lazily created with double-checked locking; instance is volatile so other threads see a
     * fully constructed tracker.
     */
    public static ScoreTracker getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ScoreTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Also locks the map object itself, on top of the caller's lock. Example: a change 5500 ms ago
     * gives 5; a change 200 ms ago gives 1, not 0; an entry unchanged since a first fill 5500 ms
     * ago gives -5.
     */
    public static short computeScore(LongSparseArray<TrackedEntry> targetMap, long key) {
        // 先根据map获取record
        TrackedEntry record = null;
        synchronized (targetMap) {
            record = targetMap.get(key);
            // 没有获取到对应的record
            if (record == null) {
                return 0;
            }

            // 生成具体的得分：距上次变化的秒数，限制在1到32767之间
            short value = (short) Math.max(1L, Math.min(32767L, ((ScoreTracker.now() - record.timestamp) / 1000L)));
            // 未变化时取负值
            if (!record.changed) {
                value = (short) (-value);
            }
            return value;
        }
    }

    /**
     * elapsedRealtime is monotonic since boot, so the time since a stored timestamp is not
     * affected by wall-clock changes.
     */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Puts every key of metricsList into newMap, reusing TrackedEntry objects from oldMap and
     * mutating them in place; keys found only in oldMap are not carried over, and a repeated key
     * keeps its last entry.
     */
    public static void updateRecords(List<Metrics> metricsList, LongSparseArray<TrackedEntry> oldMap,
                                      LongSparseArray<TrackedEntry> newMap) {
        long timestamp = ScoreTracker.now();
        int oldSize = oldMap.size();
        TrackedEntry record = null;
        // 快速初始化
        if (oldSize == 0) {
            for (Metrics entry : metricsList) {
                record = new TrackedEntry();
                record.value = entry.getItemCount();
                record.timestamp = timestamp;
                record.changed = false;
                newMap.put(entry.getByteCount(), record);
            }
            return;
        }
        // 普通更新
        for (Metrics entry : metricsList) {
            long key = entry.getByteCount();
            record = oldMap.get(key);
            // A key absent from the previous update counts as changed now.
            if (record == null) {
                record = new TrackedEntry();
                record.value = entry.getItemCount();
                record.timestamp = timestamp;
                record.changed = true;
            } else {
                // 不一致时修改
                if (record.value != entry.getItemCount()) {
                    record.value = entry.getItemCount();
                    record.timestamp = timestamp;
                    record.changed = true;
                }
            }
            newMap.put(key, record);
        }
    }

    public final short getRecentScore(long key) {
        synchronized (recentLock) {
            return computeScore(recentRecords, key);
        }
    }

    public final void updateRecent(List<Metrics> list) {
        // An empty list returns early and leaves the previous records in place rather than
        // clearing them.
        if (list.isEmpty()) {
            return;
        }
        synchronized (recentLock) {
            updateRecords(list, recentRecords, recentSpare);
            // 双buffer
            LongSparseArray<TrackedEntry> target = recentRecords;
            // After the swap, recentRecords holds the fresh data and the previous map becomes the
            // spare, which is cleared for the next update.
            recentRecords = recentSpare;
            recentSpare = target;
            // 清空上一次的中间缓冲区
            recentSpare.clear();
        }
    }

    public final short getOldScore(long key) {
        synchronized (oldLock) {
            return computeScore(oldRecords, key);
        }
    }

    /**
     * Same steps as updateRecent, but on the old set under oldLock, so the two sets update
     * independently.
     */
    public final void updateOld(List<Metrics> metricsList) {
        if (metricsList.isEmpty()) {
            return;
        }
        synchronized (oldLock) {
            updateRecords(metricsList, oldRecords, oldSpare);
            // 双buffer
            LongSparseArray<TrackedEntry> target = oldRecords;
            oldRecords = oldSpare;
            oldSpare = target;
            // 清空上一次的中间缓冲区
            oldSpare.clear();
        }
    }

}

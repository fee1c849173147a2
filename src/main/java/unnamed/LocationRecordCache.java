/*
 * A static bridge between scan results and ScoreTracker's two score tables, with every method
 * synchronized on the class. cacheCells turns each recognised cell into a CellEntry keyed by its
 * packed (lac, cid) pair and feeds the entries to updateRecent, while getCachedCode reads
 * getRecentScore for such a key. cacheWifis and getCachedWifiCode do the same with the Wi-Fi key
 * through updateOld and getOldScore.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LocationRecordCache {

    public static long packIntPair(int first, int second) {
        // The first int fills the high 32 bits and the second the low 32. Masking stops a negative
        // second value from sign-extending over the first, so (1, -1) gives 0x00000001FFFFFFFF.
        return (((long) second) & 0xFFFFFFFFL) | ((((long) first) & 0xFFFFFFFFL) << 32);
    }

    public static synchronized short getCachedCode(long key) {
        return ScoreTracker.getInstance().getRecentScore(key);
    }

    public static synchronized void cacheCells(List<CellInfo2> cells) {
        int lac;
        int cellId;
        // Null or empty input leaves ScoreTracker untouched.
        if (cells != null && !cells.isEmpty()) {
            List<Metrics> metricsList = new ArrayList<>(cells.size());

            for (CellInfo2 cell : cells) {
                lac = 0;
                cellId = 0;
                CellEntry entry;

                if (cell instanceof CellGsmInfo) {
                    CellGsmInfo g = (CellGsmInfo) cell;
                    lac = g.lac;
                    cellId = g.cid;
                    entry = new CellEntry(lac, cellId, g.signalStrength);
                } else if (cell instanceof CdmaCellRecord2) {
                    CdmaCellRecord2 c = (CdmaCellRecord2) cell;
                    lac = c.lac;
                    cellId = c.cid;
                    entry = new CellEntry(lac, cellId, c.signal);
                } else if (cell instanceof WcdmaCell) {
                    WcdmaCell w = (WcdmaCell) cell;
                    lac = w.lac;
                    cellId = w.cid;
                    entry = new CellEntry(lac, cellId, w.signalStrength);
                } else {
                    // Cells of other types are not recorded.
                    if (!(cell instanceof CdmaCellRecord)) {
                        continue;
                    }

                    CdmaCellRecord cdma = (CdmaCellRecord) cell;
                    // CDMA cells use networkId and baseId in place of lac and cid.
                    lac = cdma.networkId;
                    cellId = cdma.baseId;
                    entry = new CellEntry(lac, cellId, cdma.signal);
                }

                metricsList.add(entry);
            }

            ScoreTracker.getInstance().updateRecent(metricsList);
        }
    }

    public static synchronized short getCachedWifiCode(long key) {
        return ScoreTracker.getInstance().getOldScore(key);
    }

    public static synchronized void cacheWifis(List<CellRecord2> wifis) {
        if (wifis != null && !wifis.isEmpty()) {
            List<Metrics> metricsList = new ArrayList<>(wifis.size());

            for (CellRecord2 w : wifis) {
                TimedEntry entry = new TimedEntry(w.key, w.signal);
                metricsList.add(entry);
            }

            ScoreTracker.getInstance().updateOld(metricsList);
        }
    }

    /**
     * Adapts a cell to Metrics: getByteCount returns the packed key and getItemCount returns the
     * signal.
     */
    public static final class CellEntry implements Metrics {
        public int lac;
        public int cid;
        public int signal;

        public CellEntry(int lac, int cid, int signal) {
            this.lac = lac;
            this.cid = cid;
            this.signal = signal;
        }

        @Override
        public final long getByteCount() {
            return packIntPair(this.lac, this.cid);
        }

        @Override
        public final int getItemCount() {
            return this.signal;
        }
    }

    /**
     * Adapts a Wi-Fi record to Metrics; cacheWifis stores the record key in timestamp and the
     * signal in code.
     */
    public static final class TimedEntry implements Metrics {
        public long timestamp;
        public int code;

        public TimedEntry(long timestamp, int code) {
            this.timestamp = timestamp;
            this.code = code;
        }

        @Override
        public final long getByteCount() {
            return this.timestamp;
        }

        @Override
        public final int getItemCount() {
            return this.code;
        }
    }
}

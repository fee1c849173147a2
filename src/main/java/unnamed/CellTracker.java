/*
 * Decides which cell scans get recorded. updateCells loads a scan into the shared CellInfo2 and
 * picks its main cell. It returns that object only when the device moved beyond an accuracy-based
 * distance or either remembered main cell changed; otherwise it returns null. A recorded scan
 * updates the remembered cells and location and goes to LocationRecordCache. Its main cells feed a
 * history of at most three recent cells, which is copied into historyMainCellList. The same
 * cellInfo instance is returned on every call, so callers see it change on the next update.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class CellTracker {
    /**
     * Location of the last recorded scan; null until the first one, which is always recorded.
     */
    public GpsSource lastLocation;
    public CellInfo2 cellInfo = new CellInfo2();

    /**
     * Recent main cells, capped at three by addRecentCell; it is also the lock for history
     * updates.
     */
    public final List<CellInfo> recentCells = new ArrayList<>(3);

    /**
     * A face-down device clears the scan and returns null, as does a scan with no main cell.
     * Otherwise a scan is skipped only when a prior location exists, the move is within threshold,
     * and both main cells match the remembered ones under isSameCell.
     */
    public final CellInfo2 updateCells(GpsSource gps, boolean isFacedown, byte radio, String operator, List<CellInfo> cells) {
        if (isFacedown) {
            cellInfo.reset();
            return null;
        }

        cellInfo.update(radio, operator, cells);
        if (cellInfo.mainCell == null) {
            return null;
        }

        boolean needRecord = true;
        if (lastLocation != null && !hasMovedFar(gps)) {
            if (CellInfo2.isSameCell(cellInfo.mainOldInterCell, mainOldInterCell) && CellInfo2.isSameCell(cellInfo.mainNewInterCell, mainNewInterCell)) {
                needRecord = false;
            }
        }
        if (needRecord) {
            mainOldInterCell = cellInfo.mainOldInterCell;
            mainNewInterCell = cellInfo.mainNewInterCell;
            lastLocation = gps;

            LocationRecordCache.cacheCells(cellInfo.cells);
            appendHistory(cellInfo);

            return cellInfo;
        } else {
            return null;
        }
    }

    /**
     * Each main cell enters history as the result of copy(), stamped with elapsedRealtime. The
     * list is written into the tracker's own cellInfo, which is this argument when called from
     * updateCells.
     */
    public final void appendHistory(final CellInfo2 cellInfo) {
        synchronized (recentCells) {
            for (final CellInfo cell : cellInfo.cells) {
                if (cell != null && cell.main) {
                    final CellInfo clone = cell.copy();
                    clone.lastUpdateSystemMills = SystemClock.elapsedRealtime();
                    addRecentCell(clone);
                }
            }
            this.cellInfo.historyMainCellList.clear();
            this.cellInfo.historyMainCellList.addAll(recentCells);
        }
    }

    /**
     * A cell equal to one already held refreshes that entry's time and strength, and only when the
     * strength differs. A new cell is appended while fewer than three are held. At three it
     * replaces the entry with the smallest time, but only if its own time is later. E.g. times 10,
     * 5, 8 and a new cell at 12: index 1 is removed and the new cell is appended.
     */
    public final void addRecentCell(final CellInfo newCell) {
        if (null == newCell) {
            return;
        }
        final int len = recentCells.size();
        if (0 == len) {
            recentCells.add(newCell);
            return;
        }

        long minLastUpdateMillis = Long.MAX_VALUE;
        boolean isNew = true;
        int minLastUpdateIndex = -1;
        for (int i = 0; i < len; i++) {
            final CellInfo cell = recentCells.get(i);
            if (newCell.equals(cell)) {
                isNew = false;
                if (newCell.signalStrength != cell.signalStrength) {
                    cell.lastUpdateSystemMills = newCell.lastUpdateSystemMills;
                    cell.signalStrength = newCell.signalStrength;
                }
                break;
            }

            // On equal times the last such index wins, since the check follows each min update.
            minLastUpdateMillis = Math.min(minLastUpdateMillis, cell.lastUpdateSystemMills);
            if (minLastUpdateMillis == cell.lastUpdateSystemMills) {
                minLastUpdateIndex = i;
            }
        }
        if (isNew && minLastUpdateIndex >= 0) {
            if (len < 3) {
                recentCells.add(newCell);
            } else {
                if (newCell.lastUpdateSystemMills > minLastUpdateMillis && minLastUpdateIndex < len) {
                    recentCells.remove(minLastUpdateIndex);
                    recentCells.add(newCell);
                }
            }
        }
    }

    /**
     * Needs lastLocation set, which updateCells checks first. The threshold grows as accuracy
     * worsens: above 10 gives 2000, above 2 up to 10 gives 500, and 2 or less gives 100. E.g.
     * accuracy 5 with distance 600 counts as moved.
     */
    public final boolean hasMovedFar(GpsSource gps) {
        float threshold;
        if (gps.accuracy > 10) {
            threshold = 2000;
        } else if (gps.accuracy > 2) {
            threshold = 500;
        } else {
            threshold = 100;
        }
        return gps.distanceTo(lastLocation) > threshold;
    }

    /**
     * Main cells of the last recorded scan, compared against each new scan.
     */
    public CellInfo mainOldInterCell;

    public CellInfo mainNewInterCell;

    public static final class CellInfo2 {

        public byte radio;
        public String operator;

        public CellInfo mainCell;

        public CellInfo mainOldInterCell;

        public CellInfo mainNewInterCell;

        public List<CellInfo> cells = new ArrayList<CellInfo>();

        public List<CellInfo> historyMainCellList = new ArrayList<CellInfo>();

        public final void reset() {
            radio = 0;
            operator = "";
            mainCell = null;
            mainOldInterCell = null;
            mainNewInterCell = null;
            cells.clear();
            historyMainCellList.clear();
        }

        /**
         * Everything is cleared first, so a null list leaves no cells and no main cell. If several
         * main cells share an API kind, the last one listed wins; the legacy-API one is preferred
         * as mainCell.
         */
        public final void update(byte radio, String operator, List<CellInfo> cells) {
            reset();
            this.radio = radio;
            this.operator = operator;
            if (cells != null) {
                this.cells.addAll(cells);
                for (CellInfo cell : this.cells) {
                    if (!cell.newApi && cell.main) {
                        this.mainOldInterCell = cell;
                    } else if (cell.newApi && cell.main) {
                        this.mainNewInterCell = cell;
                    }
                }
            }
            this.mainCell = this.mainOldInterCell != null ? this.mainOldInterCell : this.mainNewInterCell;
        }

        @Override
        public final String toString() {
            return "CellInfo{" +
                    "radio=" + radio +
                    ", operator='" + operator + '\'' +
                    ", mainCell=" + mainCell +
                    ", mainOldInterCell=" + mainOldInterCell +
                    ", mainNewInterCell=" + mainNewInterCell +
                    ", cells=" + cells +
                    ", historyMainCellList=" + historyMainCellList +
                    '}';
        }

        /**
         * Two nulls match and one null does not. Non-null cells match only when both are the same
         * one of the four listed types with equal identifying fields; mixed or other types never
         * match.
         */
        public static boolean isSameCell(CellInfo cell0, CellInfo cell1) {
            if (cell0 == null || cell1 == null) {
                return (cell0 == null) == (cell1 == null);
            }

            //区分类型
            if (cell0 instanceof CellGsmInfo && cell1 instanceof CellGsmInfo) {
                return ((CellGsmInfo) cell0).lac == ((CellGsmInfo) cell1).lac && ((CellGsmInfo) cell0).cid == ((CellGsmInfo) cell1).cid;
            }

            if (cell0 instanceof CdmaCellRecord && cell1 instanceof CdmaCellRecord) {
                return ((CdmaCellRecord) cell0).systemId == ((CdmaCellRecord) cell1).systemId
                        && ((CdmaCellRecord) cell0).cid == ((CdmaCellRecord) cell1).cid
                        && ((CdmaCellRecord) cell0).lac == ((CdmaCellRecord) cell1).lac;
            }

            if (cell0 instanceof CdmaCellRecord2 && cell1 instanceof CdmaCellRecord2) {
                return ((CdmaCellRecord2) cell0).lac == ((CdmaCellRecord2) cell1).lac
                        && ((CdmaCellRecord2) cell0).cid == ((CdmaCellRecord2) cell1).cid;
            }

            if (cell0 instanceof WcdmaCell && cell1 instanceof WcdmaCell) {
                return ((WcdmaCell) cell0).lac == ((WcdmaCell) cell1).lac && ((WcdmaCell) cell0).cid == ((WcdmaCell) cell1).cid;
            }
            return false;
        }
    }

}

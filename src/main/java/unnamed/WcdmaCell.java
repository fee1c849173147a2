/*
 * Holds lac, cid, psc and uarfcn for a WCDMA cell on top of the base cell fields, and makes copies
 * and a text dump of them.
 */
package unnamed;

import java.io.Serializable;

public final class WcdmaCell extends CellInfo2 implements Serializable {
    public int lac = 0;
    public int cid = 0;
    /**
     * psc and uarfcn start at Integer.MAX_VALUE, not 0, and copy carries that value over
     * unchanged.
     */
    public int psc = Integer.MAX_VALUE;
    public int uarfcn = Integer.MAX_VALUE;

    public WcdmaCell() {
    }

    public WcdmaCell(boolean main, boolean newApi) {
        super(main, newApi);
    }

    @Override
    public final CellInfo2 copy() {
        // The copy keeps main and newApi, takes the base fields through copyFrom, then sets the
        // four WCDMA fields.
        WcdmaCell wcdmaCell = new WcdmaCell(this.main, this.newApi);
        wcdmaCell.copyFrom(this);
        wcdmaCell.lac = this.lac;
        wcdmaCell.cid = this.cid;
        wcdmaCell.psc = this.psc;
        wcdmaCell.uarfcn = this.uarfcn;
        return wcdmaCell;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Returns copy() rather than Object.clone, so the declared exception is never thrown here.
        return copy();
    }

    @Override
    public final String toString() {
        return "AmapCellWcdma{lac=" + this.lac + ", cid=" + this.cid + ", psc=" + this.psc + ", uarfcn=" + this.uarfcn + ", mcc='" + this.mcc + "', mnc='" + this.mnc + "', signalStrength=" + this.signalStrength + ", asuLevel=" + this.asuLevel + ", lastUpdateSystemMills=" + this.lastUpdateSystemMills + ", lastUpdateUtcMills=" + this.lastUpdateUtcMills + ", age=" + this.age + ", main=" + this.main + ", newApi=" + this.newApi + '}';
    }
}

/*
 * GSM cell record that adds location area, cell id and radio fields to the shared cell fields, and
 * makes independent copies through copy and clone.
 */
package unnamed;

import java.io.Serializable;

public final class CellGsmInfo extends CellInfo2 implements Serializable {
    public int lac = 0;
    public int cid = 0;
    /**
     * Unlike lac and cid, which start at 0, these four radio fields start at Integer.MAX_VALUE
     * until a caller sets them.
     */
    public int psc = Integer.MAX_VALUE;
    public int arfcn = Integer.MAX_VALUE;
    public int bsic = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;

    public CellGsmInfo() {
        super();
    }

    public CellGsmInfo(boolean main, boolean newApi) {
        super(main, newApi);
    }

    /**
     * Builds a new instance with the same main and newApi flags and lets copyFrom carry the
     * base-class state. It then copies the six GSM fields, which are primitives, so those values
     * in the copy do not follow later changes to this one.
     */
    @Override
    public final CellInfo2 copy() {
        CellGsmInfo cellGsm = new CellGsmInfo(main, newApi);
        cellGsm.copyFrom(this);

        cellGsm.lac = lac;
        cellGsm.cid = cid;
        cellGsm.psc = psc;
        cellGsm.arfcn = arfcn;
        cellGsm.bsic = bsic;
        cellGsm.timingAdvance = timingAdvance;

        return cellGsm;
    }

    /**
     * Delegates to copy instead of Object.clone, so it never actually throws
     * CloneNotSupportedException.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    @Override
    public final String toString() {
        return "AmapCellGsm{" +
                "lac=" + lac +
                ", cid=" + cid +
                ", psc=" + psc +
                ", arfcn=" + arfcn +
                ", bsic=" + bsic +
                ", timingAdvance=" + timingAdvance +
                ", mcc='" + mcc + '\'' +
                ", mnc='" + mnc + '\'' +
                ", signalStrength=" + signalStrength +
                ", asuLevel=" + asuLevel +
                ", lastUpdateSystemMills=" + lastUpdateSystemMills +
                ", lastUpdateUtcMills=" + lastUpdateUtcMills +
                ", age=" + age +
                ", main=" + main +
                ", newApi=" + newApi +
                '}';
    }
}

/*
 * Holds a cell's country and network codes as strings, its signal readings and its update times,
 * and each subclass supplies copy(), which is what clone() returns. A subclass's copy() can use
 * copyFrom to fill the shared base fields. getMcc and getMnc parse the stored codes through
 * parseIntSafe.
 */
package unnamed;

import java.io.Serializable;

public abstract class CellInfo2 implements Serializable {
    public String mcc = "";
    public String mnc = "";
    public int signalStrength = 99;
    public int asuLevel = Integer.MAX_VALUE;
    public long lastUpdateSystemMills = 0;
    public long lastUpdateUtcMills = 0;
    public int age = 0;
    public boolean newApi = true;
    public boolean main;

    public CellInfo2() {
    }

    public CellInfo2(boolean main, boolean newApi) {
        this.main = main;
        this.newApi = newApi;
    }

    public abstract CellInfo2 copy();

    /**
     * Copies all nine base fields by plain assignment. Any fields a subclass adds are left for its
     * own copy() to handle.
     */
    public final void copyFrom(CellInfo2 cellInfo2) {
        this.mcc = cellInfo2.mcc;
        this.mnc = cellInfo2.mnc;
        this.signalStrength = cellInfo2.signalStrength;
        this.asuLevel = cellInfo2.asuLevel;
        this.lastUpdateSystemMills = cellInfo2.lastUpdateSystemMills;
        this.lastUpdateUtcMills = cellInfo2.lastUpdateUtcMills;
        this.age = cellInfo2.age;
        this.main = cellInfo2.main;
        this.newApi = cellInfo2.newApi;
    }

    public final int getMcc() {
        return parseIntSafe(this.mcc);
    }

    /**
     * Any failure, such as a null or non-numeric string, is passed to ErrorHandler and becomes 0.
     * So "460" gives 460, while "4a" reports the error and gives 0.
     */
    public static int parseIntSafe(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            ErrorHandler.handle(e);
            return 0;
        }
    }

    public final int getMnc() {
        return parseIntSafe(this.mnc);
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public String toString() {
        return "AmapCell{mcc=" + this.mcc +
                ", mnc=" + this.mnc +
                ", signalStrength=" + this.signalStrength +
                ", asulevel=" + this.asuLevel +
                ", lastUpdateSystemMills=" + this.lastUpdateSystemMills +
                ", lastUpdateUtcMills=" + this.lastUpdateUtcMills +
                ", age=" + this.age +
                ", main=" + this.main +
                ", newapi=" + this.newApi + '}';
    }
}

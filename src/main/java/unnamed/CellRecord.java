/*
 * Mutable set of cell measurements whose keys, equality and hash all depend on type. Type 2 is
 * identified by sid, nid and bid, and type 5 by cellId, with lac and pci also compared in equals.
 * Types 1, 3 and 4 use mcc, cid and mnc in the keys but lac, mnc and cid in equals. fullKey builds
 * on baseKey, which picks cellKey or bsKey by type.
 */
package unnamed;

public final class CellRecord {

    public int mcc = 0;
    public int cid = 0;
    public int lac = 0;
    public int mnc = 0;
    public long cellId = 0L;
    public int signalStrength = 0;
    public int arfcn = 0;
    public int sid = 0;
    public int nid = 0;
    public int bid = 0;
    public int signalDbm = -113;
    public int type = 0;
    public short rsrq = 0;
    public boolean registered = false;
    public int rscp = 32767;
    public int ber = Integer.MAX_VALUE;
    public int pci = Integer.MAX_VALUE;
    public boolean valid = true;
    public int cqi = 99;
    public long timestamp = 0L;

    public CellRecord(int type, boolean registered) {
        this.type = type;
        this.registered = registered;
    }

    public final long identity() {
        return type == 5 ? cellId : (long) mnc;
    }

    public final String bsKey() {
        return type + "#" + sid + "#" + nid + "#" + bid;
    }

    public final String cellKey() {
        // Type 1 with mcc 3, cid 7 and mnc 1 gives "1#3#7#0#1"; for type 5 the last part is cellId
        // instead of mnc.
        return type + "#" + mcc + "#" + cid + "#0#" + identity();
    }

    public final String baseKey() {
        switch (type) {
            case 1: case 3: case 4: case 5: return cellKey();
            case 2: return bsKey();
            default: return null;
        }
    }

    public final String fullKey() {
        String bk = baseKey();
        // Prefixes 1 or 0 for valid; a valid type 2 record with sid 10, nid 20 and bid 30 gives
        // "1#2#10#20#30", and a type without a key gives "".
        return (bk != null && bk.length() > 0) ? ((valid ? 1 : 0) + "#" + bk) : "";
    }

    /**
     * Copies all twenty fields, type and registered through the constructor.
     */
    public final CellRecord copy() {
        CellRecord c = new CellRecord(type, registered);
        c.mcc = mcc; c.cid = cid; c.lac = lac; c.mnc = mnc;
        c.cellId = cellId; c.signalStrength = signalStrength; c.arfcn = arfcn;
        c.sid = sid; c.nid = nid; c.bid = bid; c.signalDbm = signalDbm;
        c.rsrq = rsrq; c.rscp = rscp; c.ber = ber; c.pci = pci;
        c.valid = valid; c.cqi = cqi; c.timestamp = timestamp;
        return c;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Returns copy() instead of super.clone(), so no Cloneable check applies.
        return copy();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof CellRecord)) return false;
        CellRecord r = (CellRecord) o;
        // Requiring the same type on both sides makes records of different types unequal; types
        // outside 1 to 5 are never equal, not even to themselves.
        switch (r.type) {
            case 1: return type == 1 && r.lac == lac && r.mnc == mnc && r.cid == cid;
            case 2: return type == 2 && r.bid == bid && r.nid == nid && r.sid == sid;
            case 3: return type == 3 && r.lac == lac && r.mnc == mnc && r.cid == cid;
            case 4: return type == 4 && r.lac == lac && r.mnc == mnc && r.cid == cid;
            case 5: return type == 5 && r.lac == lac && r.cellId == cellId && r.pci == pci;
            default: return false;
        }
    }

    @Override
    public final int hashCode() {
        // Sums the String hashes of the same fields equals compares for each type, so equal
        // records get equal hashes.
        int typeHash = String.valueOf(type).hashCode();
        int fieldsHash = type == 2
            ? (String.valueOf(bid).hashCode() + String.valueOf(nid).hashCode()) + String.valueOf(sid).hashCode()
            : type == 5
            ? (String.valueOf(lac).hashCode() + String.valueOf(cellId).hashCode()) + String.valueOf(pci).hashCode()
            : (String.valueOf(lac).hashCode() + String.valueOf(mnc).hashCode()) + String.valueOf(cid).hashCode();
        return typeHash + fieldsHash;
    }
}

/*
 * Builds an eight-slot struct in a BinaryWriter. encodeAll opens the struct, writes each int into
 * its slot and closes it to get the struct's offset. The per-slot writers can also be called
 * directly, but only between startStruct and readResult.
 */
package unnamed;

public final class ParamEncoder extends BaseStruct {

    // Writes the eight int fields in reverse slot order and returns the finished struct offset.
    public static int encodeAll(BinaryWriter w,
                                int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) {
        // The slot count of 8 matches slots 0 to 7. Every writeField call must come after
        // startStruct and before endStruct.
        w.startStruct(8);
        writeParam7(w, p7);
        writeParam6(w, p6);
        writeParam5(w, p5);
        writeParam4(w, p4);
        writeParam3(w, p3);
        writeParam2(w, p2);
        writeParam1(w, p1);
        writeParam0(w, p0);
        return readResult(w);
    }

    public static void writeParam0(BinaryWriter w, int v) {
        w.writeField(0, v);
    }

    public static void writeParam1(BinaryWriter w, int v) {
        w.writeField(1, v);
    }

    public static void writeParam2(BinaryWriter w, int v) {
        w.writeField(2, v);
    }

    public static void writeParam3(BinaryWriter w, int v) {
        w.writeField(3, v);
    }

    public static void writeParam4(BinaryWriter w, int v) {
        w.writeField(4, v);
    }

    public static void writeParam5(BinaryWriter w, int v) {
        w.writeField(5, v);
    }

    public static void writeParam6(BinaryWriter w, int v) {
        w.writeField(6, v);
    }

    public static void writeParam7(BinaryWriter w, int v) {
        w.writeField(7, v);
    }

    public static int readResult(BinaryWriter w) {
        return w.endStruct();
    }
}

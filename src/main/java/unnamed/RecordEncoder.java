/*
 * Writes a 13-slot record into a BinaryWriter. writeRecord opens a table sized for slots 0 through
 * 12 and passes each argument to a helper that stores it at its fixed slot index. It then closes
 * the table with finish, returning whatever endTable gives back. The helpers are public, so a
 * caller can build the same record piecemeal if it brackets them with startTable(13) and finish,
 * as writeRecord does.
 */
package unnamed;

public final class RecordEncoder extends BaseStruct {
    public static void writeField5(BinaryWriter w, int field5) {
        w.addInt(5, field5);
    }

    public static int finish(BinaryWriter w) {
        return w.endTable();
    }

    public static int writeRecord(BinaryWriter w, byte byteField0, int field1, int field2,
                                byte byteField3, int field4, int field5, int field6, int field7,
                                long longField8, int field9, int field10, int field11,
                                int field12) {
        // 13 covers slot indexes 0 to 12; each helper below writes one of them, and 12 is the
        // highest index used.
        w.startTable(13);

        // Values are written widest first: the single long, then the ten ints from slot 12
        // downward, then the two bytes.
        writeLongField8(w, longField8);
        writeField12(w, field12);
        writeField11(w, field11);
        writeField10(w, field10);
        writeField9(w, field9);
        writeField7(w, field7);
        writeField6(w, field6);
        writeField5(w, field5);
        writeField4(w, field4);
        writeField2(w, field2);
        writeField1(w, field1);
        writeByteField3(w, byteField3);
        writeByteField0(w, byteField0);

        return finish(w);
    }

    public static void writeByteField0(BinaryWriter w, byte byteField0) {
        w.addByte(0, byteField0);
    }

    public static void writeField1(BinaryWriter w, int field1) {
        w.addInt(1, field1);
    }

    public static void writeByteField3(BinaryWriter w, byte byteField3) {
        w.addByte(3, byteField3);
    }

    public static void writeLongField8(BinaryWriter w, long longField8) {
        w.addLong(8, longField8);
    }

    public static void writeField2(BinaryWriter w, int field2) {
        w.addInt(2, field2);
    }

    public static void writeField4(BinaryWriter w, int field4) {
        w.addInt(4, field4);
    }

    public static void writeField6(BinaryWriter w, int field6) {
        w.addInt(6, field6);
    }

    public static void writeField7(BinaryWriter w, int field7) {
        w.addInt(7, field7);
    }

    public static void writeField9(BinaryWriter w, int field9) {
        w.addInt(9, field9);
    }

    public static void writeField11(BinaryWriter w, int field11) {
        w.addInt(11, field11);
    }

    public static void writeField10(BinaryWriter w, int field10) {
        w.addInt(10, field10);
    }

    public static void writeField12(BinaryWriter w, int field12) {
        w.addInt(12, field12);
    }
}

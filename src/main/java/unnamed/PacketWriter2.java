/*
 * Serialises one record with packet id 6 through BinaryWriter. writeRecord writes the header, then
 * the long, the int and three shorts under field ids 1, 3, 5, 4 and 2, then the boolean, and
 * returns the writer's length.
 */
package unnamed;

public final class PacketWriter2 extends BaseStruct {
    private static final int packetId = 6;

    public static void writeBool(BinaryWriter writer, boolean value) {
        // Unlike the other writers, the boolean is written without a field id.
        writer.writeBoolField(value);
    }

    public static void writeLong(BinaryWriter writer, long value) {
        writer.writeLongField(1, value);
    }

    public static void writeInt(BinaryWriter writer, int value) {
        writer.writeIntField(3, value);
    }

    public static int writeRecord(BinaryWriter writer, boolean bool,
        long bytes, short value,
        int size, short value1, short value2) {
        writer.writeHeader(packetId);
        writeLong(writer, bytes);
        writeInt(writer, size);
        writeShortId5(writer, value2);
        writeShortId4(writer, value1);
        writeShortId2(writer, value);
        writeBool(writer, bool);
        return finish(writer);
    }

    public static void writeShortId2(BinaryWriter writer, short value) {
        writer.writeShortField(2, value);
    }

    public static void writeShortId4(BinaryWriter writer, short value) {
        writer.writeShortField(4, value);
    }

    public static void writeShortId5(BinaryWriter writer, short value) {
        writer.writeShortField(5, value);
    }

    public static int finish(BinaryWriter writer) {
        return writer.getLength();
    }
}

/*
 * Writes one fixed-layout record of nine numeric fields through a BinaryWriter and returns the
 * writer's position afterwards. Each helper passes a fixed field slot from 0 to 8 with its value.
 */
package unnamed;

public final class MessageEncoder extends BaseStruct {

    public static int writeRecord(
        BinaryWriter writer,
        long seq,
        long tsMillis,
        int level,
        int controlType,
        int messageLength,
        int headerLength,
        int threadId,
        short flags,
        byte formatType) {

        // Opens a record with 0x0A as the argument before any field is written.
        writer.beginRecord(0x0A);
        // Fields are written by width, the two longs first and then the ints, short and byte, so
        // write order differs from slot order: timestamp goes to slot 1 and seq to slot 0.
        writeLongField1(writer, tsMillis);
        writeLongField0(writer, seq);
        writeIntField6(writer, threadId);
        writeIntField5(writer, headerLength);
        writeIntField4(writer, messageLength);
        writeIntField3(writer, controlType);
        writeIntField2(writer, level);
        writeShortField7(writer, flags);
        writeByteField8(writer, formatType);
        // The size returned is the writer position after the byte field.
        return getSize(writer);
    }

    public static void writeLongField0(BinaryWriter writer, long value) {
        writer.writeLong(0, value);
    }

    public static void writeLongField1(BinaryWriter writer, long value) {
        writer.writeLong(1, value);
    }

    public static void writeIntField2(BinaryWriter writer, int value) {
        writer.writeInt(2, value);
    }

    public static void writeIntField3(BinaryWriter writer, int value) {
        writer.writeInt(3, value);
    }

    public static void writeIntField4(BinaryWriter writer, int value) {
        writer.writeInt(4, value);
    }

    public static void writeIntField5(BinaryWriter writer, int value) {
        writer.writeInt(5, value);
    }

    public static void writeIntField6(BinaryWriter writer, int value) {
        writer.writeInt(6, value);
    }

    public static void writeShortField7(BinaryWriter writer, short value) {
        writer.writeShort(7, value);
    }

    public static void writeByteField8(BinaryWriter writer, byte value) {
        writer.writeByte(8, value);
    }

    public static int getSize(BinaryWriter writer) {
        return writer.position();
    }
}

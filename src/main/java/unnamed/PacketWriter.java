/*
 * Writes a two-field header object through a BinaryWriter: writeHeader opens an object sized for
 * two fields, stores the packet id in slot 1 and the type byte in slot 0, then closes it and
 * returns endObject's result.
 */
package unnamed;

public final class PacketWriter extends BaseStruct {

    public static int getLength(BinaryWriter binaryWriter) {
        return binaryWriter.endObject();
    }

    public static int writeHeader(BinaryWriter binaryWriter, byte packetType, int packetId) {
        // The count 2 matches the two slots, 0 and 1, filled below.
        binaryWriter.startObject(2);
        writeInt1(binaryWriter, packetId);
        writeByte0(binaryWriter, packetType);
        return getLength(binaryWriter);
    }

    public static void writeByte0(BinaryWriter binaryWriter, byte value) {
        binaryWriter.addByte(0, value);
    }

    public static void writeInt1(BinaryWriter binaryWriter, int value) {
        binaryWriter.addInt(1, value);
    }
}

/*
 * Static helpers that emit records through BinaryWriter. encodeFrame opens a two-slot object,
 * writes an offset into slot 1 and a byte into slot 0, then closes it and returns the writer's end
 * result. encodeBytes writes a byte array as a vector and returns the vector's end result.
 */
package unnamed;

public final class PacketWriteHelper extends BaseStruct {

    public static int finish(BinaryWriter writer) {
        return writer.endObject();
    }

    public static int encodeFrame(BinaryWriter writer, byte magic, int frameBegin) {
        // The two reserved slots match the field indices 0 and 1 used by writeByte and writeInt.
        writer.startObject(2);
        writeInt(writer, frameBegin);
        writeByte(writer, magic);
        return finish(writer);
    }


    /**
     * data must be non-null; an empty array produces an empty vector. The vector is opened with
     * element size 1 and alignment 1.
     */
    public static int encodeBytes(BinaryWriter writer, byte[] data) {
        writer.startVector(1, data.length, 1);
        // bytes are written back to front
        for (int i = data.length - 1; i >= 0; i--) {
            writer.addByte(data[i]);
        }
        return writer.endVector();
    }

    public static void writeByte(BinaryWriter writer, byte b) {
        writer.addByteField(0, b);
    }

    public static void writeInt(BinaryWriter writer, int i) {
        writer.addOffsetField(1, i);
    }

}

/*
 * Static helpers that write a three-int table, or byte and int vectors, through a BinaryWriter.
 * Each returns what endTable or endVector returns. Elements are added from the last index to the
 * first, so the writer receives them in reverse order.
 */
package unnamed;

final public class BinaryEncoder extends BaseStruct {
    public static int writeHeader(BinaryWriter writer, int v0, int v1, int v2) {
        // Fields go in as 2, 1, 0, the reverse of their parameter order.
        writer.startTable(3);
        writeInt2(writer, v2);
        writeInt1(writer, v1);
        writeInt0(writer, v0);
        return finishWrite(writer);
    }

    public static int writeBytes(BinaryWriter writer, byte[] data) {
        writer.startVector(1, data.length, 1);
        for (int i = data.length - 1; i >= 0; --i) {
            writer.addByte(data[i]);
        }
        return writer.endVector();
    }


    public static int writeInts(BinaryWriter writer, int[] data) {
        writer.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; --i) {
            writer.addInt(data[i]);
        }
        return writer.endVector();
    }

    /**
     * Same steps as writeBytes.
     */
    public static int writeByteArray(BinaryWriter writer, byte[] data) {
        writer.startVector(1, data.length, 1);
        for (int i = data.length - 1; i >= 0; --i) {
            writer.addByte(data[i]);
        }
        return writer.endVector();
    }

    /**
     * Stores the value in field slot 0; writeInt1 and writeInt2 use slots 1 and 2.
     */
    public static void writeInt0(BinaryWriter writer, int data) {
        writer.addField(0, data);
    }

    public static void writeInt1(BinaryWriter writer, int data) {
        writer.addField(1, data);
    }

    public static void writeInt2(BinaryWriter writer, int data) {
        writer.addField(2, data);
    }

    public static int finishWrite(BinaryWriter writer) {
        return writer.endTable();
    }
}

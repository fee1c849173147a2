/*
 * Writes a three-field object through BinaryWriter. Call applyMode3 first to start it, then
 * applyMode0, applyMode1 and applyMode2 to fill slots 0 to 2, and readMode last to end it and get
 * its int.
 */
package unnamed;

public final class ConfigModes extends BaseStruct {
    public static void applyMode3(BinaryWriter binaryWriter) {
        binaryWriter.startObject(3);
    }

    public static void applyMode0(BinaryWriter binaryWriter, int i) {
        binaryWriter.addField(0, i);
    }

    public static int readMode(BinaryWriter binaryWriter) {
        return binaryWriter.endObject();
    }

    public static void applyMode1(BinaryWriter binaryWriter, int i) {
        binaryWriter.addField(1, i);
    }

    public static void applyMode2(BinaryWriter binaryWriter, int i) {
        binaryWriter.addField(2, i);
    }
}

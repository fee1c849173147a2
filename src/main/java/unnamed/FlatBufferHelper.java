/*
 * Static helpers on a BinaryWriter. buildIntTable opens a one-slot table, stores the int in field
 * 0 and ends the table, returning the writer's result, while createIntVector writes an int array
 * as a vector.
 */
package unnamed;

public final class FlatBufferHelper extends BaseStruct
{

    public static int endTable(BinaryWriter flatBufferBuilder) {
        return flatBufferBuilder.endTable();
    }

    public static int buildIntTable(BinaryWriter flatBufferBuilder, int i) {
        flatBufferBuilder.startTable(1);
        addIntField(flatBufferBuilder, i);
        return endTable(flatBufferBuilder);
    }

    public static int createIntVector(BinaryWriter flatBufferBuilder, int[] iArr) {
        flatBufferBuilder.startVector(4, iArr.length, 4);
        // Elements are added from the last index down to the first.
        for (int length = iArr.length - 1; length >= 0; length--) {
            flatBufferBuilder.addInt(iArr[length]);
        }
        return flatBufferBuilder.endVector();
    }

    public static void addIntField(BinaryWriter flatBufferBuilder, int i) {
        flatBufferBuilder.addField(0, i);
    }
}

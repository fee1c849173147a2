/*
 * Tells an array pool how to measure, allocate and size int arrays, counting 4 bytes per element
 * and reporting under a fixed tag.
 */
package unnamed;

/**
 * An adapter for pooling int arrays.
 */
public final class IntArrayPoolAdapter implements ArrayAdapterInterface<int[]> {

    @Override
    public int getArrayLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getElementSizeInBytes() {
        return 4;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}

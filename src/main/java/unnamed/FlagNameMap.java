/*
 * Sparse map from the single-bit flag values 1, 2, 4, 8 and 16 to their name triples in FlagNames,
 * filled in the constructor. initialCapacity only sizes the backing arrays.
 */
package unnamed;

import android.util.SparseArray;

public final class FlagNameMap extends SparseArray<FlagNames.Triple<String, String, String>> {

    public FlagNameMap(int initialCapacity) {
        super(initialCapacity);
        put(1, FlagNames.NAMES_FOR_FLAG_1);
        put(2, FlagNames.NAMES_FOR_FLAG_2);
        put(4, FlagNames.NAMES_FOR_FLAG_4);
        put(8, FlagNames.NAMES_FOR_FLAG_8);
        put(16, FlagNames.NAMES_FOR_FLAG_16);
    }
}

/*
 * Wraps a string-to-Integer map in BaseMap. create backs it with an ArrayMap, and put writes
 * straight through to that map.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;

public class IntegerMap extends BaseMap {

    public IntegerMap(Map<String, Integer> map) {
        super(map);
    }

    public static IntegerMap create() {
        return new IntegerMap(new ArrayMap<>());
    }

    public void put(String key, Integer value) {
        map.put(key, value);
    }

}

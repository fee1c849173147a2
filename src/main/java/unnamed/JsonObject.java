/*
 * Wraps a LinkedHashMap from string keys to Blob values and exposes it through the Map interface,
 * so iteration follows insertion order. All writes go through put, which ignores null keys and
 * null values, and putAll routes each entry through put. clone deep-copies every value. equals
 * matches only objects whose class is exactly JsonObject and whose maps are equal.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map of string keys to values that keeps insertion order.
 */
public class JsonObject extends Blob implements Map<String, Blob> {

    public final HashMap<String, Blob> map = new LinkedHashMap<>();

    @Override
    public JsonObject clone() {
        JsonObject o = new JsonObject();
        HashMap<String, Blob> m = o.getMap();
        // Each value is cloned, so the copy shares no Blob with the original; null values stay
        // null.
        for (Entry<String, Blob> e : map.entrySet()) {
            m.put(e.getKey(), e.getValue() != null ? e.getValue().clone() : null);
        }
        return o;
    }

    public String[] getKeys() {
        return map.keySet().toArray(new String[getSize()]);
    }

    @Override
    public Blob get(Object key) {
        return map.get(key);
    }

    public int getSize() {
        return map.size();
    }

    public HashMap<String, Blob> getMap() {
        return map;
    }

    @Override
    public Blob put(String key, Blob value) {
        // A null key is never stored, and the call returns null.
        if (key == null) {
            return null;
        }
        // A null value leaves the map unchanged and returns the key's current value. Null
        // therefore cannot clear an entry; remove does that.
        if (value == null) {
            Blob r = map.get(key);
            return r;
        }
        return map.put(key, value);
    }

    public Blob getValue(String key) {
        return map.get(key);
    }

    @Override
    public Blob remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        if (value == null) {
            return false;
        }
        // The argument is converted to a Blob first, because the map stores only Blobs.
        Blob bValue = Blob.fromObject(value);
        return map.containsValue(bValue);
    }

    @Override
    public Set<Entry<String, Blob>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        // Because of the exact-class check, an instance of any subclass never equals a JsonObject.
        return o != null && o.getClass().equals(JsonObject.class) && ((JsonObject) o).map.equals(map);
    }

    @Override
    public int hashCode() {
        return 581 + map.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public void putAll(Map<? extends String, ? extends Blob> arg0) {
        for (Entry<? extends String, ? extends Blob> e : arg0.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Collection<Blob> values() {
        return map.values();
    }

}

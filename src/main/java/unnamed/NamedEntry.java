/*
 * Pairs a DeviceIdType value with a string key, set in the constructor and read through getters.
 */
package unnamed;

public class NamedEntry {
    public DeviceIdType item;
    public String key;

    public NamedEntry(DeviceIdType item, String key) {
        this.item = item;
        this.key = key;
    }

    public DeviceIdType getItem() {
        return item;
    }

    public String getKey() {
        return key;
    }
}

/*
 * Mutable pair of a long timestamp and an int value, with plain getters and setters and no checks
 * on either field.
 */
package unnamed;

public class LongIntPair {
    public long timestamp;
    public int value;
    public LongIntPair(long timestamp, int value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getValue() {
        return value;
    }
}

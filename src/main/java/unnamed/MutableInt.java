/*
 * Serializable holder of a mutable int whose string form is its decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class MutableInt implements Serializable {

    public int value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}

/*
 * A list created holding one string, which is also kept in the value field.
 */
package unnamed;

import java.util.ArrayList;

public final class SingleStringList extends ArrayList<String> {
    public final String value;

    public SingleStringList(String value) {
        this.value = value;
        add(value);
    }
}

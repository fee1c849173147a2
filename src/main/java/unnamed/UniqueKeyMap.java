/*
 * A sorted TreeMap that never overwrites an entry: put throws when the key is already present.
 */
package unnamed;

import java.util.TreeMap;

public class UniqueKeyMap<K, V> extends TreeMap<K, V> {
    public String duplicateKeyMessage;

    public UniqueKeyMap(String duplicateKeyMessage) {
        this.duplicateKeyMessage = duplicateKeyMessage;
    }

    @Override
    public V put(K key, V value) {
        if (this.containsKey(key)) {
            // The message is a format string filled in with the key. For example, "dup %s" with
            // key a gives "dup a".
            throw new RuntimeException(String.format(this.duplicateKeyMessage, ((Object) key)));
        }
        return super.put(key, value);
    }
}

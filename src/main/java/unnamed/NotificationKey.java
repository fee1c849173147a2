/*
 * Identifies a notification by tag, id and type so it can be compared with others of its kind.
 */
package unnamed;

import android.text.TextUtils;

public class NotificationKey implements KeyInfo {

    public String tag;
    public int id;
    public int type;

    public NotificationKey(String tag, int id, int type) {
        this.tag = tag;
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationKey)) {
            return false;
        }
        NotificationKey that = (NotificationKey) obj;
        // A negative id on either side acts as a wildcard. For example, ("a", -1, 2) equals ("a",
        // 5, 2).
        if (this.id < 0 || that.id < 0) {
            // 任一 id 小于0时不比较 id
            return TextUtils.equals(this.tag, that.tag) && this.type == that.type;
        }
        return TextUtils.equals(this.tag, that.tag) && this.id == that.id && this.type == that.type;
    }

    @Override
    public int hashCode() {
        // The hash leaves out id, so keys that are equal through the wildcard still share a hash
        // bucket.
        return HashUtils.hash(tag, type);
    }
}

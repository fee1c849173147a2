/*
 * Maps each item's class to that item, built from a list; a null list leaves the map empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Indexes items by the class they handle.
 */
public final class ClassIndex {

    public Map<Class<?>, PushItem> itemsByClass = new HashMap<>();

    public ClassIndex(List<PushItem> itemList) {
        new HashMap<>();
        if (itemList == null) {
            return;
        }
        for (PushItem item : itemList) {
            // When two items share a class, the later one wins.
            itemsByClass.put(item.getItemClass(), item);
        }
    }

}

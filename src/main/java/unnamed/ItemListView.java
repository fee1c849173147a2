/*
 * Builds a one-column list: entry 2, a divider, then entry 1.
 */
package unnamed;

public class ItemListView extends BaseItemList{
    public ItemListView() {
        initItems();
    }

    public final void initItems() {
        setSpanCount(1);

        addItem(new ItemEntry(2));
        addItem(new DividerItem());

        addItem(new ItemEntry(1));
    }
}

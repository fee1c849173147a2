/*
 * Implements the adapter's empty-list listener by holding the DiaryFragment given at construction.
 */
package unnamed;

public final class ResultListener2 implements DynamicListAdapter.OnEmptyListener {

    public final DiaryFragment data;

    public ResultListener2(DiaryFragment bleInstance) {
        this.data = bleInstance;
    }
}

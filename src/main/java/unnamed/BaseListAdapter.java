package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one row layout for all; the subclass creates and
 * binds the rows.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int itemLayoutId;
    public final List<T> items = new ArrayList<>();

    public BaseListAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the items; null leaves the list empty.
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void addItems(List<T> list) {
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

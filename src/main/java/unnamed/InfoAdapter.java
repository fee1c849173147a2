package unnamed;

import com.sydatra.ttcc.R;

import java.util.List;

/**
 * The detail rows of another user's profile (label and value), refilled by the screen through
 * getItems.
 */
public class InfoAdapter extends BaseRecyclerAdapter<InfoItem> {

    public InfoAdapter(List<InfoItem> items) {
        super(items);
        data = items;
    }

    public List<InfoItem> getItems() {
        return data;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_other_info;
    }

    @Override
    public void convert(BaseRecyclerAdapter<InfoItem>.ViewHolder holder, int position, InfoItem item) {
        setTextSafe(holder.getView(R.id.tv_info_label), item.label);
        setTextSafe(holder.getView(R.id.tv_info_value), item.value);
    }
}

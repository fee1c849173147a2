package unnamed;

import com.sydatra.ttcc.R;

import java.util.List;

/**
 * The city column of the address pickers (AdressListView, FgDynamic): a row a city name.
 */
public class CityAdapter extends BaseRecyclerAdapter<String> {

    public CityAdapter(List<String> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_adress_name;
    }

    @Override
    public void convert(BaseRecyclerAdapter<String>.ViewHolder holder, int position, String item) {
        setTextSafe(holder.getView(R.id.tv_name), item);
    }
}

package unnamed;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

/**
 * The province column of the address pickers (AdressListView, FgDynamic): a row a province name.
 */
public class ProvinceAdapter extends BaseRecyclerAdapter<BaseBean> {

    public ProvinceAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_adress_name;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        setTextSafe(holder.getView(R.id.tv_name), item.getName());
    }
}

package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

/**
 * The received gifts in a grid: picture, name, price in diamonds. A tap ticks that gift (and only
 * that one) for the exchange.
 */
public class MyGiftAdapter extends BaseRecyclerAdapter<BaseBean> {

    public RecyclerView recyclerView;

    public MyGiftAdapter(List<BaseBean> list, RecyclerView recyclerView) {
        super(list);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mygift;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        loadImage(holder.getView(R.id.iv_gift), item.getImage());
        setTextSafe(holder.getView(R.id.tv_gift_name), item.getName());
        setTextSafe(holder.getView(R.id.tv_gift_price), item.getPrice() + "钻石");
        ((CheckBox) holder.getView(R.id.cb_gift)).setChecked(item.isCheck());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BaseBean bean : getData()) {
                    bean.check = bean == item;
                }
                notifyDataSetChanged();
            }
        });
    }
}

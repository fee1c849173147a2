package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.ui.activity.user.GifListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The diamond packages of the recharge screen in a grid under its header: diamonds and price
 * (in fen). A tap opens the pay dialog for the package: order type "2" (diamonds), kind the
 * package id.
 */
public class DiamondAdapter extends BaseRecyclerAdapter<BaseBean> {

    public GifListActivity activity;

    public DiamondAdapter(GifListActivity activity) {
        super(new ArrayList<>());
        this.activity = activity;
    }

    public void setDatas(List<BaseBean> list) {
        setData(list);
    }

    /** The header spans the grid's width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == headerViewType ? grid.getSpanCount() : 1;
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_diamond_package;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        setTextSafe(holder.getView(R.id.tv_dia_num), item.getDiaNum() + "钻石");
        setTextSafe(holder.getView(R.id.tv_dia_price), "￥" + item.getPrice() / 100);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().showPayDialog(activity, "2", item.getId(), item.getPrice() + "",
                        "充值" + item.getDiaNum() + "钻石", "钻石充值", "0");
            }
        });
    }
}

package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

/**
 * The wallet's money records (appUser/getMyBudget): who, what, the signed amount in yuan, when.
 */
public class MoneyRecordAdapter extends BaseRecyclerAdapter<BaseBean> {

    public MoneyRecordAdapter(List<BaseBean> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_diaincome_details;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        loadGlideImageView(holder.getView(R.id.civ_header), item.getUserheads());
        setTextSafe(holder.getView(R.id.tv_details), item.getContent());
        ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor(item.getPrice() > 0 ? "#4CCADC" : "#E22B60"));
        setTextSafe(holder.getView(R.id.tv_money), (item.getPrice() > 0 ? "+" : "") + item.getPrice() + "元");
        setTextSafe(holder.getView(R.id.tv_time), DateFormatter.formatTime(Long.parseLong(item.getCreateTime()) / 1000));
    }
}

/*
 * Binds each BaseBean to a row holding a circular avatar, a content line, a coloured diamond
 * amount and a time.
 */
package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class DiaIncomeAdapter extends BaseRecyclerAdapter<BaseBean> {

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    public DiaIncomeAdapter(List<BaseBean> listData) {
        super(listData);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_diaincome_details;
    }


    @Override
    public void convert(ViewHolder holder, int position, BaseBean data) {
        ((GlideImageView) holder.getView(R.id.civ_header)).loadCircle(UserActions.getInstance().getLoginBean().getAppUser().getUserheads());
        setTextSafe(holder.getView(R.id.tv_details), data.getContent());
        // Positive amounts get one colour, and zero or negative amounts get the other. Both
        // branches print the number the same way, so 5 shows as "5" and -3 as "-3".
        if (data.getDiaNum() > 0) {
            ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#4CCADC"));
            setTextSafe(holder.getView(R.id.tv_money), "" + data.getDiaNum());
        } else {
            ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#E22B60"));
            setTextSafe(holder.getView(R.id.tv_money), "" + data.getDiaNum());
        }
        // createTime is divided by 1000 before formatting, so 12345000 becomes 12345. The string
        // must parse as a long, or binding throws.
        setTextSafe(holder.getView(R.id.tv_time), "" + DateFormatter.format(Long.parseLong(data.getCreateTime()) / 1000));
    }
}

/*
 * Binds sent-gift records to list rows, each showing the gift icon and name, the recipient's nick,
 * the price and the send time.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

public class SendGiftAdapter extends BaseRecyclerAdapter<BaseBean> {

    public RecyclerView recyclerView;
    public SendGiftAdapter(List<BaseBean> list, RecyclerView recyclerView) {
        super(list);
        this.recyclerView = recyclerView;
    }

    @Override
    public void setOnItemClickListener(final BaseRecyclerAdapter.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_sendgift_layout;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        loadNetImage(holder.getView(R.id.iv_gift_icon), item.getGiftImage());
        setTextSafe(holder.getView(R.id.tv_send_gift_name), item.getGiftName());
        // The Chinese label reads "the gift you sent to “nick”".
        setTextSafe(holder.getView(R.id.tv_send_name), "您送给“" + item.getNick() + "”的礼物");
        setTextSafe(holder.getView(R.id.tv_send_gift_price), item.getPrice() + "");
        // createTime must be numeric text; it is parsed as a long and divided by 1000 with
        // truncation (1999 becomes 1) before formatting, and non-numeric text throws
        // NumberFormatException.
        setTextSafe(holder.getView(R.id.tv_send_gift_time), DateFormatter.format(Long.parseLong(item.getCreateTime()) / 1000) + "");
    }
}

/*
 * Binds each BaseBean in a list to a row showing an avatar, a nickname, the bean's gift name as
 * the message text, and a formatted time. Tapping a row opens a chat with the bean's other id and
 * nick.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;

import java.util.List;

public class ChatMessageAdapter extends BaseRecyclerAdapter<BaseBean> {
    /**
     * These overrides only delegate to the base adapter.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    public ChatMessageAdapter(List<BaseBean> listData) {
        super(listData);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_user_riji_more_layout;
    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean data) {
        ImageLoader2.getInstance().load(context, (ImageView) holder.getView(R.id.iv_user_header),
                data.getHeaderUri(), R.mipmap.touxiang);
        setTextSafe(holder.getView(R.id.tv_user_nick), data.getNick());
        setTextSafe(holder.getView(R.id.tv_message_content), data.getGiftName());
        // createTime must parse as a long, or binding throws NumberFormatException. The value goes
        // to DateFormatter unscaled, whereas DiaIncomeAdapter divides it by 1000 first.
        setTextSafe(holder.getView(R.id.tv_time), DateFormatter.format(Long.parseLong(data.getCreateTime())));
        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // chat for the bean it currently shows.
        holder.getView(R.id.ll_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChartActivity.startChat(context, data.getOtherId(), data.getNick(), "0", "");

            }
        });
    }
}

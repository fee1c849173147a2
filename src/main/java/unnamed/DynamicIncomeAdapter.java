/*
 * Binds each DynamicBean row into the item_diaincome_details layout, showing avatar, nickname,
 * price and update time. Tapping the avatar routes to another user's profile page unless the row
 * belongs to the logged-in user.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * 动态收益
 */
public class DynamicIncomeAdapter extends BaseRecyclerAdapter<DynamicBean> {
    public DynamicIncomeAdapter(List<DynamicBean> list) {
        super(list);
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);

    }

    @Override
    public void convert(ViewHolder holder, int position, DynamicBean itemData) {
        GlideImageView headerView = (GlideImageView) holder.getView(R.id.civ_header);
        loadGlideImageView(headerView, itemData.getUserheads());
        setTextSafe(holder.getView(R.id.tv_details), itemData.getNick());
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
        tvMoney.setTextColor(Color.parseColor("#F9BC3D"));
        // Appending an empty string turns the price into display text.
        setTextSafe(holder.getView(R.id.tv_money), itemData.getPrice() + "");
        // The update time string is parsed as a long and divided by 1000 before formatting, so
        // "12345678" becomes 12345. A non-numeric string makes parseLong throw
        // NumberFormatException.
        setTextSafe(holder.getView(R.id.tv_time), DateFormatter.formatTime(Long.parseLong(itemData.getUpdateTime()) / 1000) + "");
        // A new listener is set on every bind, capturing this row's itemData, so a recycled avatar
        // view always routes to the row it currently shows.
        holder.getView(R.id.civ_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断如果是自己就不跳转 直接跳转到个人资料界面
                if (!(PrefsStore.getLoginInfo().getAppUser().getId().equals(itemData.getUserId()))) {
                    // Reached only when the row's user id differs from the logged-in user's id, so
                    // tapping your own avatar does nothing. The row's user id travels as the
                    // "targeId" string extra.
                    RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", itemData.getUserId()).navigation();
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_diaincome_details;
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }
}

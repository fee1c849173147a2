/*
 * Recycler adapter that fills each row from a DynamicBean with the other user's avatar, nickname,
 * age badge, formatted time and message. Avatar taps route to a user page and row taps route to a
 * dynamic detail page.
 */
package unnamed;

import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.DynamicBean;

import java.util.List;

public class OtherUserMsgAdapter extends BaseRecyclerAdapter<DynamicBean> {

    public OtherUserMsgAdapter(List<DynamicBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_pinglun_list_msg_layout;
    }

    @Override
    public void convert(ViewHolder holder, int position, DynamicBean item) {
        loadNetImage(holder.getView(R.id.iv_user_header),item.getOtherHead());
        setTextSafe(holder.getView(R.id.tv_user_name),item.getOtherNick());

        // Sex 1 shows the boy badge; any other value, including 0, shows the other badge. Both
        // badges get an explicit visibility because recycled rows keep their previous state.
        if(item.getOtherSex()==1){
            setViewVisibility(holder.getView(R.id.tv_user_sex_boy),View.VISIBLE);
            setViewVisibility(holder.getView(R.id.tv_user_sex_gril),View.GONE);
            setTextSafe(holder.getView(R.id.tv_user_sex_boy),item.getOtherAge());
        }else{
            setViewVisibility(holder.getView(R.id.tv_user_sex_boy),View.GONE);
            setViewVisibility(holder.getView(R.id.tv_user_sex_gril),View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_user_sex_gril),item.getOtherAge());
        }
        // Formats the creation time as year-month-day with 24-hour hours and minutes.
        setTextSafe(holder.getView(R.id.tv_user_time),DateFormatter.format(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        setTextSafe(holder.getView(R.id.tv_user_desc),item.getMsgContent());
        // Listeners are set again on every bind so a recycled row navigates with its current
        // item's ids, passed as the targeId and dynamic_id extras.
        holder.getView(R.id.iv_user_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", item.getOtherId()).navigation();

            }
        });
        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHub.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", item.getTrendId()).navigation();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}

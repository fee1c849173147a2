/*
 * Fills one item_same_city_layout row per BaseBean with avatar, nickname, age, an optional VIP
 * badge, online and creation times, a message text and a verification label. Tapping the row opens
 * DynamicListActivity for that item's otherId. View lookups and text setters come from the base
 * adapter. Badge rules differ by getOtherSex: value 1 reads vipState, and any other value reads
 * vipLv.
 */
package unnamed;

import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.ui.activity.dynamic.DynamicListActivity;

import java.util.List;

public class SameCityAdapter extends BaseRecyclerAdapter<BaseBean> {

    public SameCityAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_same_city_layout;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean item) {
        loadNetImage(holder.getView(R.id.iv_header), item.getOtherHead());
        setTextSafe(holder.getView(R.id.tv_user_name), item.getOtherNick());
        // Only otherSex 1 shows the boy age view. Every other value, 0 included, takes the else
        // branch and shows the girl age view.
        if (item.getOtherSex() == 1) {
            setViewVisibility(holder.getView(R.id.tv_user_sex_boy), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.tv_user_sex_gril), View.GONE);
            setTextSafe(holder.getView(R.id.tv_user_sex_boy), item.getOtherAge());
            // The badge follows vipState. 2 to 7 show "vip" plus the level in violet, and 8 shows
            // "svip" plus the level. 0, 1 and other values hide it.
            setViewVisibility(holder.getView(R.id.tv_vip_value), View.GONE);
            if (item.getVipState()!=0){
                switch (item.getVipState()){
                    case 1:
                        setViewVisibility(holder.getView(R.id.tv_vip_value), View.GONE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        setTextSafe(holder.getView(R.id.tv_vip_value),"vip"+item.getVipLv());
                        holder.getView(R.id.tv_vip_value).setBackgroundResource(R.drawable.shape_violet_vip_bg);
                        setViewVisibility(holder.getView(R.id.tv_vip_value), View.VISIBLE);
                        break;
                    case 8:
                        setTextSafe(holder.getView(R.id.tv_vip_value),"svip"+item.getVipLv());
                        holder.getView(R.id.tv_vip_value).setBackgroundResource(R.drawable.shape_violet_svip_bg);
                        setViewVisibility(holder.getView(R.id.tv_vip_value), View.VISIBLE);
                        break;
                }
            }
        } else {
            setViewVisibility(holder.getView(R.id.tv_user_sex_boy), View.GONE);
            // This branch tests getVipLv rather than getVipState. It shows the svip badge only
            // when the level is 8, so the text here is always svip8, and every other level hides
            // it.
            if (item.getVipLv()==8){
                setTextSafe(holder.getView(R.id.tv_vip_value),"svip"+item.getVipLv());
                holder.getView(R.id.tv_vip_value).setBackgroundResource(R.drawable.shape_violet_svip_bg);
                setViewVisibility(holder.getView(R.id.tv_vip_value), View.VISIBLE);
            }else {
                setViewVisibility(holder.getView(R.id.tv_vip_value), View.GONE);
            }
            setViewVisibility(holder.getView(R.id.tv_user_sex_gril), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_user_sex_gril), item.getOtherAge());
        }
        if (item.getOnlineTime()!=0){
            // Milliseconds are divided by 1000 and passed as a decimal string, so
            // DateFormatter.formatTime receives seconds; for example, 1500000 ms becomes "1500".
            String onLineTime= DateFormatter.formatTime(""+(item.getOnlineTime()/1000));
            setTextSafe(holder.getView(R.id.tv_user_time),onLineTime);
        }
        // getCreateTime is parsed with Long.parseLong, so a null or non-numeric value throws here.
        // The same millisecond-to-second conversion then applies.
        setTextSafe(holder.getView(R.id.tv_time_vistor),DateFormatter.formatTime(""+(Long.parseLong(item.getCreateTime())/1000)));
        setTextSafe(holder.getView(R.id.tv_user_city),item.getMsgContent());
        // The label shows only when real-photo auth is 1. Video auth 1 then picks the first text
        // on an orange background, and any other value picks the second text on violet.
        if (item.getAuthRealPhoto()==1){
            if (item.getAuthVideo()==1){
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata),"视频认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);
            }else {
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata),"认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_violet_bg);
            }
        }else {
            setViewVisibility(holder.getView(R.id.tv_user_stata), View.GONE);
        }

        // A new listener is set on every bind, replacing the previous one. It captures this row's
        // item, so a tap opens the activity with that item's otherId.
        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicListActivity.start(context,item.getOtherId());
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}

/*
 * Fills each row of a visitor list from a BaseBean: avatar, nickname, age by sex, last online and
 * visit times, city, a verification label and an optional check tag. Tapping a row opens the other
 * user's profile through ARouter with the bean's ID. showCheckTag is shared by all rows, so
 * changing it affects rows bound afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

public class VisitorListAdapter extends BaseRecyclerAdapter<BaseBean> {
    /**
     * 是否显示查看标签，1 为显示
     */
    public int showCheckTag = 1;


    public VisitorListAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        loadNetImage(holder.getView(R.id.iv_header), item.getHeadImage());
        setTextSafe(holder.getView(R.id.tv_user_name), item.getNick());

        // Visibility here is set in both branches because row views are recycled and would
        // otherwise keep a previous item's state.
        if (item.getOnlineTime() > 0) {
            setViewVisibility(holder.getView(R.id.tv_user_time), View.VISIBLE);
            // The online time is divided by 1000 and turned into a string before formatting; a
            // value of zero or below hides the field.
            String s = DateFormatter.formatTime(item.getOnlineTime() / 1000 + "");
            setTextSafe(holder.getView(R.id.tv_user_time), s);
        } else {
            setViewVisibility(holder.getView(R.id.tv_user_time), View.GONE);
        }

        // Sex 1 shows the boy badge and any other value shows the girl badge; both carry the age
        // as text.
        if (item.getSex() == 1) {
            setViewVisibility(holder.getView(R.id.tv_user_sex_boy), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.tv_user_sex_gril), View.GONE);
            setTextSafe(holder.getView(R.id.tv_user_sex_boy), item.getAge() + "");
        } else {
            setViewVisibility(holder.getView(R.id.tv_user_sex_boy), View.GONE);
            setViewVisibility(holder.getView(R.id.tv_user_sex_gril), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_user_sex_gril), item.getAge() + "");
        }

        // The VIP marker is bound only when the logged-in user's own sex is 2.
        if (PrefsStore.getLoginInfo().getAppUser().getSex() == 2)
            FormatUtils.bindVipIcon(item.getVipState(), item.getVipLv(), (TextView) holder.getView(R.id.tv_vip_value));

        // Any value other than 1 hides the tag.
        if (showCheckTag == 1)
            setViewVisibility(holder.getView(R.id.tv_chakan_tag), View.VISIBLE);
        else
            setViewVisibility(holder.getView(R.id.tv_chakan_tag), View.GONE);

        if (item.getOnlineTime() != 0) {
            String s = DateFormatter.formatTime(item.getOnlineTime() / 1000 + "");
            setTextSafe(holder.getView(R.id.tv_user_time), s);
        }

        setTextSafe(holder.getView(R.id.tv_time_vistor), DateFormatter.formatTime(item.getVisitorTime() / 1000 + ""));
        setTextSafe(holder.getView(R.id.tv_user_city), item.getCity());

        // Video verification counts only together with real-photo verification. Photo 1 and video
        // 1 give the orange "视频认证" label, photo 1 alone gives the violet "认证" label, and any other
        // photo value hides the label.
        if (item.getAuthRealPhoto() == 1) {
            if (item.getAuthVideo() == 1) {
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata), "视频认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata), "认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_violet_bg);

            }
        } else {
            setViewVisibility(holder.getView(R.id.tv_user_stata), View.GONE);
        }
        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key targeId is passed exactly as written, so the receiving screen must
                // read the same key.
                ARouter.getInstance()
                        .build("/ui/user/OtherInfoActivity2")
                        .withString("targeId", item.getId())
                        .navigation();

            }
        });

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_vistor_list;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setShowCheckTag(int showCheckTag) {
        this.showCheckTag = showCheckTag;
    }
}

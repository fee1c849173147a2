/*
 * Binds BaseBean rows into recommendation cards in item_home_recomment_layout. Each card shows
 * avatar, nickname, city, online time, an age label and VIP badge chosen by sex, distance, album
 * count and a verification badge. Every view whose visibility depends on the row is given a
 * visibility on each branch of its condition. This keeps a recycled holder from keeping the
 * previous row's shown or hidden state.
 */
package unnamed;

import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

public class HomeRecommendAdapter extends BaseRecyclerAdapter<BaseBean> {
    public HomeRecommendAdapter(List<BaseBean> list) {
        super(list);
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);

    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean itemData) {
        loadImage(holder.getView(R.id.civ_header), itemData.getUserheads());
        setTextSafe(holder.getView(R.id.tv_user_name), itemData.getNick());
        setTextSafe(holder.getView(R.id.tv_adress), itemData.getCity());

        // Only a positive online time shows the label; zero or a negative value hides it. The time
        // is divided by 1000 and turned into text before formatting, so with an integer value
        // 90500 becomes "90".
        if (itemData.getOnlineTime() > 0) {
            setViewVisibility(holder.getView(R.id.tv_user_time), View.VISIBLE);

            setTextSafe(holder.getView(R.id.tv_user_time), DateFormatter.formatTime(itemData.getOnlineTime() / 1000 + ""));
        } else {
            setViewVisibility(holder.getView(R.id.tv_user_time), View.GONE);

        }
        // Sex 1 uses the tv_age_boy view. Any other value, including 0, takes the else branch and
        // uses tv_age, so only one age view is visible at a time.
        if (itemData.getSex() == 1) {//男
            setViewVisibility(holder.getView(R.id.tv_age_boy), View.VISIBLE);

            setViewVisibility(holder.getView(R.id.tv_age), View.GONE);
            setTextSafe(holder.getView(R.id.tv_age_boy), itemData.getAge() + "");
            // A vip state of 1 hides the badge. States 2–7 show a violet "vip" badge and 8 shows
            // "svip". Any other state also hides the badge.
            switch (itemData.getVipState()) {
                case 1:
                    setViewVisibility(holder.getView(R.id.tv_vip_value), View.GONE);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // The badge text joins the prefix with the VIP level, not the state: state 3
                    // with level 5 shows "vip5".
                    setTextSafe(holder.getView(R.id.tv_vip_value), "vip" + itemData.getVipLv());
                    holder.getView(R.id.tv_vip_value).setBackgroundResource(R.drawable.shape_violet_vip_bg);
                    setViewVisibility(holder.getView(R.id.tv_vip_value), View.VISIBLE);

                    break;
                case 8:
                    setTextSafe(holder.getView(R.id.tv_vip_value), "svip" + itemData.getVipLv());
                    holder.getView(R.id.tv_vip_value).setBackgroundResource(R.drawable.shape_violet_svip_bg);
                    setViewVisibility(holder.getView(R.id.tv_vip_value), View.VISIBLE);

                    break;

                default:
                    setViewVisibility(holder.getView(R.id.tv_vip_value), View.GONE);
                    break;

            }
        } else {//女
            setViewVisibility(holder.getView(R.id.tv_age_boy), View.GONE);

            // In this branch the badge depends on the VIP level rather than the VIP state, and
            // only level 8 shows it, always as "svip8".
            if (itemData.getVipLv() == 8) {
                setTextSafe(holder.getView(R.id.tv_vip_value), "svip" + itemData.getVipLv());
                holder.getView(R.id.tv_vip_value).setBackgroundResource(R.drawable.shape_violet_svip_bg);
                setViewVisibility(holder.getView(R.id.tv_vip_value), View.VISIBLE);

            } else {
                setViewVisibility(holder.getView(R.id.tv_vip_value), View.GONE);

            }
            setViewVisibility(holder.getView(R.id.tv_age), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_age), itemData.getAge() + "");

        }

        // Any nonzero time writes the formatted text here, including a negative one, which the
        // earlier check left hidden.
        if (itemData.getOnlineTime() != 0) {
            String onlineTimeText = DateFormatter.formatTime(itemData.getOnlineTime() / 1000 + "");
            setTextSafe(holder.getView(R.id.tv_user_time), onlineTimeText);

        }

        String distanceText = FormatUtils.formatDistance(itemData.getDistance());
        setTextSafe(holder.getView(R.id.tv_user_distence), distanceText);

        // The same city value also fills tv_adress above.
        setTextSafe(holder.getView(R.id.tv_user_city), itemData.getCity());
        // The album count is shown as plain text, for example 12 becomes "12".
        setTextSafe(holder.getView(R.id.tv_user_pic), itemData.getAlbumNum() + "");
        //是否通过认证 真人认证1 0
        if (itemData.getAuthRealPhoto() == 1) {
            //视频认证
            if (itemData.getAuthVideo() == 1) {
                // Video verification is looked at only when real-photo verification is 1. A row
                // with video 1 but real-photo 0 still hides the badge.
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);

                setTextSafe(holder.getView(R.id.tv_user_stata), "视频认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);

            } else {
                // Real-photo verified without video gets the plain label on the violet background,
                // instead of the orange video one.
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);

                setTextSafe(holder.getView(R.id.tv_user_stata), "认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_violet_bg);
            }


        } else {

            // Any real-photo value other than 1 hides the badge, whatever the video flag says.
            setViewVisibility(holder.getView(R.id.tv_user_stata), View.GONE);

        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_recomment_layout;
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }
}

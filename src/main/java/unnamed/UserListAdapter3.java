/*
 * Binds each BaseBean in a list to one user row: avatar, nickname, online time, sex and age tag,
 * VIP icon, distance, city, album count, a status label, a WeChat availability label, and a click
 * handler on the row. convert runs once per bound row and sets every conditional view's visibility
 * on both branches, so a recycled row never keeps a previous user's state. A row click first
 * passes a WeChat authorisation check, then either opens a service dialog or routes to the user's
 * profile page.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.Global;

import java.util.List;

public class UserListAdapter3 extends BaseRecyclerAdapter<BaseBean> {


    public UserListAdapter3(List<BaseBean> datas) {
        super(datas);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        final BaseBean bean = item;
        loadNetImage(holder.getView(R.id.iv_header), bean.getUserheads());
        setTextSafe(holder.getView(R.id.tv_user_name), bean.getNick());
        //有在线时间时显示在线时间, 否则不显示
        if (bean.getOnlineTime() > 0) {
            setViewVisibility(holder.getView(R.id.tv_user_time), View.VISIBLE);
            // Online time is divided by 1000 before formatting, so a value of 5000 is passed to
            // DateFormatter as the string "5".
            setTextSafe(holder.getView(R.id.tv_user_time), DateFormatter.formatTime(bean.getOnlineTime() / 1000 + ""));
        } else {
            setViewVisibility(holder.getView(R.id.tv_user_time), View.GONE);

        }

        // 男性显示男
        if (bean.getSex() == 1) {
            setViewVisibility(holder.getView(R.id.tv_user_sex_boy), View.VISIBLE);
            setViewVisibility(holder.getView(R.id.tv_user_sex_gril), View.GONE);
            setTextSafe(holder.getView(R.id.tv_user_sex_boy), bean.getAge() + "");
            //        男性显示VIP
            FormatUtils.bindVipIcon(bean.getVipState(), bean.getVipLv(), ((TextView)
                    holder.getView(R.id.tv_vip_value)));

        } else {
            // 女性显示女
            setViewVisibility(holder.getView(R.id.tv_user_sex_boy), View.GONE);
            //        女性显示VIP
            if (bean.getVipLv() == 8) {
                FormatUtils.bindVipIcon(bean.getVipState(), bean.getVipLv(), ((TextView)
                        holder.getView(R.id.tv_vip_value)));
            } else {
                setViewVisibility(holder.getView(R.id.tv_vip_value), View.GONE);
            }
            setViewVisibility(holder.getView(R.id.tv_user_sex_gril), View.VISIBLE);
            setTextSafe(holder.getView(R.id.tv_user_sex_gril), bean.getAge() + "");
        }
        // This runs after the block above and handles any non-zero time, negative values included;
        // its result wins, so the time view is hidden when formatting yields an empty string.
        if (bean.getOnlineTime() != 0) {

            String time = DateFormatter.formatTime(bean.getOnlineTime() / 1000 + "");
            if (!TextUtils.isEmpty(time)) {
                setTextSafe(holder.getView(R.id.tv_user_time), time);
                setViewVisibility(holder.getView(R.id.tv_user_time), View.VISIBLE);

            } else {
                setViewVisibility(holder.getView(R.id.tv_user_time), View.GONE);

            }
        }
        String distanceUnit = FormatUtils.formatDistance(bean.getDistance());
        setTextSafe(holder.getView(R.id.tv_user_distence), distanceUnit);
        setTextSafe(holder.getView(R.id.tv_user_city), bean.getCity());

        setTextSafe(holder.getView(R.id.tv_user_pic), bean.getAlbumNum() + "");
        // A score level above 3 always shows the label on an orange background, with text that
        // depends on sex 2; lower scores show a violet label only for a real-photo value of 1, and
        // hide it otherwise.
        if (bean.getScoreLv() > 3) {
            if (bean.getSex() == 2) {
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata), "视频认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata), "优质");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);

            }
        } else {
            if (bean.getAuthRealPhoto() == 1) {
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setTextSafe(holder.getView(R.id.tv_user_stata), "认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_violet_bg);
            } else {
                setViewVisibility(holder.getView(R.id.tv_user_stata), View.GONE);
            }
        }


        // An empty WeChat number is checked before the WeChat state, so the state is only read
        // when a number exists.
        if (TextUtils.isEmpty(bean.getWechatNum())) {
            setTextSafe(holder.getView(R.id.tv_user_wx), "暂无微信");
        } else if (bean.getWechatState() == 0) {
            setTextSafe(holder.getView(R.id.tv_user_wx), "不可查看");
        } else {
            setTextSafe(holder.getView(R.id.tv_user_wx), "可查看");
        }

        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter's context is cast to BaseActivity here, so rows must be hosted by a
                // BaseActivity or the click throws ClassCastException.
                if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) context))
                    return;
                // The dialog path is taken only when a global config exists and its popup flag is
                // 1; a missing config falls through to navigation.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showServiceWechatDialog((BaseActivity) context);
                } else {
                    // The profile page receives the clicked user's id under the key "targeId",
                    // which the target screen must read under that exact spelling.
                    RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", bean.getUserId()).navigation();
                }
            }
        });
        // The say-hello area is hidden for every row.
        setViewVisibility(holder.getView(R.id.ll_say_hello), View.GONE);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    public void setOneKeySayHiClickListener(OnSayHiClickListener onSayHiClickListener) {
    }

    @Override
    public int getItemLayoutId() {
        // The row layout must contain every view id looked up in convert.
        return R.layout.item_jiaoyou_list;
    }

    public interface OnSayHiClickListener {

    }

}

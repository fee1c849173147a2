/*
 * Binds recommended-user items into list rows: an avatar, the nickname, an animated online badge,
 * an optional label and an age line. Tapping a row opens that user's profile, but only after a
 * WeChat authorization check and unless the global config asks for a service dialog instead. The
 * overrides for the click listener and item id only delegate, and Callback and setCallback hold no
 * behavior.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.Global;

import java.util.List;

public class FriendsRecommendAdapter extends BaseRecyclerAdapter<BaseBean> {

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public FriendsRecommendAdapter(List<BaseBean> mList) {
        super(mList);
    }





    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }





    public interface Callback {
    }

    public void setCallback(Callback callback) {
    }


    @Override
    public void convert(final ViewHolder holder, final int position, final BaseBean item) {
        ImageLoader.INSTANCE.loadAvatarLarge(item.getUserheads(), (ImageView) holder.getView(R.id.iv_avatar));
        setTextSafe(holder.getView(R.id.tv_name), item.getNick());
        // A zero onlineTime hides the badge. Otherwise the value divided by 1000 is passed to
        // DateFormatter as a string, and a non-empty result counts as online.
        if (item.getOnlineTime() != 0) {
            boolean online = !TextUtils.isEmpty(DateFormatter.formatTime("" + item.getOnlineTime() / 1000));
            if (online) {
                setViewVisibility(holder.getView(R.id.iv_online), View.VISIBLE);
                setViewVisibility(holder.getView(R.id.v_line), View.VISIBLE);
                Glide.with(context).load(R.drawable.gif_online).into((ImageFilterView)holder.getView(R.id.iv_online));
            } else {
                setViewVisibility(holder.getView(R.id.iv_online), View.GONE);
                setViewVisibility(holder.getView(R.id.v_line), View.GONE);
            }
        } else {
            setViewVisibility(holder.getView(R.id.iv_online), View.GONE);
            setViewVisibility(holder.getView(R.id.v_line), View.GONE);
        }
        // The label is shown only when definition is non-empty.
        holder.getView(R.id.tv_label).setVisibility(TextUtils.isEmpty(item.definition) ? View.GONE : View.VISIBLE);
        setTextSafe(holder.getView(R.id.tv_label), item.definition);
        // An age of 25 renders as "25岁".
        setTextSafe(holder.getView(R.id.tv_info), String.format("%s岁", item.getAge()));
        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the adapter's context to BaseActivity, which both dialog helpers take.
                BaseActivity activity = (BaseActivity) context;
                // A failed authorization check ends the click without navigating.
                if (!DialogHelper.getInstance().checkWechatAuth(activity)) {
                    return;
                }
                // A config with isPopup 1 shows the service dialog instead of navigating. A null
                // config or any other value goes straight to the profile route.
                if (Global.getGlobalConfig() != null) {
                    if (Global.getGlobalConfig().getIsPopup() == 1) {
                        DialogHelper.getInstance().showServiceWechatDialog(activity);
                        return;
                    }
                }
                // The user id is passed under the key spelled "targeId".
                RouterHub.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", item.getUserId()).navigation();
            }
        });
    }



    @Override
    public int getItemLayoutId() {
        return R.layout.item_friends_recommend_new;
    }
}

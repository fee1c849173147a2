package unnamed;

import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

/**
 * The user list of FgFriendsData and FgFriendsNearbyData: avatar, name and age, and a like button;
 * taps on the avatar and on the button go to the OnItemClickListener with the row's position.
 */
public class FriendListAdapter extends BaseRecyclerAdapter<BaseBean> {

    public OnItemClickListener friendClickListener;

    public FriendListAdapter(List<BaseBean> data) {
        super(data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.friendClickListener = onItemClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final int position, BaseBean item) {
        loadNetImage(holder.getView(R.id.iv_avatar), item.getUserheads());
        setTextSafe(holder.getView(R.id.tv_name), item.getNick() + "  " + item.getAge() + "岁");
        holder.getView(R.id.iv_avatar).setOnClickListener(view -> {
            if (friendClickListener != null) {
                friendClickListener.OnItemImgClick(view, position);
            }
        });
        holder.getView(R.id.tv_love).setOnClickListener(view -> {
            if (friendClickListener != null) {
                friendClickListener.OnItemLoveClick(view, position);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_friend_list;
    }

    public interface OnItemClickListener {
        void OnItemImgClick(View view, int position);

        void OnItemLoveClick(View view, int position);
    }
}

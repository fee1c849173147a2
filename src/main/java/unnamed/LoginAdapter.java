/*
 * Binds a list of LoginItem records to RecyclerView rows inflated from item_login.
 * onCreateViewHolder inflates the row and onBindViewHolder passes the item and its position to
 * ViewHolder2.bind. bind sets the root height from the position and fills the avatar, age and
 * city, and tag views. The adapter holds the caller's list by reference, so getItemCount and
 * binding reflect its current contents.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.LoginItem;

import java.util.List;

public class LoginAdapter extends RecyclerView.Adapter<LoginAdapter.ViewHolder2> {

    /**
     * Kept by reference, not copied: changes the caller makes to this list appear here, and the
     * adapter must be notified before they show.
     */
    public List<LoginItem> items;

    public LoginAdapter(List<LoginItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder2 holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login, parent, false);
        return new ViewHolder2(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder2 extends RecyclerView.ViewHolder {
        public ViewHolder2(View itemView) {
            super(itemView);
        }

        public void bind(LoginItem login, int position) {
            LinearLayout rlRoot = (LinearLayout) itemView.findViewById(R.id.rl_root);
            ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
            // Heights cycle every five rows. For example, position 7 gives 7 % 5 = 2 and a height
            // of 880. The default branch is reached only if position is negative.
            switch (position % 5) {
                case 0:
                    layoutParams.height = 500; // 设置为你的固定高度
                    break;
                case 1:
                    layoutParams.height = 750; // 设置为你的固定高度
                    break;
                case 2:
                    layoutParams.height = 880; // 设置为你的固定高度
                    break;
                case 3:
                    layoutParams.height = 360; // 设置为你的固定高度
                    break;
                case 4:
                    layoutParams.height = 660; // 设置为你的固定高度
                    break;
                default:
                    layoutParams.height = 300; // 设置为你的固定高度
                    break;
            }
            // The modified params must be set again so the new height is applied to the view.
            rlRoot.setLayoutParams(layoutParams);

            ImageView ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            // getAvatar is used as a drawable resource ID.
            ivAvatar.setImageResource(login.getAvatar());
            TextView tvAgeCity = (TextView) itemView.findViewById(R.id.tv_age_city);
            TextView tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            // With an empty city the text ends after the age, e.g. age 25 gives "·25岁 ". Otherwise
            // the city follows, e.g. "·25岁 Shanghai ".
            if (TextUtils.isEmpty(login.getCity())) {
                tvAgeCity.setText(String.format("·%s岁 ", login.getAge()));
            } else {
                tvAgeCity.setText(String.format("·%s岁 %s ", login.getAge(), login.getCity()));
            }
            tvTag.setText(login.getTag());

        }
    }

}

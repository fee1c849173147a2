package unnamed;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.UserVideosBean;

import java.util.List;

/**
 * A user's videos, one row each with its first frame; a tap is handed to the
 * screen's item listener.
 */
public class UserVideoAdapter extends BaseRecyclerAdapter<UserVideosBean> {
    /** 2: another user's videos (the only list that uses this adapter). */
    public int type = 1;

    public UserVideoAdapter(List<UserVideosBean> list) {
        super(list);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_user_video;
    }

    @Override
    public void convert(BaseRecyclerAdapter<UserVideosBean>.ViewHolder holder, int position, UserVideosBean item) {
        loadImage(holder.getView(R.id.giv_video), item.getVideo());
    }
}

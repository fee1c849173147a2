package unnamed;

import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.UserVideosBean;

import java.util.List;

/**
 * The video list of MyVideoActivity: a row a video (its first frame, a play sign) with a delete
 * button that hands the row's index to the OnDeleteListener; a tap on the row goes to the
 * item click listener.
 */
public class VideoAdapter extends BaseRecyclerAdapter<UserVideosBean> {

    private OnDeleteListener onDeleteListener;

    public VideoAdapter(List<UserVideosBean> data) {
        super(data);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_video;
    }

    @Override
    public void convert(BaseRecyclerAdapter<UserVideosBean>.ViewHolder holder, int position, UserVideosBean item) {
        loadImage(holder.getView(R.id.giv_video), item.getVideo());
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(holder.getLayoutPosition());
            }
        });
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}

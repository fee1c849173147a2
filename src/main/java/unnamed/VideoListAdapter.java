package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.DynamicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SquareActivity's vertical video pages: each a player view over the video's cover, tagged with
 * its position, by which the screen finds the page it plays into.
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<DynamicBean> beans = new ArrayList<>();

    public VideoListAdapter(Context context) {
        this.context = context;
    }

    public List<DynamicBean> getBeans() {
        return beans;
    }

    public void setBeans(List<DynamicBean> list) {
        beans.clear();
        beans.addAll(list);
        notifyDataSetChanged();
    }

    public void addBeans(List<DynamicBean> list) {
        beans.addAll(list);
        notifyDataSetChanged();
    }

    public String getVideoUrl(int position) {
        return beans.get(position).getVideo();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_page, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ImageView cover = holder.itemView.findViewById(R.id.ivCover);
        cover.setVisibility(android.view.View.VISIBLE);
        ImageLoader.INSTANCE.loadImage(getVideoUrl(position) + "?vframe/jpg/offset/1", cover);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}

/*
 * Shows a list of Albums as a banner carousel. onCreateHolder inflates one full-size page layout
 * and wraps it in a BannerViewHolder that finds the page's GlideImageView. onBindView then loads
 * the album's photo into that view, with a placeholder mipmap shown until the image arrives. The
 * Context given to the constructor is used to inflate every page.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.Albums;
import com.sunfusheng.GlideImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class AlbumBannerAdapter extends BannerAdapter<Albums, AlbumBannerAdapter.BannerViewHolder> {
    public Context context;


    public AlbumBannerAdapter(Context context, List<Albums>list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, Albums data, int position, int size) {
        // The placeholder resource is passed along with the photo, so each page shows it while the
        // image is loading.
        BannerViewHolder.getImageView(holder).load(data.getPhoto(),R.mipmap.zhanweitu_chang);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.other_info_item_banner_layout, null);
        // Because the layout is inflated with a null parent, its root layout params are dropped,
        // so full width and height are set here explicitly.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(inflate);
    }

    @Override
    public void setOnBannerListener(OnBannerListener listener) {
        super.setOnBannerListener(listener);
    }


    public class BannerViewHolder extends RecyclerView.ViewHolder{
        public GlideImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain a view with this id, or imageView is null when
            // onBindView loads into it.
            imageView = itemView.findViewById(R.id.giv_banner_item);
        }

        public static GlideImageView getImageView(BannerViewHolder holder) {
            return holder.imageView;
        }
    }
}

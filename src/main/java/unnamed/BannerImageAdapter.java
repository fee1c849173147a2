/*
 * Banner adapter that inflates one image item per banner and loads each BannerBean's image URL
 * into its GlideImageView. The Context given at construction is used only for inflation.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sunfusheng.GlideImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BaseArrayBean.BannerBean, BannerImageAdapter.BannerViewHolder> {

    public Context context;

    public BannerImageAdapter(Context context, List<BaseArrayBean.BannerBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's root params, so full-size params are set
        // explicitly to fill the banner page.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BaseArrayBean.BannerBean data, int position, int size) {
        // The mipmap resource is passed alongside the URL, and the image view is reached through
        // the holder's static accessor.
        BannerViewHolder.getImageView(holder).load(data.getImg(), R.mipmap.zhanweitu_chang);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public GlideImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = (GlideImageView)view.findViewById(R.id.giv_banner_item);
        }

        /**
         * Returns the view found by id in the constructor, which is null if the item layout lacks
         * that id.
         */
        public static GlideImageView getImageView(BannerViewHolder holder) {
            return holder.imageView;
        }
    }

    /**
     * Only forwards to the base adapter's listener registration.
     */
    @Override
    public void setOnBannerListener(OnBannerListener listener) {
        super.setOnBannerListener(listener);
    }

}

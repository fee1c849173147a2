/*
 * Binds a list of DynamicBean items to article rows: cover image, headline, content, capped like,
 * comment and browse counts, a formatted time and a like icon. Tapping a row opens the article
 * detail route for users whose VIP state is above 1 or who wrote the item, and opens the VIP info
 * route for anyone else. Tapping the like icon is handed to an externally set OnLikeClickListener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.DynamicBean;

import java.util.List;

public class ArticleAdapter extends BaseRecyclerAdapter<DynamicBean> {

    /**
     * Null until a caller assigns it. While it is null, like taps do nothing, and this adapter
     * never changes the icon itself on a tap.
     */
    public OnLikeClickListener likeListener;

    public ArticleAdapter(List<DynamicBean> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_article;
    }

    /**
     * Each count above 1000 is shown as the text 999+, and the browse count is followed by 阅读. The
     * creation time is integer-divided by 1000 and passed to DateFormatter as a decimal string, so
     * 1700000000123 becomes 1700000000.
     */
    @Override
    public void convert(BaseRecyclerAdapter<DynamicBean>.ViewHolder holder, final int position, final DynamicBean entity) {
        //图片
        ImageLoader.INSTANCE.loadImageScaled(entity.getImage1(), (ImageView) holder.getView(R.id.iv_article_cover), "?imageView2/2/h/900");
        //标题
        ((TextView) holder.getView(R.id.tv_article_title)).setText(entity.getHeadline());
        //摘要
        ((TextView) holder.getView(R.id.tv_article_desc)).setText(entity.getContent());
        //点赞
        ((TextView) holder.getView(R.id.tv_like_num)).setText(entity.getLaudCount() > 1000 ? "999+" : entity.getLaudCount() + "");
        //评论
        ((TextView) holder.getView(R.id.tv_reply_num)).setText(entity.getCommentNum() > 1000 ? "999+" : entity.getCommentNum() + "");
        //浏览
        ((TextView) holder.getView(R.id.tv_scan_num)).setText((entity.getBrowseCount() > 1000 ? "999+" : entity.getBrowseCount() + "") + "阅读");

        //时间
        ((TextView) holder.getView(R.id.tv_article_time)).setText(
                DateFormatter.formatTime(entity.getCreateTime() / 1000L + ""));

        // Rows are recycled, so both branches set an image. An action of 1 shows the liked icon,
        // and any other value shows the normal one.
        if (entity.getAction() == 1) {
            ((ImageView) holder.getView(R.id.iv_article_like)).setImageResource(R.mipmap.icon_article_like);
        } else {
            ((ImageView) holder.getView(R.id.iv_article_like)).setImageResource(R.mipmap.icon_article_like_normal);
        }

        ((ConstraintLayout) holder.getView(R.id.cl_article_item_root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefsStore.getLoginInfo().getAppUser().getVipState() > 1
                        || TextUtils.equals(PrefsStore.getLoginInfo().getAppUser().getId(), entity.getUserId())) {
                    //跳转到详情
                    RouterHub.getInstance().build("/ui/user/ArticleDetailActivity")
                            .withInt("article_index", position)
                            .withString("article_id", entity.getId())
                            .withSerializable("article_data", entity)
                            .navigation();
                } else {
                    RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                }
            }
        });
        // The listener receives the position and item captured when this row was bound.
        holder.getView(R.id.iv_article_like).setOnClickListener(view -> {
            if (likeListener != null) {
                likeListener.onLikeClick(position, entity);
            }
        });
    }


    public interface OnLikeClickListener {
        void onLikeClick(int position, DynamicBean entity);
    }

}

/*
 * Binds article comments into list rows, one ArticleCommentBean per row. For each row, convert
 * fills in the comment text, avatar, time, nickname, age badge, attribute tag, level badge and
 * like icon from the bean. Both branches of each choice set the views they touch, so a row bound
 * earlier does not keep another comment's state. Like taps go through the public likeListener,
 * which the owner assigns.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.ArticleCommentBean;

import java.util.List;
import java.util.Locale;

public class ArticleCommentAdapter extends BaseRecyclerAdapter<ArticleCommentBean> {
    /**
     * May stay null; the click handler then ignores like taps.
     */
    public OnItemLikeListener likeListener;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_article_comment;
    }

    public ArticleCommentAdapter(List<ArticleCommentBean> list) {
        super(list);
    }

    @Override
    public void convert(ViewHolder holder, int position, ArticleCommentBean bean) {
        // A parentId of "0" shows the content as is; any other value prefixes it with a reply
        // marker and the replied-to nickname.
        if (TextUtils.equals(bean.getParentId(), "0")) {
            holder.<TextView>getView(R.id.tv_comment_content).setText(bean.getContent());
        } else {
            String replyNick = bean.getReplyNick();
            holder.<TextView>getView(R.id.tv_comment_content).setText(String.format("回复%s：%s", replyNick, bean.getContent()));

        }
        ImageLoader.INSTANCE.loadImage(bean.getUserheads(), holder.<ImageView>getView(R.id.civ_dy_header));
        // createTime is integer-divided by 1000 and passed as a decimal string, e.g. 5999 gives
        // "5".
        holder.<TextView>getView(R.id.tv_dy_time).setText(DateFormatter.formatTime("" + bean.getCreateTime() / 1000L));


        holder.<TextView>getView(R.id.tv_name).setText(bean.getNick());
        LinearLayout ll_level = holder.getView(R.id.ll_level);
        TextView tv_attr = holder.getView(R.id.tv_attr);
        TextView tv_level = holder.getView(R.id.tv_level);
        ImageFilterView iv_icon = holder.getView(io.rong.callkit.R.id.iv_icon);
        TextView tv_age = holder.getView(R.id.tv_age);
        TextView tv_age_boy = holder.getView(R.id.tv_age_boy);
        ImageView ivArticleLike = holder.getView(R.id.iv_article_like);
        // Action 1 selects the filled like icon; any other value shows the normal one.
        if (bean.getAction() == 1) {
            ivArticleLike.setImageResource(R.mipmap.icon_article_like);
        } else {
            ivArticleLike.setImageResource(R.mipmap.icon_article_like_normal);

        }
        // Sex 2 shows the age in tv_age and hides tv_age_boy; any other value does the reverse.
        if (bean.getSex() == 2) {
            tv_age.setVisibility(View.VISIBLE);
            tv_age_boy.setVisibility(View.GONE);
            tv_age.setText("" + bean.getAge());
        } else {
            tv_age.setVisibility(View.GONE);
            tv_age_boy.setVisibility(View.VISIBLE);
            tv_age_boy.setText("" + bean.getAge());
        }
        if (TextUtils.isEmpty(bean.getDefinition())) {
            tv_attr.setVisibility(View.GONE);
        } else {
            tv_attr.setVisibility(View.VISIBLE);
            tv_attr.setText(bean.getDefinition());
            // Compared case-insensitively in the default locale: "Sado" or "Dom" becomes "S" with
            // its own background, and any other non-empty definition becomes "M".
            if (TextUtils.equals("Sado".toUpperCase(Locale.getDefault()), bean.getDefinition().toUpperCase(Locale.getDefault()))
                    || TextUtils.equals("Dom".toUpperCase(Locale.getDefault()), bean.getDefinition().toUpperCase(Locale.getDefault()))) {
                tv_attr.setText("S");
                tv_attr.setBackgroundResource(R.drawable.rj_shape_attr_s);
            } else {
                tv_attr.setText("M");
                tv_attr.setBackgroundResource(R.drawable.rj_shape_main_round);
            }
        }
        // The level badge is hidden only when vipState exceeds 1 and wealthHide equals 1;
        // otherwise its icon, text colour and background follow sex.
        if (bean.getVipState() > 1 && bean.getWealthHide() == 1) {
            ll_level.setVisibility(View.GONE);
        } else {
            if (bean.getSex() == 2) {
                iv_icon.setImageResource(R.drawable.ic_list_ml);
                tv_level.setText(FormatUtils.formatLevel(bean.getSex(), bean.getWealthOrCharm()));
                tv_level.setTextColor(this.context.getResources().getColor(R.color.white));
                ll_level.setBackgroundResource(R.drawable.shape_round_bg_ml);
            } else {
                iv_icon.setImageResource(R.drawable.ic_list_cf);
                tv_level.setText(FormatUtils.formatLevel(bean.getSex(), bean.getWealthOrCharm()));
                tv_level.setTextColor(this.context.getResources().getColor(R.color.rj_color));
                ll_level.setBackgroundResource(R.drawable.shape_round_bg_cf);
            }
            ll_level.setVisibility(View.VISIBLE);
        }
        // likeListener is read at click time, so assigning it after binding still takes effect;
        // the position passed is the one captured when the row was bound.
        holder.getView(R.id.iv_article_like).setOnClickListener(v -> {
            if(likeListener != null){
                likeListener.onLikeClick(position,bean);
            }
        });
    }

    public interface OnItemLikeListener{
        void onLikeClick(int position,ArticleCommentBean bean);
    }
}

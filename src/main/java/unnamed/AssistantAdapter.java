package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Binds one row per agent: name, avatar, unread badge, busy or idle state and the click action.
 */
public class AssistantAdapter extends BaseRecyclerAdapter<BaseBean> {
    public AssistantAdapter(List<BaseBean> list) {
        super(list);
        return;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemLayoutId() {
        // The row layout must contain tv_name, iv_header, tv_msg_num, tv_state and cv_item,
        // because convert looks each one up.
        return R.layout.item_assistant_layout;
    }

    @Override
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
        return;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean bean) {
        this.setTextSafe(holder.getView(R.id.tv_name), bean.getNick());
        // An empty avatar URL skips loading, so the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(bean.getHeadImage())) {
            this.loadGlideImageView((GlideImageView) holder.getView(R.id.iv_header), bean.getHeadImage());
        }
        // The unread count arrives asynchronously in the callback, after convert has already
        // returned.
        RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, bean.getId(),
                new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // Any count above zero shows the badge with the number; zero hides it with GONE,
                // so it takes no space.
                if (count.intValue() > 0) {
                    AssistantAdapter.this.setViewVisibility(holder.getView(R.id.tv_msg_num), View.VISIBLE);
                    AssistantAdapter.this.setTextSafe(holder.getView(R.id.tv_msg_num), count.toString());
                } else {
                    AssistantAdapter.this.setViewVisibility(holder.getView(R.id.tv_msg_num), View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
            }
        });
        // more than 9 connections marks the agent as busy
        if (bean.getConnect() > 9) {
            this.setTextSafe(holder.getView(R.id.tv_state), "繁忙");
            // A listener is set on every bind and replaces the previous one, so clicks follow the
            // latest state.
            holder.getView(R.id.cv_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click casts context to BaseActivity, so the adapter must be used inside
                    // one.
                    DialogHelper.getInstance().showHintDialogWithLink((BaseActivity) AssistantAdapter.this.context,
                            "\u5f53\u524d\u5ba2\u670d\u7e41\u5fd9\uff0c\u8bf7\u6362\u5176\u4ed6\u5ba2\u670d\u4eba\u5458\u54a8\u8be2",
                            "\u77e5\u9053\u4e86");
                }
            });
        } else {
            this.setTextSafe(holder.getView(R.id.tv_state), "空闲");
            holder.getView(R.id.cv_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cache is refreshed before the chat opens so the chat shows this row's
                    // nick and avatar.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getId(), bean.getNick(),
                            Uri.parse(bean.getHeadImage())));
                    ChartActivity.startChat(AssistantAdapter.this.context, bean.getId(), bean.getNick(), "1", "");
                }
            });
        }
        return;
    }
}

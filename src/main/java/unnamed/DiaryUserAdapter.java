/*
 * Shows BaseBean users in an item layout with an avatar and a close button. Tapping the avatar
 * drops the row and opens a chat with that user. Tapping close drops the row and marks the GROUP
 * conversation keyed by the item's id as read in RongIMClient. Both handlers remove by the
 * position bound at bind time, then refresh the whole list.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class DiaryUserAdapter extends BaseRecyclerAdapter<BaseBean> {

    public DiaryUserAdapter(List<BaseBean> mData) {
        super(mData);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_user_riji_layout;
    }

    @Override
    public void convert(ViewHolder viewHolder, final int position, final BaseBean item) {
        ImageLoader2.getInstance().load(context,(ImageView) viewHolder.getView(R.id.iv_user_header),item.getHeaderUri(),R.mipmap.touxiang);

        viewHolder.getView(R.id.iv_user_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound. The full notifyDataSetChanged after
                // each removal rebinds every row, so later clicks see the shifted positions.
                removeData(position);
                ChartActivity.startChat(context,item.getUserId(),item.getNick(),"0","");
                notifyDataSetChanged();
            }
        });
        viewHolder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeData(position);
                // Clears unread status for the GROUP conversation whose target is item.getId(),
                // passing no result callback.
                RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP,item.getId(),null);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}

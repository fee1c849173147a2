package unnamed;

import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

/**
 * The users offered for a greeting, four to a row: avatar, name and a check mark; a tap checks or
 * unchecks the user.
 */
public class HelloUserAdapter extends BaseRecyclerAdapter<BaseBean> {

    public HelloUserAdapter(List<BaseBean> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_hello_user;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        loadImage(holder.getView(R.id.giv_hello_head), item.getHeadImage());
        setTextSafe(holder.getView(R.id.tv_hello_name), item.getNick());
        setViewVisibility(holder.getView(R.id.tv_hello_check), item.isCheck() ? View.VISIBLE : View.GONE);
        holder.getItemView().setOnClickListener(v -> {
            item.check = !item.check;
            notifyItemChanged(position);
        });
    }
}

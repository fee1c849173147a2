package unnamed;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

/**
 * The gifts of the gift mall in a grid: picture, name, price in diamonds, and the member tag on
 * member-only gifts (state 1).
 */
public class GiftAdapter extends BaseRecyclerAdapter<BaseBean> {
    /** The list the gifts come from: 1 all gifts, 3 member gifts. */
    public int pageType;

    public GiftAdapter(List<BaseBean> list) {
        super(list);
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_gift;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        loadImage(holder.getView(R.id.iv_gift), item.getImage());
        setTextSafe(holder.getView(R.id.tv_gift_name), item.getName());
        setTextSafe(holder.getView(R.id.tv_gift_price), item.getPrice() + "钻石");
        setViewVisibility(holder.getView(R.id.tv_vip_tag), item.getState() == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}

/*
 * Binds red-packet recipient rows from DynamicBean: avatar, nickname, price suffixed with a
 * diamond unit, and createTime passed unchanged to DateFormatter.format. The overridden listener
 * and item-id methods only delegate to the base adapter.
 */
package unnamed;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.DynamicBean;

import java.util.List;

public class RedPaperUserAdapter extends BaseRecyclerAdapter<DynamicBean> {

    public RedPaperUserAdapter(List<DynamicBean> list) {
        super(list);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public void onItemChanged(int position) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_redpaperinfo_user;
    }

    @Override
    public void convert(ViewHolder holder, int position, DynamicBean bean) {
        // The loader and setTextSafe helpers come from the base adapter and are given each view by
        // id.
        loadNetImage(holder.getView(R.id.iv_header), bean.getUserheads());
        setTextSafe(holder.getView(R.id.tv_user_name), bean.getNick());
        setTextSafe(holder.getView(R.id.tv_redpaper_num), bean.getPrice() + "钻石");
        setTextSafe(holder.getView(R.id.tv_time), DateFormatter.format(bean.getCreateTime()));
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}

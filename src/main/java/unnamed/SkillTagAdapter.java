package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

/**
 * The diary tag grid of RijiJinengActivity: one cell a tag (BaseBean.typeStr). A tap checks or
 * unchecks the tag in its bean (BaseBean.check), which the screen reads back.
 */
public class SkillTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BaseBean> data;

    public SkillTagAdapter(List<BaseBean> data) {
        this.data = data;
    }

    public void setData(List<BaseBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, parent.getResources().getDisplayMetrics());
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40 * dp);
        lp.setMargins(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        BaseBean bean = data.get(position);
        textView.setText(bean.getTypeStr());
        textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), bean.isCheck() ? R.color.rj_color : R.color.chat_bg));
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), bean.isCheck() ? R.color.white : R.color.black));
        textView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            data.get(pos).check = !data.get(pos).check;
            notifyItemChanged(pos);
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}

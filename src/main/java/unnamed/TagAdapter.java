package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.BaseBean;

import java.util.HashMap;
import java.util.List;

/**
 * The label chips of the publishing screens: one chip a label (BaseBean.typeStr). A tap selects
 * or deselects it; the selection is kept by position in getSelectedMap().
 */
public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BaseBean> data;
    public HashMap<Integer, BaseBean> selectedMap = new HashMap<>();

    public TagAdapter(List<BaseBean> data) {
        this.data = data;
    }

    public List<BaseBean> getData() {
        return data;
    }

    public HashMap<Integer, BaseBean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, parent.getResources().getDisplayMetrics());
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(4 * dp, 4 * dp, 4 * dp, 4 * dp);
        textView.setLayoutParams(lp);
        textView.setPadding(12 * dp, 4 * dp, 12 * dp, 4 * dp);
        textView.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(data.get(position).getTypeStr());
        boolean selected = selectedMap.containsKey(position);
        textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), selected ? R.color.rj_color : R.color.chat_bg));
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), selected ? R.color.white : R.color.black));
        textView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (selectedMap.containsKey(pos)) {
                selectedMap.remove(pos);
            } else {
                selectedMap.put(pos, data.get(pos));
            }
            notifyItemChanged(pos);
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}

package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.ArticleTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The article type picker of PublishArticleActivity: a bottom sheet listing the types; tapping one
 * hands it to the listener and closes the sheet, 取消 just closes it.
 */
public class ArticleTypeDialog {

    public interface OnTypeSelectedListener {
        void onTypeSelected(ArticleTypeBean bean);
    }

    private final Activity activity;
    private List<ArticleTypeBean> articleTypes = new ArrayList<>();
    private OnTypeSelectedListener listener;

    public ArticleTypeDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public void setArticleTypes(List<ArticleTypeBean> articleTypes) {
        this.articleTypes = articleTypes;
    }

    public Dialog create() {
        Dialog dialog = new Dialog(activity, R.style.dialog_one);
        DialogArticleTypeBinding binding = DialogArticleTypeBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemArticleTypeBinding.inflate(activity.getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ArticleTypeBean bean = articleTypes.get(position);
                ItemArticleTypeBinding.bind(holder.itemView).titleText.setText(bean.articleType);
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onTypeSelected(bean);
                    }
                    dialog.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return articleTypes.size();
            }
        });
        return dialog;
    }
}

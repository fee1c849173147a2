/*
 * Adapts a list of items to a RecyclerView, with an optional single header view occupying adapter
 * position 0. Subclasses supply the row layout through getItemLayoutId and fill each row in
 * convert. onBindViewHolder maps adapter positions to list indexes through getRealPosition and
 * skips the header. The context field is only captured in onCreateViewHolder, so the image and
 * resource helpers do nothing until a view holder has been created. The list mutators replace,
 * append or remove entries and then trigger a full refresh.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends
        RecyclerView.Adapter<BaseRecyclerAdapter<T>.ViewHolder> {

    /**
     * View type for ordinary rows. getItemViewType and onCreateViewHolder compare against
     * headerViewType, so the two values must differ.
     */
    public int itemViewType = 0;

    public int headerViewType = 1;

    public Context context;

    public List<T> data = new ArrayList<>();

    public OnItemClickListener onItemClickListener;

    public View headerView;

    /**
     * Copies the given elements into the adapter's own list rather than keeping the caller's
     * reference; a null list leaves it empty. Stable ids are enabled, and getItemId returns the
     * adapter position.
     */
    public BaseRecyclerAdapter(List<T> data) {
        super();
        if (data != null) {
            this.data.addAll(data);
        }
        setHasStableIds(true);
    }

    public void loadImage(View view, String path) {
        if (context != null) {
            ((GlideImageView) view).load(path, R.mipmap.zhanweitu_fang);
        }
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Converts an adapter position to an index into data. With a header, position 1 maps to index
     * 0; without one, positions pass through unchanged.
     */
    public final int getRealPosition(int position) {
        return headerView != null ? position - 1 : position;
    }

    @Override
    public BaseRecyclerAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here so the loading helpers, which check it for null, have a context to use.
        context = parent.getContext();
        if (viewType == headerViewType) {
            // The header holder wraps the shared headerView instead of inflating a new layout.
            return new ViewHolder(headerView);
        }
        final View itemView = LayoutInflater.from(context)
                .inflate(getItemLayoutId(), parent, false);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The layout position counts the header, so a listener must pass it through
                    // getRealPosition before indexing data.
                    onItemClickListener.onItemClick(v, viewHolder.getLayoutPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter<T>.ViewHolder holder, int position) {
        if (getItemViewType(position) == headerViewType) {
            return;
        }
        // Returns without binding when the list is empty, so data.get is never called on an empty
        // list.
        if (data.size() < 1) {
            return;
        }
        int realPosition = getRealPosition(position);
        T item = data.get(realPosition);
        convert(holder, realPosition, item);
    }

    public abstract int getItemLayoutId();

    public void resetData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Positions at or beyond the list size are ignored. The value is a data index, not an adapter
     * position, so it is not adjusted for the header.
     */
    public void removeData(int position) {
        if (position >= data.size()) {
            return;
        }
        this.data.remove(position);
        notifyDataSetChanged();
    }

    public void loadThumbnail(View mSimpleDraweeView, String path) {
        if (context != null) {
            ((GlideImageView) mSimpleDraweeView).loadRounded(path + "?imageView2/3/q/70",
                    R.mipmap.zhanweitu_fang, 6);
        }
    }

    public void loadNetImage(View mSimpleDraweeView, String path) {
        if (context != null) {
            ImageView imageView = (ImageView) mSimpleDraweeView;
            ImageLoader2.getInstance().loadImage(context, imageView, path);
        }
    }

    public void loadGlideImageView(GlideImageView mSimpleDraweeView, String path) {
        if (context != null) {
            mSimpleDraweeView.loadCircle(path);
        }
    }

    public void loadImageWithCallback(View view, String imgUrl) {
        if (context != null) {
            ImageView imageView = (ImageView) view;
            ImageLoader2.getInstance().loadImage(context, imageView, imgUrl);
        }
    }

    public void setImageResource2(View view, int imgResource) {
        if (context != null) {
            ((ImageView) view).setImageResource(imgResource);
        }
    }

    /**
     * 设置文本，空值或 "null" 显示为空
     */
    public void setTextSafe(View view, String text) {
        if (view instanceof TextView) {
            // Null, empty and the literal text "null" all display as blank.
            text = TextUtils.isEmpty(text) || text.equals("null") ? "" : text;
            ((TextView) view).setText(text);
        }
    }

    /**
     * 设置圆角文本控件的文本
     */
    public void setRoundText(View view, String text) {
        if (view instanceof TextView) {
            ((RoundTextView) view).setText(text);
        }
    }

    public abstract void convert(final BaseRecyclerAdapter<T>.ViewHolder holder, int position,
            T item);

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Caches views by id so that repeated getView calls while rebinding skip findViewById.
         */
        public SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * The cast to T is unchecked, so the caller's expected type must match the view's actual
         * class.
         */
        public <T extends View> T getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only VISIBLE, INVISIBLE and GONE are applied. Any other value, or a null view, leaves the
     * view unchanged.
     */
    public void setViewVisibility(View view, int type) {
        if (view == null) {
            return;
        }
        switch (type) {
            case View.VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case View.INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Notifies an insertion at position 0, which shifts every item row down by one; from then on,
     * getRealPosition subtracts one.
     */
    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        if (data == null && headerView == null) {
            return 0;
        } else {
            // The count is the data size plus one when a header is set. For example, 5 items and a
            // header give 6.
            int size = data.size();
            if (headerView != null) {
                size += 1;
            }
            return size;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return headerViewType;
        }
        return itemViewType;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unlike resetData, this keeps a reference to the caller's list, so later changes to that list
     * show up in the adapter.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}

/*
 * Supplies rows for an AdapterView from a list of LocalMedia, optionally with an extra add tile in
 * front. In mode 0, while fewer than maxCount items are held, position 0 is the add tile and every
 * later position p shows medias.get(p - 1); otherwise positions map one to one. getCount, getItem,
 * getView and the click handlers each repeat this same test, so they must change together. Taps,
 * long presses and delete taps reach the listeners as list indices, not adapter positions.
 */
package com.sydatra.ttcc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydatra.ttcc.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.util.List;

import unnamed.UiDialogUtils;

public class ImageAdapter extends BaseAdapter {
    private Context context;
    private List<LocalMedia> medias;
    /**
     * Once the list reaches this size the add tile disappears; setMaxCount changes it but does not
     * redraw on its own.
     */
    private int maxCount = 9;
    /**
     * 0 enables the add tile; any other value shows media items only.
     */
    private int mode = 0;
    private OnAddClickListener addClickListener;
    private OnDeleteClickListener deleteListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public ImageAdapter(Context context, List<LocalMedia> medias, int mode) {
        this.context = context;
        // The list is kept by reference, so replaceMedias and the caller's own changes act on the
        // same list.
        this.medias = medias;
        this.mode = mode;
    }

    /**
     * Clears and refills the held list in place rather than swapping the reference, then asks the
     * view to redraw.
     */
    public void replaceMedias(List<LocalMedia> medias) {
        if (this.medias != null) {
            this.medias.clear();
        }
        this.medias.addAll(medias);
        notifyDataSetChanged();
    }

    public void setAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getCount() {
        // Example: maxCount 9, mode 0 and 3 items give 4 rows, the first being the add tile; with
        // 9 items the tile is dropped and 9 rows remain.
        if (medias != null && medias.size() < maxCount && mode == 0) {
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Mirrors getCount: while the add tile is present, adapter position p maps to list index p
        // - 1.
        if (medias != null && medias.size() < maxCount && mode == 0) {
            if (medias.size() > 0) {
                return medias.get(position - 1);
            } else {
                return null;
            }
        } else {
            if (medias != null) {
                return medias.get(position);
            } else {
                return null;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows reuse the holder stored in the view's tag, so every label below is set
        // again on each call to avoid stale content.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_image_add, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No add tile here, so the position is the list index.
        if (medias.size() >= maxCount || mode != 0) {
            holder.ivDelet.setVisibility(View.VISIBLE);
            holder.img.load(medias.get(position).getPath());
            // The mime type text appears as a badge only when it is non-empty and shorter than 5
            // characters; longer values hide it.
            if (!TextUtils.isEmpty(medias.get(position).getMimeType()) && medias.get(position).getMimeType().length() < 5) {
                holder.tvPicState.setVisibility(View.VISIBLE);
                holder.tvPicState.setText(medias.get(position).getMimeType());
            } else {
                holder.tvPicState.setVisibility(View.GONE);
            }
        } else {
            // Position 0 is the add tile: the fixed add drawable, with no delete icon or badge.
            if (position == 0) {
                holder.img.setImageResource(R.drawable.ic_release_dynamic_add_img);
                holder.ivDelet.setVisibility(View.GONE);
                holder.tvPicState.setVisibility(View.GONE);
            } else {
                holder.ivDelet.setVisibility(View.VISIBLE);
                holder.img.load(medias.get(position - 1).getPath());
                if (!TextUtils.isEmpty(medias.get(position - 1).getMimeType()) && medias.get(position - 1).getMimeType().length() < 5) {
                    holder.tvPicState.setVisibility(View.VISIBLE);
                    holder.tvPicState.setText(medias.get(position - 1).getMimeType());
                } else {
                    holder.tvPicState.setVisibility(View.GONE);
                }
            }
        }
        // Handlers are rebuilt on every bind because they capture this row's position; the
        // add-tile test is evaluated again at click time against the current list size.
        holder.ivDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    if (mode == 0 && medias.size() < maxCount) {
                        UiDialogUtils.logWarning("onclllll===> " + position);
                        // Example: with the add tile shown, tapping delete on position 3 reports
                        // index 2.
                        deleteListener.onDeleteClick(position - 1);
                    } else {
                        deleteListener.onDeleteClick(position);
                    }
                }
            }
        });
        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long presses on the add tile are ignored.
                if (!((mode == 0 && medias.size() < maxCount) && position == 0)) {
                    if (longClickListener != null) {
                        if (mode == 0 && medias.size() < maxCount) {
                            longClickListener.onItemLongClick(position - 1);
                        } else {
                            longClickListener.onItemLongClick(position);
                        }
                    }
                }
                // Returning false leaves the long press unhandled, so the view's normal handling
                // of the event continues.
                return false;
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the add tile goes to the add listener; any other tap reports the list
                // index, shifted by one while the tile is shown.
                if ((mode == 0 && medias.size() < maxCount) && position == 0) {
                    if (addClickListener != null) {
                        addClickListener.onAddClick();
                    }
                } else {
                    if (mode == 0 && medias.size() < maxCount) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position - 1);
                        }
                    } else {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position);
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through ImageAdapter$ViewHolder_ViewBinding, which
     * finds each view by id.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_pic_state)
        public TextView tvPicState;
        @BindView(R.id.img)
        public GlideImageView img;
        @BindView(R.id.iv_delet)
        public ImageView ivDelet;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

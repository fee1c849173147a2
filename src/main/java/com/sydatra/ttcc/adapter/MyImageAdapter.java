/*
 * Supplies rows of album photos from a list of Albums, with a camera tile in front while more may
 * be added. In mode 0 with fewer than maxCount albums, position 0 is the camera tile and position
 * p shows albums.get(p - 1); otherwise positions match list indices. Each photo row loads the
 * photo, shows a marker when its isMe flag is 1, and shows a status badge chosen by photoState.
 * Taps and long presses reach the listeners as list indices, and a tap on the camera tile goes to
 * the add listener.
 */
package com.sydatra.ttcc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.bean.Albums;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class MyImageAdapter extends BaseAdapter {
    private Context context;
    private List<Albums> albums;
    /**
     * At twelve items the camera tile is removed; there is no setter, so this limit is fixed.
     */
    private int maxCount = 12;
    /**
     * 0 shows the camera tile while under the limit; any other value shows photos only.
     */
    private int mode = 0;
    private OnAddClickListener addClickListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public MyImageAdapter(Context context, List<Albums> albums, int mode) {
        this.context = context;
        this.albums = albums;
        this.mode = mode;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * Clears and refills the same list object the constructor received, so the caller's list
     * changes too, then redraws.
     */
    public void replaceAlbums(List<Albums> albums) {
        if (this.albums != null) {
            this.albums.clear();
        }
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // Example: mode 0 with 5 albums gives 6 rows; with 12 albums the camera tile is gone and
        // 12 rows remain.
        if (albums != null && albums.size() < maxCount && mode == 0) {
            return albums.size() + 1;
        } else {
            return albums.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Position p maps to albums.get(p - 1) while the camera tile is present, matching
        // getCount.
        if (albums != null && albums.size() < maxCount && mode == 0) {
            if (albums.size() > 0) {
                return albums.get(position - 1);
            } else {
                return null;
            }
        } else {
            if (albums != null) {
                return albums.get(position);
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
        // Recycled rows keep the holder in their tag, so each branch below sets the labels it uses
        // again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No camera tile here, so the position equals the list index.
        if (albums.size() >= maxCount || mode != 0) {
            holder.img.load(albums.get(position).getPhoto());
            if (albums.get(position).getIsMe() == 1) {
                holder.tvIsMe.setVisibility(View.VISIBLE);
            } else {
                holder.tvIsMe.setVisibility(View.GONE);
            }
            // States 0 and 2 each show the badge with their own text and background color, and
            // state 1 hides it; any other value matches no case and leaves the badge as last set.
            switch (albums.get(position).getPhotoState()) {
                case 0:
                    holder.tvPicState.setText("审核中");
                    holder.tvPicState.setBackgroundColor(Color.parseColor("#8678FE"));
                    holder.tvPicState.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.tvPicState.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tvPicState.setText("审核未通过");
                    holder.tvPicState.setBackgroundColor(Color.parseColor("#E22B60"));
                    holder.tvPicState.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // The camera tile hides both labels so that a recycled photo row does not carry them
            // over.
            if (position == 0) {
                holder.img.setImageResource(R.mipmap.btn_camera);
                holder.tvPicState.setVisibility(View.GONE);
                holder.tvIsMe.setVisibility(View.GONE);
            } else {
                // Same rendering as the branch above, shifted by one to skip the camera tile.
                if (albums.get(position - 1).getIsMe() == 1) {
                    holder.tvIsMe.setVisibility(View.VISIBLE);
                } else {
                    holder.tvIsMe.setVisibility(View.GONE);
                }
                holder.img.load(albums.get(position - 1).getPhoto());
                switch (albums.get(position - 1).getPhotoState()) {
                    case 0:
                        holder.tvPicState.setText("审核中");
                        holder.tvPicState.setBackgroundColor(Color.parseColor("#8678FE"));
                        holder.tvPicState.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.tvPicState.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.tvPicState.setText("审核未通过");
                        holder.tvPicState.setBackgroundColor(Color.parseColor("#E22B60"));
                        holder.tvPicState.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        // Handlers are re-attached on each bind because they capture this row's position; the
        // camera-tile test is repeated at event time against the current list size.
        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long presses on the camera tile are ignored; others report the list index, so
                // position 4 becomes index 3 while the tile is shown.
                if (!((mode == 0 && albums.size() < maxCount) && position == 0)) {
                    if (longClickListener != null) {
                        if (mode == 0 && albums.size() < maxCount) {
                            longClickListener.onItemLongClick(position - 1);
                        } else {
                            longClickListener.onItemLongClick(position);
                        }
                    }
                }
                // Returning false means the long press is not reported as handled.
                return false;
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera tile calls the add listener; a tap on a photo reports its list index.
                if ((mode == 0 && albums.size() < maxCount) && position == 0) {
                    if (addClickListener != null) {
                        addClickListener.onAddClick();
                    }
                } else {
                    if (mode == 0 && albums.size() < maxCount) {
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
     * Fields are filled by ButterKnife.bind through MyImageAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.img)
        public GlideImageView img;
        @BindView(R.id.tv_pic_state)
        public TextView tvPicState;
        @BindView(R.id.tv_is_me)
        public TextView tvIsMe;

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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

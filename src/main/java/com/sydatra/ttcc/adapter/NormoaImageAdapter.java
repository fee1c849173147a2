/*
 * Shows album photos from a list of Albums, one row per item, with no add tile and no click
 * listeners; each row loads the photo and shows a marker when its isMe flag is 1.
 */
package com.sydatra.ttcc.adapter;

import android.content.Context;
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

public class NormoaImageAdapter extends BaseAdapter {
    private Context context;
    private List<Albums> albums;

    public NormoaImageAdapter(Context context, List<Albums> albums) {
        this.context = context;
        this.albums = albums;
    }

    /**
     * Refills the held list in place and redraws; when the constructor was given no list, the call
     * does nothing.
     */
    public void replaceAlbums(List<Albums> albums) {
        if (this.albums != null) {
            this.albums.clear();
            this.albums.addAll(albums);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // The row count equals the list size, so an empty list gives no rows.
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows reuse the holder stored in the view's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_image_normoa_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.givImage.load(albums.get(position).getPhoto());
        // The marker's visibility is set on both paths so a recycled row does not keep a stale
        // marker.
        if (albums.get(position).getIsMe() == 1) {
            holder.tvIsMe.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsMe.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through NormoaImageAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.giv_image)
        public GlideImageView givImage;
        @BindView(R.id.tv_pic_state)
        public TextView tvPicState;
        @BindView(R.id.tv_is_me)
        public TextView tvIsMe;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

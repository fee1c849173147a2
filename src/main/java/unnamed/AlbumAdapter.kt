/*
 * Shows each Albums photo in a RecyclerView cell through ImageLoader. Every view holder fixes its
 * image as a square once, when it is created, so binding only has to load the picture.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.ttcc.bean.Albums
import com.luck.picture.lib.tools.ScreenUtils

class AlbumAdapter(val context: Context, val albums: ArrayList<Albums>) :
    RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return AlbumViewHolder(ItemAlbumBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return albums.size
    }

    override fun onBindViewHolder(
        holder: AlbumViewHolder,
        position: Int,
    ) {
        ImageLoader.loadImage(albums[position].photo,holder.binding.ivImage)
    }

    inner class AlbumViewHolder(val binding: ItemAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init{
            // The side is the screen width minus 95dp, divided by 5 with integer division. On a
            // 1080px screen at density 3, 95dp is about 285px, giving (1080 - 285) / 5 = 159px for
            // both width and height.
            val width = (ScreenUtils.getScreenWidth(context)-ScreenUtils.dip2px(context,95F))/5 //计算item宽度
            binding.ivImage.layoutParams.width=width
            binding.ivImage.layoutParams.height=width
        }
    }
}

package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.ttcc.bean.IntimacyBean

/**
 * HomeListFragment's rows: an IntimacyBean a row in item_intimacy (avatar, text, SM role).
 */
class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {
    val data = ArrayList<Any?>()

    class Holder(val binding: ItemIntimacyBinding) : RecyclerView.ViewHolder(binding.root)

    /** Replaces the rows with the first page. */
    fun setData(list: ArrayList<*>) {
        data.clear()
        data.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemIntimacyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position] as IntimacyBean
        ImageLoader.loadAvatarSmall(item.userheads, holder.binding.ivAvatar)
        holder.binding.tvContent.text = item.content
        holder.binding.tvSm.text = item.sm
    }

    override fun getItemCount(): Int = data.size
}

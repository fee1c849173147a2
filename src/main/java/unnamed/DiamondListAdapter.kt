package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.ttcc.bean.DiamondListBean

/**
 * The diamond records of the women's wallet (lv2/diaConsRecord/appUserDiaConsRecord2): what, the
 * signed number of diamonds, when; the avatar is the user's own.
 */
class DiamondListAdapter(var items: ArrayList<DiamondListBean> = arrayListOf<DiamondListBean>()) :
    RecyclerView.Adapter<DiamondListAdapter.DiamondViewHolder>() {

    override fun getItemCount() = items.size

    inner class DiamondViewHolder(val binding: DiamondIncomeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiamondViewHolder {
        val binding =
            DiamondIncomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiamondViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiamondViewHolder, position: Int) {
        val bean = items[position]
        ImageLoader.loadAvatarSmall(PrefsStore.getLoginInfo().appUser.userheads, holder.binding.ivAvatar)
        holder.binding.tvDescription.text = bean.content
        holder.binding.tvMoney.text = (if (bean.diaNum > 0) "+" else "") + bean.diaNum + "钻石"
        holder.binding.tvTime.text = DateFormatter.formatTime(bean.createTime.toLong() / 1000)
    }
}

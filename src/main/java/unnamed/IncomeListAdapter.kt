/*
 * Shows income records in a RecyclerView, one row binding per holder. onBindViewHolder fills each
 * row from the item at its position: avatar, signed amount, formatted time and a label picked by
 * content type. Nothing here calls a notify method, so code that replaces or edits items must
 * notify the adapter itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.ttcc.bean.UserIncomeBean

class IncomeListAdapter(var items:ArrayList<UserIncomeBean> = arrayListOf<UserIncomeBean>()
) :
    RecyclerView.Adapter<IncomeListAdapter.IncomeViewHolder>() {

    override fun getItemCount() = items.size

   inner class IncomeViewHolder(val binding: DiamondIncomeItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeViewHolder {
        val binding =
            DiamondIncomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IncomeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IncomeViewHolder, position: Int) {
        val bean = items[position]
        ImageLoader.loadAvatarSmall(bean.userheads, holder.binding.ivAvatar)
        val price = bean.price
        // Amounts starting with '-' are kept as they are and all others get a '+': "12.5" shows as
        // "+12.5元" and "-3" as "-3元".
        holder.binding.tvMoney.text = if (price.startsWith("-")) price + "元" else "+" + price + "元"
        try {
            // createTime must parse as a Long and is divided by 1000 before formatting. A parse
            // failure is caught and clears the time text.
            holder.binding.tvTime.text =
                DateFormatter.format(bean.createTime.toLong() / 1000).toString() + ""
        } catch (e: Exception) {
            holder.binding.tvTime.text = ""
            e.printStackTrace()
        }
        // Codes 1 to 7 each get a fixed label; any other code, such as 0, falls to the else label.
        holder.binding.tvDescription.text = when (bean.contentType) {
            1 -> {
                "查看了您的相册"
            }

            2 -> {
                "查看了您的视频"
            }

            3 -> {
                "查看了您的微信"
            }

            4 -> {
                "申请了提现"
            }

            5 -> {
                "使用礼物兑换成余额"
            }

            6 -> {
                "与您达成密室活动"
            }

            7 -> {
                "钻石兑换成余额"
            }

            else -> {
                "其它"
            }
        }
    }
}

/*
 * RecyclerView adapter that inflates one ItemLookMeBinding row per entry of items, loads its small
 * avatar and opens the user's profile route on tap.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class UserListAdapter2(context: Context, var items: ArrayList<UserInfo2> = arrayListOf()) :
    RecyclerView.Adapter<UserListAdapter2.UserViewHolder>() {

    inner class UserViewHolder(val binding: ItemLookMeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = ItemLookMeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // position is captured at bind time; the click reads items at that index when tapped.
        holder.binding.root.setOnClickListener {
            openUserProfile(position, it)
        }
        ImageLoader.loadAvatarSmall(items[position].avatar, holder.binding.avatarView)
    }

    private fun openUserProfile(position: Int, it: View?) {
        // Passes the row's user id under the key targeId to the /ui/user/OtherInfoActivity2 route.
        RouterHub.getInstance().build("/ui/user/OtherInfoActivity2")
            .withString("targeId", items[position].id)
            .navigation()
    }

    override fun getItemCount(): Int = items.size
}

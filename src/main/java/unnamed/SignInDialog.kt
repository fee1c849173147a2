/*
 * Shows a sign-in dialog. Building it creates a SignInViewModel, subscribes to the model's list
 * and result LiveData, collects the seven item views and calls refreshView. refreshView updates
 * the counter and button from the stored login info and asks the model for the list. The list
 * observer fills item icons and texts by position. Tapping the sign button disables it and submits
 * a request; on status 200 the result observer bumps the stored count, marks the user signed,
 * saves and refreshes, otherwise it re-enables the button and shows the message.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.SignInBean

class SignInDialog(private val activity: Activity) {
    private var binding = SignInDialogBinding.inflate(activity.layoutInflater)
    var dialog: AlertDialog =
        DialogFactory.createDialog(activity, binding.root, 35, true)
    /**
     * Parallel lists: index i holds the icon and text of the same item, in order item1 to item6,
     * then lastItem.
     */
    private var avatarViews = arrayListOf<ImageFilterView>()
    private var textViews = arrayListOf<TextView>()
    private lateinit var presenter: SignInViewModel

    init {
        presenter = SignInViewModel()
        bindPresenter()

        binding.item1.mark.text = "1"
        binding.item2.mark.text = "2"
        binding.item3.mark.text = "3"
        binding.item4.mark.text = "4"
        binding.item5.mark.text = "5"
        binding.item6.mark.text = "6"
        binding.item1.apply {
            avatarViews.add(icon)
            textViews.add(desc)
        }
        binding.item2.apply {
            avatarViews.add(icon)
            textViews.add(desc)
        }
        binding.item3.apply {
            avatarViews.add(icon)
            textViews.add(desc)
        }
        binding.item4.apply {
            avatarViews.add(icon)
            textViews.add(desc)
        }
        binding.item5.apply {
            avatarViews.add(icon)
            textViews.add(desc)
        }
        binding.item6.apply {
            avatarViews.add(icon)
            textViews.add(desc)
        }
        binding.lastItem.apply {
            avatarViews.add(icon)
            textViews.add(desc)
        }

        binding.closeButton.setOnClickListener { dismissDialog(it) }
        binding.signButton.setOnClickListener { requestSignIn(it) }


        refreshView()

    }

    private fun dismissDialog(it: View?) {
        dialog.dismiss()
    }

    /**
     *
     * 签到操作
     *
     */
    private fun requestSignIn(it: View?) {
        // The button stays disabled until a result arrives, so repeated taps send no second
        // request; handleSignInResult re-enables it only on failure.
        binding.signButton.isEnabled = false
        val params = HashMap<String, Any>()
        val sign = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id)
        params["sign"] = sign
        params["token"] = PrefsStore.getLoginInfo().appUser.token
        params["userId"] = PrefsStore.getLoginInfo().appUser.id
        presenter.submitSignIn(params)
    }


    /**
     *
     *显示签到列表
     */
    private fun showSignInList(it: BaseObjectBean<ArrayList<SignInBean>>?) {
        // it must be non-null; entry i of data fills slot i, so entry 6 lands on lastItem and data
        // may hold at most seven entries.
        if (it!!.status == 200) {
            val size = (it.data as ArrayList<SignInBean>).size
            for (index in 0 until size) {
                val icon = (it.data as ArrayList<SignInBean>)[index].icon
                val imageView = avatarViews[index]
                ImageLoader.loadImage(icon, imageView)
                textViews[index].text = (it.data as ArrayList<SignInBean>)[index].content
            }
        } else {
            UiDialogUtils.showToast(it.msg)
        }

    }

    /**
     * 处理签到结果
     */
    private fun handleSignInResult(it: BaseObjectBean<Any>?) {
        if (it!!.status == 200) {
            UiDialogUtils.showToast(it.data.toString())
            val loginInfo = PrefsStore.getLoginInfo()
            // The count is updated locally, e.g. 4 becomes 5, and saved before refreshView reads
            // it back; refreshView also disables the button and reloads the list.
            loginInfo.appUser.signNum = loginInfo.appUser.signNum + 1
            loginInfo.appUser.isSign = 1
            PrefsStore.saveLoginInfo(loginInfo)
            refreshView()
        } else {
            binding.signButton.isEnabled = true
            UiDialogUtils.showToast(it.msg)
        }

    }

    /**
     * 绑定数据观察者
     */
    fun bindPresenter() {
        presenter = SignInViewModel()

        // Method references route list responses to showSignInList and sign results to
        // handleSignInResult.
        presenter.signInLiveData.observeForever(::showSignInList)
        presenter.resultLiveData.observeForever(::handleSignInResult)
    }

    /**
     *
     *刷新视图
     */
    fun refreshView() {
        binding.signNumText.text = PrefsStore.getLoginInfo().appUser.signNum.toString()
        if (PrefsStore.getLoginInfo().appUser.isSign == 1) {
            binding.signButton.text = "已签到"
            binding.signButton.isEnabled = false
        } else {
            // Only the label changes here; the button keeps whatever enabled state it had.
            binding.signButton.text = "立即签到"
        }

        // Same three fields as the sign request: a signature over the user id, the token and the
        // id.
        val params = HashMap<String, Any>()
        val sign = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id)
        params["sign"] = sign
        params["token"] = PrefsStore.getLoginInfo().appUser.token
        params["userId"] = PrefsStore.getLoginInfo().appUser.id
        presenter.loadSignIns(params)
    }

}

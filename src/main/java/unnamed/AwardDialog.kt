/*
 * Shows a dialog about an award for one target id. The constructor creates the view model,
 * subscribes to its award and wish results, wires both buttons and then requests the award. The
 * award result fills in the content text, the icon and a description with a colored number.
 * Confirm shows a loading indicator and asks the view model for the wish status. That result hides
 * the loading, shows its message and closes the dialog on status 200.
 */
package unnamed

import android.app.Activity
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.sydatra.ttcc.R
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.IMAwardBean

class AwardDialog(
    private val activity: Activity,
    private val targetId: String
) {

    private val binding = AwardDialogBinding.inflate(activity.layoutInflater)
    val dialog = DialogFactory.createDialog(activity, binding.root, true)

    lateinit var viewModel: RedPackViewModel

    /**
     * bindViewModel must run before loadAward, because viewModel is lateinit and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    init {
        bindViewModel()
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
        binding.btnCancel.setOnClickListener(::onCancelClick)
        viewModel.loadAward(targetId)
    }


    private fun onConfirmClick(view: View) {
        LoadingHelper.show(activity)
        viewModel.loadWishStatus(targetId)
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onAwardLoaded(bean: BaseObjectBean<IMAwardBean>) {
        // Any status other than 200 only shows the message, and the views keep whatever they held
        // before.
        if (bean.status != 200) {
            UiDialogUtils.showToast(bean.msg)
            return
        }

        val content = bean.data.content
        binding.tvAwardContent.text = "$content"

        val icon = bean.data.icon
        ImageLoader.loadImage(icon, binding.ivLogo)

        // integral becomes the colored middle part, and price and content go into the plain
        // suffix.
        binding.tvDescription.text =
            buildDescription(
                "${bean.data.integral}",
                "陪伴值即可获得价值${bean.data.price}钻石${bean.data.content}礼物一个"
            )
    }

    private fun onSendResult(bean: BaseObjectBean<*>) {
        LoadingHelper.dismissCurrent()
        UiDialogUtils.showToast(bean.msg)

        // The loading indicator is hidden on every result, but the dialog closes only on status
        // 200.
        if (bean.status == 200) {
            dialog.dismiss()
        }
    }

    /**
     * Produces "还差", then highlight colored with R.color.rj_color from index 0 to its length, then
     * suffix uncolored. For example, highlight "50" colors only those two characters.
     */
    fun buildDescription(
        highlight: String,
        suffix: String
    ) = SpannableStringBuilder("还差").apply {
        append(
            SpannableString(highlight).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(activity, R.color.rj_color)
                    ),
                    0,
                    highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        ).append(suffix)
    }

    fun bindViewModel() {
        viewModel = RedPackViewModel()

        // observeForever takes no lifecycle owner, so each posted result reaches onAwardLoaded or
        // onSendResult regardless of the activity's state.
        viewModel.awardResult.observeForever { result -> onAwardLoaded(result) }
        viewModel.wishResult.observeForever { result -> onSendResult(result) }
    }
}

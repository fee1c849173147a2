/*
 * Builds a dialog for composing a wish to another user out of text, a gift and a photo, video or
 * voice attachment, then sends it in two stages. Gift and media choices arrive later as EventBus
 * events, or for voice from an upload callback, and are kept in the giftEvent and wishEvent
 * fields. Pressing send checks those fields and posts a request through chatVM. The chatVM
 * observer then turns a 200 response into an ImWishMessage and sends it as a private IM message to
 * otherInfo's user. EventBus registration happens in init and is undone when the dialog is
 * dismissed.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.sydatra.ttcc.R
import com.sydatra.ttcc.bean.LoginBean
import com.sydatra.ttcc.eventmessage.WishEvent
import com.sydatra.ttcc.eventmessage.WishGiftEvent
import com.sydatra.ttcc.im.message.ImWishMessage
import com.sydatra.ttcc.ui.activity.money.GIftActivity
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity
import com.sydatra.ttcc.view.RecordAudioDialogFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.ToastUtils

import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import utils.qiniu.QinNiusYunUtils
import utils.qiniu.UploadFileInfo
import utils.qiniu.util.UpLoadUtils

/**
 * act is cast to ChartActivity on the voice path, so recording only works when the dialog is
 * opened from that activity.
 */
class WishDialog(private val act: Activity, private val otherInfo: LoginBean) {
    val binding: ImDialogWishBinding = ImDialogWishBinding.inflate(act.layoutInflater)
    val dialog: Dialog = DialogFactory.createDialog(binding.root)
    private lateinit var chatVM: RedPackViewModel
    /**
     * Set only by the WishGiftEvent subscriber.
     */
    private var giftEvent: WishGiftEvent? = null
    /**
     * Set by the WishEvent subscriber or after a voice upload, and cleared by setWishType.
     */
    private var wishEvent: WishEvent? = null
    /**
     * Captured on send so the response handler uses the same text that was posted.
     */
    private var content: String? = null
    /**
     * Stays -1 until a type is picked; the cover click treats every value except 4 as video.
     */
    private var wishType = -1

    /**
     * Subscribers only receive events between this registration and the dismiss listener's
     * unregister.
     */
    init {
        initChatViewModel()
        EventBus.getDefault().register(this)
        dialog.setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
        initListeners()
        System.out.println(otherInfo.appUser.id.toString())
    }

    fun initChatViewModel() {
        chatVM = RedPackViewModel()
        // Runs for each request result; a non-200 status shows the server msg and sends nothing.
        chatVM.requestResult.observeForever {
            LoadingHelper.postDismiss()
            if (it.status != 200) {
                UiDialogUtils.showToast(it.msg)
                return@observeForever
            }
            val msg = it.data.toString()
            // Uses the same type mapping as the request's playType, so a photo wish (4) becomes 3
            // in the IM message too.
            val type = when (wishEvent!!.type) {
                3 -> 1
                4 -> 3
                else -> 2
            }
            val userIdTo: String = otherInfo.appUser.id
            val userNickTo: String = otherInfo.appUser.nick
            val userIdFrom: String = PrefsStore.getLoginInfo().appUser.id
            val userNickFrom: String = PrefsStore.getLoginInfo().appUser.nick
            val text =  content
            val url: String = wishEvent!!.url
            val duration: Int = wishEvent!!.time

            val giftId = giftEvent!!.id
            val name = giftEvent!!.name
            val giftUrl = giftEvent!!.giftUrl
            val giftPrice = giftEvent!!.giftPrice.toString()
            // Always sent as 0 from this dialog.
            val isLast = 0
            val message = ImWishMessage.obtain(
                msg,type,userIdTo,userNickTo,userIdFrom,userNickFrom,text, url,duration,giftId,name,giftUrl,giftPrice,isLast)
            val im = Message.obtain(otherInfo.appUser.id, Conversation.ConversationType.PRIVATE, message)
            im.setCanIncludeExpansion(true)
            // The dialog closes only on success, which also unregisters it from EventBus; on error
            // it stays open with a toast so the user can retry.
            IMCenter.getInstance().sendMessage(im, null, null, object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message:  Message) {
                }

                override fun onSuccess(message:  Message) {
                    dialog.dismiss()
                }

                override fun onError(message:  Message, errorCode: RongIMClient.ErrorCode) {
                    System.out.println(message.toString())
                    ToastUtils.s(act, "发送失败")
                }
            })
        }
    }

    fun initListeners() {
        // Throttled against double taps; the chooser maps photo to 4, video to 3 and voice to 2.
        binding.llType.setOnClickListener {
            if (ClickThrottle.isFastClick()) {
                return@setOnClickListener
            }
            val choiceDialog = ChoiceDialog(act)
            choiceDialog.setTitle("选择心愿方式")
            choiceDialog.binding.tvPhoto.setOnClickListener {
                setWishType(4)
                binding.tvType.text = "照片"
                choiceDialog.dialog.dismiss()
            }
            choiceDialog.binding.tvVideo.setOnClickListener {
                setWishType(3)
                binding.tvType.text = "视频"
                choiceDialog.dialog.dismiss()
            }
            choiceDialog.binding.tvVoice.setOnClickListener {
                setWishType(2)
                binding.tvType.text = "语音"
                choiceDialog.dialog.dismiss()
            }
            choiceDialog.dialog.show()
        }
        // Request code 100 opens the gift picker with gift_send false; the chosen gift reaches
        // this dialog only through the WishGiftEvent subscriber.
        binding.llGift.setOnClickListener {
            val intent = Intent(act, GIftActivity::class.java)
            intent.putExtra("gift_send", false)
            act.startActivityForResult(intent, 100)
        }
        // Type 4 opens the image gallery with code 20001; any other type, including -1, opens the
        // video gallery with code 20002.
        binding.ivCover.setOnClickListener {
            if (wishType == 4) {
                PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .forResult(20001)
            } else {
                PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.getInstance())
                    .forResult(20002)
            }
        }
        binding.ivVoice.setOnClickListener {
            showRecordAudioDialog()
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Only displays the length against 20, e.g. "hello" shows 5/20; nothing here stops
            // longer input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.tvCount.text = "0/20"
                } else {
                    binding.tvCount.text = "${s.length}/20"
                }
            }
        })
        // Checks run in the order content, gift, media; the first missing one shows a toast and
        // stops. LoadingHelper.show is dismissed in the chatVM observer.
        binding.tvSend.setOnClickListener {
            content = binding.etContent.text.toString()
            if (content.isNullOrEmpty()) {
                ToastUtils.s(act, "请输入内容")
                return@setOnClickListener
            }
            if (giftEvent == null) {
                ToastUtils.s(act, "请选择礼物")
                return@setOnClickListener
            }
            if (wishEvent == null) {
                ToastUtils.s(act, "请选择心愿方式")
                return@setOnClickListener
            }
            LoadingHelper.show(act)
            val params: HashMap<String, Any> = HashMap()
            params["content"] = content!!
            params["giftId"] = giftEvent!!.id
            // mobile is a fixed 2, and sign is computed from the logged-in user's id.
            params["mobile"] = 2
            params["otherId"] = otherInfo.appUser.id
            params["sign"] = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id)
            params["token"] = PrefsStore.getLoginInfo().appUser.token
            params["userId"] = PrefsStore.getLoginInfo().appUser.id
            // Wish type 3 (video) -> 1, 4 (photo) -> 3, otherwise (voice) -> 2
            params["playType"] = when (wishEvent!!.type) {
                3 -> 1
                4 -> 3
                else -> 2
            }
            params["url"] = wishEvent!!.url
            chatVM.deleteItems(params)
        }
    }

    /**
     * Clears the cover image and wishEvent so media picked for the old type cannot be sent under
     * the new one. Voice shows the record button; photo and video show the cover picker.
     */
    fun setWishType(type: Int) {
        binding.ivCover.setImageResource(R.drawable.im_ic_wish_add)
        wishEvent = null
        binding.vType.visibility = View.VISIBLE
        wishType = type
        when (type) {
            2 -> {
                binding.ivVoice.visibility = View.VISIBLE
                binding.ivCover.visibility = View.GONE
            }
            3 -> {
                binding.ivCover.visibility = View.VISIBLE
                binding.ivVoice.visibility = View.GONE
            }
            4 -> {
                binding.ivCover.visibility = View.VISIBLE
                binding.ivVoice.visibility = View.GONE
            }
        }
    }

    /**
     * Delivered on the main thread, so the binding can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WishEvent) {
        wishEvent = event
        ImageLoader.loadImage(event.url, binding.ivCover)
    }

    /**
     * Shows the gift name and stores the event for both the request and the IM message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WishGiftEvent) {
        giftEvent = event
        binding.tvGift.text = event.name
    }

    /**
     * The permission request is not awaited; the recording fragment is shown straight away.
     */
    fun showRecordAudioDialog() {
        PermissionUtils3.request(act, Manifest.permission.RECORD_AUDIO)
        val fragment: RecordAudioDialogFragment = RecordAudioDialogFragment.newInstance()
        fragment.show((act as ChartActivity).supportFragmentManager, RecordAudioDialogFragment::class.java.simpleName)
        // The complete listener receives the recording's duration and file path.
        fragment.setOnCancelListener { dismissFragment(fragment) }
        fragment.setCompleteListener { duration, path ->
            uploadRecordedAudio(duration, path)
        }
    }

    /**
     * Wraps the single recorded path in a list, because the upload helper takes a list, and
     * uploads it under the AUDIO category.
     */
    private fun uploadRecordedAudio(duration: Int, path: String) {
        val list = ArrayList<String>()
        list.add(path)

        UpLoadUtils.uploadImages((act as ChartActivity), QinNiusYunUtils.AUDIO, list) {
            onAudioUploaded(duration, it)
        }
    }

    /**
     * An empty upload result leaves wishEvent unchanged; otherwise the first file's url becomes a
     * type 2 (voice) wish with the recorded duration.
     */
    private fun onAudioUploaded(duration: Int, it: List<UploadFileInfo<String>>) {
        if (it.isEmpty()) return
        wishEvent = WishEvent(it[0].url,duration, 2)
    }

    private fun dismissFragment(fragment: RecordAudioDialogFragment) {
        fragment.dismiss()
    }
}

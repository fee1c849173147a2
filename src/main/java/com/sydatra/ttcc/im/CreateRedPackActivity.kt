/*
 * Lets the user pick a gift and a red-pack type, submits them to the server through
 * RedPackViewModel, and on a 200 response sends a RedPackMessage in a private conversation with
 * the target taken from the intent. The gift choice comes back from GIftActivity through
 * onActivityResult, which fills giftId and the tvDiamond text that the send click requires.
 * playType and giftId are fields shared between the click listeners, the result callback and the
 * send path, and chatVM must exist before any send click reaches it.
 */
package com.sydatra.ttcc.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sydatra.ttcc.R
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.bean.BaseBean
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.im.message.RedPackMessage
import com.sydatra.ttcc.ui.activity.money.GIftActivity
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import unnamed.ChoiceDialog
import unnamed.CrazyAdventureReleaseBinding
import unnamed.PrefsStore
import unnamed.RedPackViewModel
import unnamed.SignUtils
import unnamed.ValueObserver

class CreateRedPackActivity : BaseActivity() {

    /**
     * The layout is built through view binding in onCreate, so these overrides return 0 and do
     * nothing here.
     */
    override fun getLayoutId(): Int = 0
    override fun initView() {}

    private lateinit var binding: CrazyAdventureReleaseBinding
    /**
     * Read from the im_target_Id extra in initTitle and left empty if the extra is missing; it is
     * used unchanged as the message target.
     */
    private var targetId: String = ""
    private var playType: Int = 4  // 默认 4=图片
    /**
     * Set only when GIftActivity returns a gift, and sent to the server as is.
     */
    private var giftId: String = ""
    private lateinit var chatVM: RedPackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CrazyAdventureReleaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData calls setPlayType, which writes to binding, so it must run after the binding is
        // inflated above.
        initTitle()
        initListener()
        initViewModel()
        initData()
    }

    private fun initTitle() {
        binding.inLayout.ivBack.setOnClickListener { finish() }
        binding.inLayout.tvTitle.text = "发红包"
        targetId = intent.getStringExtra("im_target_Id") ?: ""
    }

    private fun initListener() {
        binding.tvDiamond.setOnClickListener {
            val intent = Intent(this, GIftActivity::class.java).apply {
                // Request code 100 must match the check in onActivityResult.
                putExtra("gift_send", false)
            }
            startActivityForResult(intent, 100)
        }

        binding.llType.setOnClickListener {
            val dialog = ChoiceDialog(this)
            dialog.binding.tvPhoto.setOnClickListener {
                setPlayType(4)
                dialog.dialog.dismiss()
            }
            dialog.binding.tvVideo.setOnClickListener {
                setPlayType(3)
                dialog.dialog.dismiss()
            }
            dialog.binding.tvVoice.setOnClickListener {
                setPlayType(2)
                dialog.dialog.dismiss()
            }
            dialog.dialog.show()
        }

        binding.tvSend.setOnClickListener {
            // An empty message falls back to the same default greeting used in sendRedPackMessage,
            // so the server request and the chat message carry the same text.
            var content = binding.etContent.text.toString()
            if (content.isEmpty()) content = "恭喜发财"

            // Used only as a guard: tvDiamond holds the gift name once a gift is chosen, and the
            // price sent to the server is always 0.
            val price = binding.tvDiamond.text.toString()
            if (price.isEmpty()) {
                showToast("请选择礼物")
                return@setOnClickListener
            }

            val loginBean = PrefsStore.getLoginInfo()

            val params = hashMapOf<String, Any>(
                "sign" to SignUtils.sign(loginBean.appUser.id),
                "content" to content,
                "mobile" to 2,
                "price" to 0,
                "token" to loginBean.appUser.token,
                "userId" to loginBean.appUser.id,
                "playType" to playType,
                "giftId" to giftId
            )

            // The result arrives asynchronously in accountResult, and nothing goes to the chat
            // until that observer sees status 200.
            chatVM.updateAccount(params)
        }
    }

    private fun initViewModel() {
        chatVM = RedPackViewModel().apply {
            // On status 200 the response data, converted to a string, becomes the red-pack id;
            // otherwise any non-empty msg is shown and nothing is sent.
            accountResult.observe(this@CreateRedPackActivity, object : ValueObserver<BaseObjectBean<Any>> {
                override fun onChanged(t: BaseObjectBean<Any>) {
                    if (t.status == 200) {
                        sendRedPackMessage(t.data.toString())
                    } else if (!t.msg.isNullOrEmpty()) {
                        showToast(t.msg)
                    }
                }
            })
        }
    }

    private fun initData() {
        // Brings tvType and the hint in line with the initial playType of 4 before the user opens
        // the dialog.
        setPlayType(4)
    }

    /**
     * 设置当前选中的红包类型
     */
    private fun setPlayType(type: Int) {
        playType = type
        // Any other value updates playType but leaves the labels unchanged; the dialog only ever
        // passes 2, 3 or 4.
        when (type) {
            4 -> {
                binding.tvType.text = getString(R.string.crazy_adventure_photo)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_photo)
            }
            2 -> {
                binding.tvType.text = getString(R.string.crazy_adventure_voice)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_voice)
            }
            3 -> {
                binding.tvType.text = getString(R.string.crazy_adventure_video)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_video)
            }
        }
    }

    /**
     * 构造并发送红包消息
     */
    fun sendRedPackMessage(redPackId: String) {
        val content = binding.etContent.text.toString()
        // The sender's nick is what goes into the avatar argument of obtain.
        val avatar = PrefsStore.getLoginInfo().appUser.nick
        val finalContent = if (content.isEmpty()) "恭喜发财" else content

        val redPackMsg = RedPackMessage.obtain(
            targetId,
            finalContent,
            redPackId,
            playType,
            avatar
        )

        val message = Message.obtain(
            targetId,
            Conversation.ConversationType.PRIVATE,
            redPackMsg
        )

        // The activity closes only on success. On error it stays open with its inputs intact, and
        // pressing send again repeats the server request.
        IMCenter.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {
                println(message)
            }

            override fun onSuccess(message: Message?) {
                println(message)
                finish()
            }

            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                println(message)
                showToast("发送失败")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed gift pick falls through to super and keeps the previous gift
        // selection.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            data?.getSerializableExtra("gift")?.let { obj ->
                val gift = obj as BaseBean
                binding.tvDiamond.text = gift.name
                giftId = gift.id
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

/*
 * Shows the current user's gathering messages from GatheringMessageStore in a list and keeps that
 * list current while the screen is alive. The store is deduplicated in onCreate, onResume loads
 * the list, and a receive listener registered with IMCenter reloads it whenever a GatheringMessage
 * arrives. onDestroy unregisters that listener.
 */
package com.sydatra.ttcc.im

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.im.message.GatheringMessage
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import unnamed.GatheringAdapter
import unnamed.GatheringMessageStore
import unnamed.ImActivityGatheringBinding

/**
 * 匹配消息
 */
class GatheringActivity : BaseActivity() {

    override fun getLayoutId(): Int = 0
    override fun initView() {}

    private lateinit var binding: ImActivityGatheringBinding
    private lateinit var imAdapter: GatheringAdapter
    private var messageListener: RongIMClient.OnReceiveMessageWrapperListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImActivityGatheringBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before onResume first fills the list, so the initial display already works on the
        // deduplicated store.
        GatheringMessageStore.instance.deduplicateMessages()

        initTitle()
        initRecyclerView()
        initListener()
    }

    private fun initTitle() {
        binding.titleBar.tvTitle.text = "匹配消息"
        binding.titleBar.ivBack.visibility = View.VISIBLE
        binding.titleBar.ivBack.setOnClickListener { finish() }
    }

    private fun initRecyclerView() {
        imAdapter = GatheringAdapter()
        binding.recyclerView.adapter = imAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun initListener() {
        messageListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(
                message: Message,
                left: Int,
                hasPackage: Boolean,
                offline: Boolean
            ): Boolean {
                if (message.content is GatheringMessage) {
                    // The reload runs 500 ms later on the UI thread. It reads the whole list from
                    // the store again instead of using the received message directly.
                    binding.recyclerView.postDelayed({
                        imAdapter.messages = GatheringMessageStore.instance.messagesForCurrentUser
                        imAdapter.notifyDataSetChanged()
                    }, 500)
                }
                // Returns false for every message, including GatheringMessage.
                return false
            }
        }
        IMCenter.getInstance().addOnReceiveMessageListener(messageListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal, IMCenter would keep a reference to this activity and its binding
        // after it is destroyed.
        messageListener?.let {
            IMCenter.getInstance().removeOnReceiveMessageListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // refresh adapter with latest messages
        imAdapter.messages = GatheringMessageStore.instance.messagesForCurrentUser
        // Rebinds the full list each time, so every row is redrawn.
        imAdapter.notifyDataSetChanged()
    }
}

/*
 * Shows the companion space for one chat target, whose id and optional profile arrive as intent
 * extras. onCreate runs a fixed order: setupViews builds the adapter, observeViewModels creates
 * both view models and subscribes to them, initListener wires the refresh, reward and claim
 * actions, and initData issues the first loads. The listeners need the adapter, and the loads need
 * dynamicVM. Pages of posts go from loadDynamics through pagedDynamicsLiveData into dynamicList,
 * which the adapter shows. Rewards go through sendReward to singleDynamicLiveData, and a
 * successful claim reloads the profile through vm into bindCompanionInfo.
 */
package com.sydatra.ttcc.im

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sydatra.ttcc.R
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.bean.BaseModel
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.DynamicBean
import com.sydatra.ttcc.bean.LoginBean
import unnamed.ActivitySmZoneBinding
import unnamed.AppVersionUtil
import unnamed.ClickThrottle
import unnamed.DialogHelper
import unnamed.DynamicAdapter2
import unnamed.DynamicViewModel
import unnamed.ImageLoader
import unnamed.PrefsStore
import unnamed.RouterHub
import unnamed.SignUtils
import unnamed.UiDialogUtils
import unnamed.UserActions
import unnamed.UserViewModel
import unnamed.ValueObserver

 class SMZoneActivity : BaseActivity() {
    private lateinit var binding: ActivitySmZoneBinding
    /**
     * Stays null until the other_info extra or a 200 loginLiveData result sets it;
     * bindCompanionInfo does nothing while it is null.
     */
    private var otherInfo: LoginBean? = null
    private lateinit var vm: UserViewModel
    private lateinit var adapter: DynamicAdapter2
    private lateinit var dynamicVM: DynamicViewModel
    /**
     * Index of the post most recently rewarded in onReward; the reward observer adds coins to this
     * entry.
     */
    private var clickPosition: Int = 0

    /**
     * Stays empty when the im_target_Id extra is missing, and is then sent as-is as otherId.
     */
    private var targetId: String = ""
    /**
     * The screen's layout comes from the view binding set in onCreate, not from this id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmZoneBinding.inflate(layoutInflater)

        setContentView(binding.root)
        intent.getStringExtra("im_target_Id")?.let { targetId = it }
        // Any Serializable stored under other_info is cast to LoginBean, so a different type
        // throws here.
        val bean = intent.getSerializableExtra("other_info")
        if (bean != null) {
            otherInfo = bean as LoginBean?
        }
        setupViews()

        observeViewModels()

        initListener()

        initData()
    }

    /**
     * juan is the coin price and toInt throws on non-numeric text; the sign covers the user id
     * followed by the post id. The answer arrives in singleDynamicLiveData, which closes the
     * progress dialog.
     */
    private fun sendReward(juan: String, tid: String) {
         UiDialogUtils.showProgressDialogWithMessage(this@SMZoneActivity,"正在投币...")
        val model = BaseModel()
        model.sign = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id + tid)
        model.token = PrefsStore.getLoginInfo().appUser.token
        model.userId = PrefsStore.getLoginInfo().appUser.id
        model.appVersion = AppVersionUtil.getAppVersion(this)
        model.mobile = 2
        model.trendsId = tid
        model.price = juan.toInt()
        dynamicVM.addCoinWithResult(model)
    }

    /**
     * Confirming with the checkbox ticked stores dashang_no_tis = 1, so onReward sends later
     * rewards without this dialog. Closing only dismisses it.
     */
    private fun showRewardDialog(tid: String) {
        DialogHelper.getInstance().showActivityPriceDialog(this, { viewHolder, view, dialogFragment ->
            val id: Int = view.getId()
             if (id == R.id.btn_dialog_sure) {
                val checkBox = viewHolder.getView(R.id.cb_no_tis) as CheckBox
                val dashangNoTis: Boolean = checkBox.isChecked()
                if (dashangNoTis) {
                    PrefsStore.putValue("dashang_no_tis", 1)
                }

                sendReward("20", tid)
                dialogFragment.dismiss()
            } else if (id == R.id.iv_dialog_close) {
                dialogFragment.dismiss()
            }
        })
    }

    private fun setupViews() {
        binding.inLayout.ivBack.setVisibility(View.VISIBLE)
        binding.inLayout.ivBack.setOnClickListener(View.OnClickListener { finish() })
        binding.inLayout.tvTitle.setText("陪伴空间")

        // The adapter holds this same list, so the observers only mutate dynamicList and then call
        // notifyDataSetChanged.
        adapter = DynamicAdapter2(dynamicList)
        adapter.setData(dynamicList)
        binding.rvDynamic.setAdapter(adapter)
        binding.rvDynamic.setLayoutManager(LinearLayoutManager(this))
    }

    private fun loadDynamics() {
        val bean = PrefsStore.getLoginInfo()
        val datamap = HashMap<String, Any>()
        // Sends page as it is when the request is built; the response is matched to page again in
        // the observer.
        datamap["page"] = page
        datamap["pageSize"] = 20
        datamap["otherId"] = targetId
        datamap["userId"] = bean.appUser.id

        dynamicVM.fetchFollowingDynamics(datamap)
    }

    /**
     * One-based page counter. onLoadMore increments it before loading, and an empty or failed
     * later page steps it back. For example, an empty page 3 leaves 2, so the next load-more asks
     * for 3 again.
     */
    private var page: Int = 1
    private val dynamicList = ArrayList<DynamicBean>()

    private fun observeViewModels() {
        // Both view models are created here, so this must run before initListener and initData use
        // them.
        dynamicVM = DynamicViewModel()
        vm = UserViewModel()

        dynamicVM.pagedDynamicsLiveData.observe(this, object : ValueObserver<BaseObjectBean<ArrayList<DynamicBean>>> {
            override fun onChanged(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                // Both finish calls run, so whichever gesture started the load stops its
                // indicator.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                val status: Int = t.status
                 if (status == 200) {
                    val data = t.data
                    if (data != null && data.size > 0) {
                        // The first page replaces the list and later pages append to it. An empty
                        // or non-200 page leaves the list as it is; a later one steps page back.
                        if (page == 1) {
                            dynamicList.clear()
                            dynamicList.addAll(data)
                        } else {
                            dynamicList.addAll(data)
                        }
                        adapter.notifyDataSetChanged()
                    } else if (page > 1) page--
                } else if (page > 1) page--
            }
        })

        dynamicVM.singleDynamicLiveData.observe(this, object : ValueObserver<BaseObjectBean<DynamicBean>> {
            override fun onChanged(t: BaseObjectBean<DynamicBean>) {
                // Closes sendReward's "正在投币..." whatever the answer.
                UiDialogUtils.dismissProgressDialog()
                 if (t.status == 200) {
                    UiDialogUtils.showToast("打赏成功")
                    // Adds the fixed 20 coins that sendReward always sends, locally, without
                    // refetching the post.
                    dynamicList.get(clickPosition).coinNum = dynamicList.get(clickPosition).coinNum + 20
                    adapter.notifyDataSetChanged()
                } else if (t.status == 405) {
                    UiDialogUtils.showTwoButtonDialog(this@SMZoneActivity,
                        "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null) { // 跳转到充值页
                        RouterHub.getInstance().build("/ui/user/GifListActivity")
                            .navigation()
                    }
                } else {
                    UiDialogUtils.showToast(t.msg)
                }
            }
        })

        // Answers the claim button. On success the target's profile is reloaded, and the
        // loginLiveData observer then redraws the header.
        dynamicVM.objectLiveData.observe(this) { t ->
            if (t.status == 200) {
                UiDialogUtils.showToast(t.msg)
                vm.loadTargetInfo(targetId)
            } else {
                UiDialogUtils.showToast(t.msg)
            }
        }
        vm.loginLiveData.observe(this) { uiState ->
            val status: Int = uiState.status
             if (status == 200) {
                otherInfo = uiState.data
                bindCompanionInfo()
            }
        }
    }

    private fun bindCompanionInfo() {
        val info: LoginBean = otherInfo ?: return
        val avatarUrl = info.appUser.userheads
        ImageLoader.loadAvatarSmall(avatarUrl, binding.ivAvatarRight)


        // createTime is read as epoch milliseconds. Whole elapsed days plus one: created 36 hours
        // ago gives 1 + 1 = 2. A future time gives 0 or less, which the text shows as 1.
        val days = info.createTime.toLong()
        val nowTime = System.currentTimeMillis()
        val daysCount =
            ((nowTime - days) / (24 * 60 * 60 * 1000)) + 1 // 计算经过了多少天

        binding.tvIntegral.setText("陪伴时间" + (if ((daysCount >= 1)) daysCount else 1) + "天｜陪伴值 " + info.integral)
        // 设置进度条和文字
        if (!info.clockIns.isNullOrEmpty()) {
            // The bar's maximum is the day of the last clock-in stage, and the progress is
            // clockInDay. An empty clockIns leaves the maximum unchanged.
            binding.progressBar.setMax(
                info.clockIns.last()
                .day
            )
        }
        binding.progressBar.setProgress(info.clockInDay)
        binding.tvClockIn.setText("连续打卡天数：" + info.clockInDay + "天")

        // 更新奖励数据
        if (!info.clockIns.isNullOrEmpty()) {
        // The first stage supplies the prize text, icon and goal. Remaining days are clamped at
        // zero: a stage day of 7 with clockInDay 3 gives 4.
        val clockInItem = info.clockIns[0]
        val days =  clockInItem.day - info.clockInDay
        binding.tvPrize.setText(clockInItem.content)
        binding.tvContent.setText(
            buildCheckInText(
                info.clockInDay.toString(), clockInItem.day.toString(), if ((days >= 0)) days else 0
            )
        )
        val iconUrl = clockInItem.icon
        ImageLoader.loadImage (iconUrl, binding.ivIcon)

    }

    }

    /**
     * Only the days part is colored; the total and remaining counts follow as plain text.
     */
    private fun buildCheckInText(
        days: String, totalDays: String, remain: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder("双方陪伴打卡")
        val greenDays = SpannableString(days)
        greenDays.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this,R.color.rj_color)),
            0,
            days.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(greenDays)
        builder.append("/" + totalDays + "天,还差" + remain + "天即可获得当前阶段陪伴打卡礼物")
        return builder
    }

    fun initData() {
        // Draws the header from the intent profile if one was passed, then shows the user's own
        // avatar and loads page 1.
        bindCompanionInfo()

        val info = PrefsStore.getLoginInfo()
         if (info != null) {
            ImageLoader.loadAvatarSmall(info.appUser.userheads, binding.ivAvatarLeft)
        }
        loadDynamics()
    }

    fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadDynamics()
            }

            // Resets to page 1 so the observer replaces the list instead of appending.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadDynamics()
            }
        })

        binding.ivSign.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@SMZoneActivity, SMZoneSettingActivity::class.java)
            intent.putExtra("im_target_Id", targetId)
            startActivity(intent)
        })

        adapter.actionListener = object : DynamicAdapter2.DynamicActionListener {
            override fun onReward(position: Int) {
                // Rewards on the user's own posts are ignored.
                if (dynamicList.get(position).userId != PrefsStore.getLoginInfo().appUser.id) {
                    val tid: String = dynamicList.get(position).id
                    this@SMZoneActivity.clickPosition = position
                    // Reads the flag set by showRewardDialog; a value of 1 skips the dialog.
                    val dashangNoTis: Int = PrefsStore.getValue("dashang_no_tis", 0) as Int
                     if (dashangNoTis == 1) {
                        sendReward("20", tid)
                    } else {
                        showRewardDialog(dynamicList.get(position).id)
                    }
                }
            }

            override fun onLike(position: Int) {
                UserActions.likeTrends(dynamicList.get(position).id, "1", object : UserActions.ActionCallback {
                    override fun onSuccess() {
                        // Posts the toast to the main thread. Failures show nothing.
                        runOnUiThread { UiDialogUtils.showToast("已点赞") }
                    }

                    override fun onFail() {
                    }

                    override fun onError() {
                    }
                })
            }
        }

        binding.tvGet.setOnClickListener {
            // Rapid repeat taps are dropped before any request is built.
            if (ClickThrottle.isFastClick()) {
                return@setOnClickListener
            }
            val day = HashMap<String, Any>()
            val sign: String = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id + targetId)
            day.put("sign", sign)
            // The day field is sent only when the profile has clock-in stages, using the last
            // stage's day.
            otherInfo?.let {
                it.clockIns?.lastOrNull()?.let { last -> day["day"] = last.day }
            }

            day["otherId"] = targetId
            day.put("userId", PrefsStore.getLoginInfo().appUser.id)
            day.put("token", PrefsStore.getLoginInfo().appUser.token)
            dynamicVM.fetchObjectData(day)
        }
    }
 }

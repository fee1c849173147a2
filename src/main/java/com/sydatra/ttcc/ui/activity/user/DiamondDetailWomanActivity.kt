/*
 * Shows a wallet screen with two paged lists, one of income records and one of diamond records,
 * alongside balance and income-summary figures. onCreate inflates the binding and registers with
 * EventBus, then builds the lists, creates the view models and their observers, and finally
 * requests data. loadData fetches the current page for whichever tab tabMode selects. The
 * observers replace the list on page 1 and append to it on later pages. Both tabs share one page
 * counter, which goes back to 1 on every refresh and tab switch, and gift events refresh the
 * balance.
 */
package com.sydatra.ttcc.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sydatra.ttcc.R
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.bean.BalanceBean
import com.sydatra.ttcc.bean.EvGiftMsg
import com.sydatra.ttcc.eventmessage.MessageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DiamondDetailWomanBinding
import unnamed.DiamondListAdapter
import unnamed.DialogHelper
import org.greenrobot.eventbus.EventBus
import unnamed.IncomeListAdapter
import unnamed.IncomeViewModel
import unnamed.PrefsStore
import unnamed.UiDialogUtils
import unnamed.UserViewModel2

class DiamondDetailWomanActivity : BaseActivity() {

    lateinit var binding: DiamondDetailWomanBinding
    lateinit var vm: IncomeViewModel
    lateinit var vmUserInfo: UserViewModel2

    lateinit var adapter: IncomeListAdapter
    lateinit var adapterDiamond: DiamondListAdapter

    /**
     * Shared by both tabs. A failed load of a later page steps it back, so the next load-more asks
     * for the same page again: page 3 fails, page becomes 2, and onLoadMore then requests 3.
     */
    private var page = 1
    private var tabMode: Int = 0 //0 收益列表 1 钻石列表
    /**
     * Set only by a successful balance response; the exchange button does nothing while it is
     * null.
     */
    private var balance: BalanceBean? = null

    override fun getLayoutId() = 0

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiamondDetailWomanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy, so onMessageEvent receives events only during
        // the activity's lifetime.
        EventBus.getDefault().register(this)
        initTitleBar()
        initRecyclerViews()
        initListener()
        // Must follow initListener, which initializes the lateinit vm and vmUserInfo; calling it
        // earlier would throw on first access.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun initTitleBar() {
        binding.icTitle.tvTitle.text = "钱包管理"
        binding.icTitle.ivBack.setOnClickListener { finish() }
        binding.icTitle.ivRight.visibility = View.GONE
    }

    fun initRecyclerViews() {
        adapter = IncomeListAdapter()
        binding.rvMoney.adapter = adapter
        binding.rvMoney.layoutManager = LinearLayoutManager(this)

        adapterDiamond = DiamondListAdapter()
        binding.rvDiamond.adapter = adapterDiamond
        binding.rvDiamond.layoutManager = LinearLayoutManager(this)
    }

    fun initData() {
        // tabMode starts at 0, so the first load on opening fills the income list.
        loadData()
        vmUserInfo.fetchBalance()
        vm.loadIncomeDetail()
    }

    fun initListener() {
        vm = ViewModelProvider(this).get(IncomeViewModel::class.java)
        vmUserInfo = ViewModelProvider(this).get(UserViewModel2::class.java)

        // Responses other than 200 are ignored, leaving the labels and balance at their previous
        // values.
        vmUserInfo.balanceResult.observe(this) {
            if (it.status == 200) {
                binding.tvMyDiamond.text = it.data.dia.toString()
                binding.tvMyMoney.text = it.data.money.toString()
                balance = it.data
            }
        }

        vm.userIncomeLiveData.observe(this) {
            // Both animations are stopped before the status check, so the spinner ends on failure
            // too.
            binding.refreshMoney.finishRefresh()
            binding.refreshMoney.finishLoadMore()
            if (it.status == 200) {
                // Page 1 comes from a refresh or a tab switch and replaces the list; later pages
                // append to the items already shown.
                if (page == 1) {
                    adapter.items = it.data
                } else {
                    adapter.items.addAll(it.data)
                }
                adapter.notifyDataSetChanged()
                if (page == 1 && it.data.isEmpty()) {
                }
            } else {
                if (page > 1) page--
                UiDialogUtils.showToast(it.msg)
            }
        }
        vm.diamondListLiveData.observe(this) {
            // Same paging rules as the income observer, applied to the diamond list.
            binding.refreshDiamond.finishRefresh()
            binding.refreshDiamond.finishLoadMore()
            if (it.status == 200) {
                if (page == 1) {
                    adapterDiamond.items = it.data
                } else {
                    adapterDiamond.items.addAll(it.data)
                }
                adapterDiamond.notifyDataSetChanged()
                if (page == 1 && it.data.isEmpty()) {
                }
            } else {
                if (page > 1) page--
                UiDialogUtils.showToast(it.msg)
            }
        }
        vm.incomeDetailLiveData.observe(this) {
            if (it.status == 200) {
                binding.tvYesterday.text = it.data.sumYesterday.toString()
                binding.tvToday.text = it.data.sumToDay.toString()
                binding.tvMonth.text = it.data.sumThisMonth.toString()
            } else {
                UiDialogUtils.showToast(it.msg)
            }
        }

        binding.refreshMoney.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh restarts at page 1, while load-more increments page before
                // requesting it; loadData picks the list from tabMode, not from which layout
                // fired.
                page = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadData()
            }
        })
        binding.refreshDiamond.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadData()
            }
        })

        binding.tvMoney.setOnClickListener {
            // Setting the mode and resetting page before loadData makes the newly chosen list
            // start from its first page instead of continuing the other tab's count.
            tabMode = 0
            page = 1
            loadData()

            binding.tvMoney.setTextColor(resources.getColor(R.color.white))
            binding.tvMoney.setBackgroundResource(R.drawable.tab_shape_select)
            binding.tvDiamond.setTextColor(resources.getColor(R.color.tab_select))
            binding.tvDiamond.setBackgroundResource(R.drawable.tab_shape_select_no)
            binding.refreshDiamond.visibility = View.GONE
            binding.refreshMoney.visibility = View.VISIBLE
        }
        binding.tvDiamond.setOnClickListener {
            tabMode = 1
            page = 1
            loadData()

            binding.tvDiamond.setTextColor(resources.getColor(R.color.white))
            binding.tvDiamond.setBackgroundResource(R.drawable.tab_shape_select)
            binding.tvMoney.setTextColor(resources.getColor(R.color.tab_select))
            binding.tvMoney.setBackgroundResource(R.drawable.tab_shape_select_no)
            binding.refreshDiamond.visibility = View.VISIBLE
            binding.refreshMoney.visibility = View.GONE
        }

        binding.tvExchange.setOnClickListener {
            if (balance == null) return@setOnClickListener
            // Falls back to 0 when no bean is stored under "xbapp_price".
            val globalScale = if (PrefsStore.readBaseBean("xbapp_price") != null) PrefsStore.readBaseBean("xbapp_price").globalScale else 0
            // The non-null assertion holds because of the null check just above.
            DialogHelper.getInstance().showDiamondExchangeDialog(this, balance!!.dia, globalScale)
        }
        binding.tvConfirm.setOnClickListener {
            startActivity(Intent(this, CashActivity::class.java))
        }
    }

    /**
     * A tabMode of 0 loads income; any other value loads the diamond list.
     */
    private fun loadData() {
        if (tabMode == 0) {
            vm.loadUserIncome(page)
        } else {
            vm.loadDiamondList(page)
        }
    }

    /**
     * Delivered on the main thread, so it can touch view-model state directly. Only EvGiftMsg is
     * handled: it always refreshes the balance, and it reloads page 1 of the diamond list only
     * while that tab is showing, leaving the income list untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.eventMsg is EvGiftMsg) {
            vmUserInfo.fetchBalance()
            if (tabMode == 1) {
                page = 1
                vm.loadDiamondList(page)
            }
        }
    }

}

/*
 * Shows a paged list of diary posts under an optional banner header, and lets the user reward,
 * delete, chat about and publish posts. Pull-to-refresh, load-more and item actions build signed
 * requests in loadDiaries, loadBanner, sendReward and deleteDiary and pass them to
 * DynamicViewModel. Its four LiveData streams, observed in initViewModel, return the replies to
 * onDiaryListLoaded, onBannerLoaded and handleActionResult, and handleActionResult branches on
 * each reply's tag. The fields page, mlist and position are shared state: page decides whether a
 * list reply replaces or appends, and position records which item a pending reward belongs to.
 * initView must run only once the view exists, because it reads the login info, builds the adapter
 * over mlist and issues the first load.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.ttcc.R
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.bean.BaseArrayBean
import com.sydatra.ttcc.bean.BaseBean
import com.sydatra.ttcc.bean.BaseModel
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.DynamicBean
import com.sydatra.ttcc.bean.Global
import com.sydatra.ttcc.bean.LoginBean
import com.sydatra.ttcc.ui.activity.dynamic.AddDynamicActivity
import com.sydatra.ttcc.ui.activity.dynamic.CoinActivity
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class DiaryFragment : ViewCacheFragment() {

    private lateinit var mContext : Context
    /**
     * One-based page index: reset to 1 on refresh, raised by one on load-more, and lowered again
     * when a later page fails to load.
     */
    private var page = 1
    private val enrollUserId = ""
    private val enrollNick = ""
    private val enrollExtra = ""
    /**
     * Index in mlist that is marked enrolled when a tag 7 reply arrives.
     */
    private var enrollPosition = 0
    private var selectedId:String?= null
    /**
     * Index in mlist of the post being rewarded. A successful tag 12 reply adds coins to this
     * entry, so it must still point at the same item when the reply arrives.
     */
    private var position = 0
    private var userInfo: LoginBean? = null
    /**
     * The adapter holds this same list object, so clearing or adding here and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    private lateinit var mlist: ArrayList<DynamicBean>
    private lateinit var dynamicVM:DynamicViewModel
    private lateinit var adapter:DynamicListAdapter
    /**
     * Built once per view by showBanner. loadDiaries asks for a banner only while this is null,
     * and onDestroyView clears it so a recreated view fetches the banner again.
     */
    private  var banner:Banner<BaseArrayBean.BannerBean,BannerImageAdapter>?=null
    /**
     * Raw banner entries, kept in the same order as the beans given to the banner adapter, so a
     * click position indexes both lists.
     */
    private var bannerList:List<BaseBean>?=null

    fun initArgs(index:Int){

    }


    /**
     * The confirm button stores dashang_no_tis = 1 if the box is checked, so later rewards in
     * onItemClick skip this dialog. It then sends a fixed reward of "20" and closes the dialog.
     * The close button only dismisses it.
     */
    private fun onRewardDialogClick(bq: DiaryFragment, trendsId: String?, holder: DialogHolder4, v: View, dialog: BaseDialog) {
        when (v.id) {
            R.id.btn_dialog_sure -> {
                val checkBox = holder.getView(R.id.cb_no_tis) as CheckBox
                if (checkBox.isChecked){
                    PrefsStore.putValue("dashang_no_tis",1)
                }
                bq.sendReward("20", trendsId)
                dialog.dismiss()
            }

            R.id.iv_dialog_close -> {
                dialog.dismiss()
            }
        }
    }

    /**
     * Looks up the clicked entry by position in bannerList. Type 2 opens noticeUrl in the in-app
     * web page, and returns early when the URL is empty. Type 4 hands the URL to the system as an
     * ACTION_VIEW intent. Any other type, or a null list, does nothing.
     */
    private fun onBannerClick(bq: DiaryFragment, data: Any?, position: Int) {
        when(bq.bannerList?.get(position)?.noticeType){
            2->{
                if (TextUtils.isEmpty(bq.bannerList!![position].noticeUrl)){
                    return
                }
                // One fixed address is handled as a request to save the background image instead
                // of opening a page.
                if (bq.bannerList!![position].noticeUrl=="https://cdn.example/wufachongzhi.png"){
                    bq.downloadBackgroundImage()
                }else{
                    RouterHub.getInstance().build("/ui/WebActivity")
                        .withString("title",bq.bannerList!![position].title)
                        .withString("web_url",bq.bannerList!![position].noticeUrl)
                        .navigation()
                }
            }
            4->{
                UiDialogUtils.logWarning("====> on clik content")
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW")
                intent.setData(Uri.parse(bq.bannerList!![position].noticeUrl))
                bq.startActivity(intent)
            }
        }
    }


    /**
     * Status 200 means success in every branch except 16/17 and 7. Branch 16/17 checks only for
     * data, and branch 7 checks nothing.
     */
    private fun handleResult(it:BaseObjectBean<DynamicBean>, bq: DiaryFragment) =
        when (it.tag) {
            // delete result
            14 -> {
                if (it.status == 200) {
                    UiDialogUtils.showToast("删除成功")
                    // Reloading from page one removes the deleted post and realigns the list
                    // indices with the server.
                    bq.page = 1
                    bq.loadDiaries()

                } else {
                    UiDialogUtils.showToast(it.msg)
                }
            }

            // reward result
            12 -> {
                if (it.status == 200) {
                    UiDialogUtils.showToast("打赏成功")
                    // Adds the same 20 that sendReward sends; for example, a coinNum of 35 becomes
                    // 55.
                    bq.mlist[bq.position].coinNum = bq.mlist[bq.position].coinNum + 20
                    bq.adapter.notifyDataSetChanged()
                }else if (it.status == 405){
                    UiDialogUtils.showTwoButtonDialog(
                        bq.mContext as Activity,
                        "温馨提示",
                        "您当前钻石余额不足，是否去充值",
                        "取消",
                        "充值",
                        null
                    ) { v ->  bq.openGifList(v)}
                }
                else {
                    UiDialogUtils.showToast(it.msg)
                }

            }
            // a user to chat with was returned
            16, 17 -> {
                val data = it.data
                if (data!=null){
                    ChartActivity.startChat(bq.mContext, data.userId, data.nick,"0","")
                }else{
                    UiDialogUtils.showToast("没有瞄到哦，再瞄一次试试")
                }


            }
            // enrollment result
            7 -> {
                UiDialogUtils.showToast("报名成功")
                bq.mlist[bq.enrollPosition].setIsEnroll(1)
                bq.adapter.notifyDataSetChanged()
                // Opens a chat with the enrollment fields, passing enrollExtra as the last
                // argument.
                ChartActivity.startChat(bq.mContext, bq.enrollUserId, bq.enrollNick, "0", bq.enrollExtra)
            }

            else -> Unit
        }

    /**
     * Called by the recharge button of the 405 dialog; the view argument is not read.
     */
    private fun openGifList(v: View?) {
        RouterHub.getInstance().build("/ui/user/GifListActivity").navigation()
    }

    private fun openRandom(bq: DiaryFragment, view: View) {
        val dialogHelper = DialogHelper.getInstance()
        // The cast needs the host activity to be a BaseActivity.
        dialogHelper.showSendDynamicDialog(bq.mContext as BaseActivity)
    }

    private fun onReleaseClick(bq: DiaryFragment, view: View) {
        val dialogHelper = DialogHelper.getInstance()
        // Stops here when the helper's auth check returns false. Otherwise it opens
        // AddDynamicActivity with release type 3.
        if (!dialogHelper.checkWechatAuth(bq.mContext as BaseActivity)) return
        bq.startActivity(Intent(bq.mContext, AddDynamicActivity::class.java).putExtra(AddDynamicActivity.releaseTypeKey, 3))
    }

    /**
     * Reached through the adapter's reward listener. When the global config has isPopup == 1, only
     * the service dialog is shown. For the user's own post, CoinActivity opens with its coins. For
     * anyone else's post, the id and index are recorded before rewarding, because handleResult
     * uses position later.
     */
    private fun onItemClick(bq: DiaryFragment, it: Int) {
        if (Global.getGlobalConfig()!=null&&Global.getGlobalConfig().isPopup==1){
            val dialogHelper = DialogHelper.getInstance()
            dialogHelper.showServiceWechatDialog(bq.requireActivity() as BaseActivity)
            return
        }
        if (bq.mlist[it].userId == bq.userInfo?.appUser?.id) {
            CoinActivity.start(bq.mContext, bq.mlist[it].id, bq.mlist[it].userId, bq.mlist[it].coinNum)
        } else {
            bq.selectedId = bq.mlist[it].id
            bq.position = it
            // The stored flag is read back as an Int, which matches the Int that
            // onRewardDialogClick writes. With 1 the reward is sent at once, and with anything
            // else the confirm dialog is shown first.
            if ((PrefsStore.getValue("dashang_no_tis",0) as Int)==1){
                bq.sendReward("20",bq.selectedId)
            }else{
                bq.showRewardDialog(bq.mlist[it].id)
            }
        }
    }

    /**
     * The empty-state button restarts loading from page one.
     */
    private fun onRefreshClick(bq: DiaryFragment, view: View) {
        bq.page = 1
        bq.loadDiaries()
    }

    /**
     * The position is the one the adapter reported when delete was tapped. onDeleteConfirmed reads
     * mlist at that index, so the list must not have changed in between.
     */
    private fun showDeleteDialog(bq: DiaryFragment, position: Int) {
        UiDialogUtils.showTwoButtonDialog(
            bq.requireActivity(),
            "温馨提示",
            "您确定要删除该条日记么？",
            "取消",
            "删除",
            null
        ) { v ->
            onDeleteConfirmed(bq, position, v)
        }
    }

    private fun onDeleteConfirmed(bq: DiaryFragment, position: Int, it: View) {
        bq.deleteDiary(position)
    }


    /**
     * Both operation streams go through handleActionResult, and the tag inside the bean picks the
     * branch.
     */
    private fun onOperationResult(bq: DiaryFragment, it: BaseObjectBean<DynamicBean>) {
        bq.handleActionResult(it)
    }

    private fun onActionResult(bq: DiaryFragment, t: BaseObjectBean<DynamicBean>) {
        bq.handleActionResult(t)
    }

    /**
     * Stops both refresh indicators first, whatever the outcome. When data comes back, page 1
     * replaces the list and later pages append to it. An empty success on page 1 shows the empty
     * state; on later pages it leaves the list as it is.
     */
    private fun onDiaryListLoaded(bq: DiaryFragment, it: BaseObjectBean<ArrayList<DynamicBean>>?) {
        bq.view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.also{ refreshLayout->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
        val dynamicArray:ArrayList<DynamicBean>?
        if (it != null && it.status == 200) {
            if (it.data != null && it.data.size > 0) {
                bq.view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.also{
                    it.visibility = View.VISIBLE
                }
                bq.view?.findViewById<LinearLayout>(R.id.ll_nodata)?.also{
                    it.visibility = View.GONE
                }
                dynamicArray = it.data
                if (bq.page == 1) {
                    bq.mlist.clear()
                    bq.mlist.addAll(dynamicArray)
                } else {
                    bq.mlist.addAll(dynamicArray)
                }
                bq.adapter.notifyDataSetChanged()

            } else {
                if (bq.page == 1) {
                    bq.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).visibility = View.GONE
                    bq.requireView().findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.VISIBLE
                    bq.requireView().findViewById<TextView>(R.id.tv_nodata_txt).text = "还没有日记哦!"
                    bq.requireView().findViewById<Button>(R.id.btn_refresh).text = "在看看其他内容"
                }
            }
        } else {
            // A failed later page rolls the counter back. For example, if page 3 fails, page
            // returns to 2, so the next load-more asks for page 3 again and the empty state is not
            // shown.
            if (bq.page > 1) {
                bq.page = bq.page - 1
                return
            }
            bq.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).visibility = View.GONE
            bq.requireView().findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.VISIBLE
            // A server message, when present, replaces the empty-state text.
            it?.msg?.also {msg->
                bq.requireView().findViewById<TextView>(R.id.tv_nodata_txt).text = msg
            }
        }
    }

    private fun onBannerLoaded(bq: DiaryFragment, it: BaseObjectBean<List<BaseBean>>?) {
        bq.showBanner(it)
    }

    /**
     * Closes the progress dialog that sendReward or deleteDiary opened. The view is null-checked
     * because replies can arrive after the view is gone.
     */
    private fun finishRefreshing() {
        UiDialogUtils.dismissProgressDialog()
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.also{ refreshLayout->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Copies each entry field by field into a new bean, in order, so the output has the same size
     * and indices as the input.
     */
    private fun toBannerBeans(list: List<BaseBean>): MutableList<BaseArrayBean.BannerBean> {
        val mlist = mutableListOf<BaseArrayBean.BannerBean>()
        list.forEach {
            BaseArrayBean.BannerBean().also { bannerBean ->
                bannerBean.content = it.content
                bannerBean.id = it.id
                bannerBean.img = it.img
                bannerBean.imgBucket = it.imgBucket
                bannerBean.imgKey = it.imgKey
                bannerBean.noticeType = it.noticeType
                bannerBean.noticeUrl = it.noticeUrl
                bannerBean.sysUserName = it.sysUserName
                bannerBean.updateTime = it.updateTime
                mlist.add(bannerBean)
            }
        }
        return mlist
    }

    /**
     * The signature covers the user id followed by trendsId. The price string is parsed to an Int
     * (for example "20" becomes 20), so a null or non-numeric price throws here. A null userInfo
     * throws too. The reply comes back as tag 12 through handleActionResult.
     */
    private fun sendReward(price: String?, trendsId: String?) {
        UiDialogUtils.showProgressDialogWithMessage(mContext, "正在投币...")
        val request = BaseModel()
        request.sign = SignUtils.sign("${userInfo!!.appUser.id}$trendsId")
        request.token = userInfo!!.appUser.token
        request.userId = userInfo!!.appUser.id
        request.appVersion = AppVersionUtil.getAppVersion(mContext)
        request.mobile = 2
        request.trendsId = trendsId
        request.price = price!!.toInt()
        dynamicVM.addCoin2(request)
    }

    private fun showRewardDialog(trendsId: String?) {
        val dialogHelper = DialogHelper.getInstance()
        dialogHelper.showActivityPriceDialog(mContext as BaseActivity) { holder, v, dialog ->
            onRewardDialogClick(this, trendsId, holder, v, dialog)
        }
    }

    /**
     * Status 402 shows a token message and finishes the host activity. Non-empty data builds a new
     * Banner with its margins taken from dimension resources, and adds it as the adapter's header.
     * Null or empty data does nothing.
     */
    private fun showBanner(it: BaseObjectBean<List<BaseBean>>?) {
        if (it?.status == 402) {
            UiDialogUtils.showToast("token失效，请重新登录")
            requireActivity().finish()
            return
        }
        if (it?.data != null && it.data.isNotEmpty()) {
            bannerList = it.data
            val bannerAdapter = BannerImageAdapter(activity, toBannerBeans(it.data))
            banner = Banner(mContext)
            val marginLayoutParams1 = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.dp_120).toInt()
            )
            marginLayoutParams1.marginStart = resources.getDimension(R.dimen.dp_15).toInt()
            marginLayoutParams1.topMargin = resources.getDimension(R.dimen.dp_18).toInt()
            marginLayoutParams1.marginEnd = resources.getDimension(R.dimen.dp_15).toInt()
            banner?.layoutParams = marginLayoutParams1
            // Binds the banner to this fragment's lifecycle.
            banner?.addBannerLifecycleObserver(this)
            banner?.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            banner?.setIndicator(CircleIndicator(activity))
            banner?.setAdapter(bannerAdapter)
            banner?.start()
            banner?.setOnBannerListener { data: Any, position: Int ->
                onBannerClick(this, data, position)
            }
            // Each call adds another header. loadDiaries prevents repeats by asking for a banner
            // only while banner is null.
            adapter.addHeaderView(banner)
            return
        }
    }

    /**
     * The signature here is the post id followed by the user id, which is the reverse of
     * sendReward's order. The reply comes back as tag 14.
     */
    private fun deleteDiary(position: Int) {
        UiDialogUtils.showProgressDialogWithMessage(mContext, "正在删除数据...")
        val request = BaseModel()
        request.userId = userInfo!!.appUser.id
        request.sign = SignUtils.sign(mlist[position].id + userInfo!!.appUser.id)
        request.id = mlist[position].id
        request.token = userInfo!!.appUser.token
        dynamicVM.submitDynamicAction(request)
    }

    /**
     * Signed over the user id alone. The reply reaches showBanner through taggedListLiveData.
     */
    private fun loadBanner() {
        val request = BaseModel()
        request.userId = userInfo!!.appUser.id
        request.appUserId = userInfo!!.appUser.id
        request.mobile = 2
        request.token = userInfo!!.appUser.token
        request.appVersion = AppVersionUtil.getAppVersion(activity)
        request.sign = SignUtils.sign(userInfo!!.appUser.id)
        request.sysNum = "7"
        dynamicVM.fetchTaggedList(request)
    }

    /**
     * Requests 20 posts for the current page. The type depends on the user's sex field: 1 when it
     * is 2, otherwise 2. The banner is fetched only with the first page and only while none is
     * built.
     */
    private fun loadDiaries() {
        val paramsArray: HashMap<String, Any> = HashMap()
        paramsArray["page"] = page
        paramsArray["pageSize"] = 20
        paramsArray["sign"] = SignUtils.sign("2" + userInfo!!.appUser.id)
        paramsArray["type"] = if (userInfo!!.appUser.sex == 2) 1 else 2
        val userId = userInfo!!.appUser.id
        paramsArray["userId"] = userId
        paramsArray["multimediaType"] = 0
        dynamicVM.fetchDynamics(paramsArray)
        if (page == 1&& banner==null) {
            loadBanner()
        }
    }

    /**
     * Stops the progress dialog and indicators, then handles the bean only while the view still
     * exists, checked by finding one of its views. Handling runs on the UI thread, and a null bean
     * is ignored.
     */
    private fun handleActionResult(bean: BaseObjectBean<DynamicBean>?) {
        finishRefreshing()
        if (view?.findViewById<TextView>(R.id.tv_nodata_txt)!=null) {
            bean?.also {
                requireActivity().runOnUiThread {
                    handleResult(it, this)
                }
            }
        }
    }

    private fun setClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.ll_random).setOnClickListener ({ openRandom(this,it) })
        requireView().findViewById<LinearLayout>(R.id.ll_release).setOnClickListener ({ onReleaseClick(this,it) })
        requireView().findViewById<Button>(R.id.btn_refresh).setOnClickListener ({ onRefreshClick(this,it) })
    }

    private fun initViewModel() {
        // The ViewModel is scoped to this fragment. The observers use viewLifecycleOwner, so they
        // stop when the view is destroyed and do not write to views that are gone.
        dynamicVM = ViewModelProvider(this).get(DynamicViewModel::class.java)
        dynamicVM.coinResultLiveData.observe(viewLifecycleOwner) {
            onOperationResult(this,it)
        }
        dynamicVM.dynamicListLiveData.observe(viewLifecycleOwner) {
            onDiaryListLoaded(this,it)
        }
        dynamicVM.addCoinLiveData.observe(viewLifecycleOwner) {
            onActionResult(this,it)
        }
        dynamicVM.taggedListLiveData.observe(viewLifecycleOwner) {
            onBannerLoaded(this,it)
        }
    }
    /**
     * Asks for write-storage permission. Once it is granted, the download address comes from the
     * stored global info, and a toast is shown if that is missing. A denial marked
     * do-not-ask-again opens the app settings, and any other denial does nothing.
     */
    private fun downloadBackgroundImage() {
        val permissionRequest = PermissionRequest.with(this)
        permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionRequest.request(object : PermissionCallback {
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    if (PrefsStore.getGlobalInfo()==null||TextUtils.isEmpty(PrefsStore.getGlobalInfo().regBgImgStr)){
                        UiDialogUtils.showToast("获取下载信息失败")
                        return
                    }
                    UiDialogUtils.showProgressDialogWithMessage(requireActivity(),"下载中...")
                    ApkDownloader.startDownload(requireActivity(),PrefsStore.getGlobalInfo().regBgImgStr)
                }

                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain){
                        PermissionRequest.openAppSettings(requireActivity())
                    }
                }

            })
    }
    /**
     * The view check matters because the visibility hint can arrive before the view is built, when
     * the ViewModel and the login info are not yet set.
     */
    fun refreshIfVisible() {
        if (userVisibleHint&&view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!=null) {
            page = 1
            loadDiaries()
        }
    }

    /**
     * The ViewModel observers are registered before the first loadDiaries so its reply is
     * observed. The login info is read before that load, because loadDiaries dereferences it.
     */
    private fun initView() {
        initViewModel()
        setClickListeners()
        userInfo = PrefsStore.getLoginInfo()
        mlist = ArrayList()
        adapter = DynamicListAdapter(mlist)
        adapter.setData(mlist)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Refresh resets to page one and load-more moves to the next page. onDiaryListLoaded then
        // chooses between replace and append.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadDiaries()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page = page + 1
                loadDiaries()
            }

        })

        loadDiaries()
        adapter.setDeleteListener { position ->
            showDeleteDialog(this,position)
        }
        adapter.setChatListener(object : DynamicListAdapter.OnChatListener {
            override fun onChat(mData: DynamicBean) {
                ChartActivity.startChat(mContext, mData.userId, mData.nick, "0", "")
            }
        })
        adapter.setEmptyListener(ResultListener2(this@DiaryFragment))
        adapter.setRewardListener { position ->
            onItemClick(this,position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_diary, container, false)
        // 去除根布局背景
        val bg = view.findViewById<RelativeLayout>(R.id.rl_root)
        bg.background = null
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initView, since every request and dialog uses this context.
        mContext = requireActivity()
        initView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each visibility change reloads from page one whenever the fragment is visible and its
        // view exists.
        refreshIfVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the banner makes the next first-page load after the view is recreated fetch the
        // banner again.
        banner = null
    }

    companion object {
        fun newInstance(index: Int): DiaryFragment {
            val bq = DiaryFragment()
            bq.initArgs(index)
            return bq
        }
    }
}

/*
 * Shows a vertical, paged feed of video posts. Posts are loaded page by page through
 * DynamicViewModel, and the selected page's PlayerView is handed to the application-wide
 * VideoPlayerManager. onCreate wires the pager, then the observer, then the listeners, and only
 * then starts a refresh, so the first response finds everything in place. page and loading are
 * shared by load-more, the near-end prefetch in onPageSelected and the response observer, which
 * rolls page back when a later page fails or comes back empty. visible, set in onResume and
 * onPause, decides whether a newly selected page starts cover playback.
 */
package com.sydatra.ttcc.ui.activity.dynamic

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.sydatra.ttcc.R
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.DynamicBean
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.google.android.exoplayer2.ui.PlayerView
import unnamed.ActivityDynamicVideoBinding
import unnamed.DynamicViewModel
import unnamed.PlayerHolder
import unnamed.PrefsStore
import unnamed.SignUtils
import unnamed.ValueObserver
import unnamed.VideoListAdapter
import unnamed.VideoPlayerManager

class SquareActivity : BaseActivity() {

    private lateinit var binding: ActivityDynamicVideoBinding
    private lateinit var dynamicVM: DynamicViewModel
    private lateinit var adapter: VideoListAdapter
    /**
     * page is 1-based. A response for page 1 replaces the adapter list, and any higher page
     * appends to it.
     */
    private var page = 1
    /**
     * Only the prefetch path sets this, and every response clears it, so at most one prefetch is
     * pending. onLoadMore neither checks nor sets it.
     */
    private var loading = false
    private var visible: Boolean = false
    /**
     * Null until a page is selected, so onChatClick does nothing before then.
     */
    private var currentBean: DynamicBean? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {

    }

    fun onPublishClick(view: View) {
        startActivity(Intent(this, AddDynamicActivity::class.java).putExtra(AddDynamicActivity.releaseTypeKey, 2))
    }

    fun onChatClick(view: View) {
        currentBean?.apply {
            // Chat is refused with a toast when both the logged-in user and the post's author have
            // sex value 1.
            if (PrefsStore.getLoginInfo().appUser.sex == 1 && this.sex == 1) {
                showToast("不支持聊天")
                return
            }
            ChartActivity.startChat(this@SquareActivity, userId, nick, "0", "")
        }
    }

    private fun loadDynamicList() {
        val user = PrefsStore.getLoginInfo()
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pageSize"] = 20
        // The signed string is the literal "2" followed by the user id, so id 57 signs "257".
        params["sign"] = SignUtils.sign(2.toString() + user.appUser.id)
        // Users with sex 2 request type 1, and all others request type 2.
        params["type"] = if (user.appUser.sex == 2) 1 else 2
        params["userId"] = user.appUser.id
        params["multimediaType"] = 1
        dynamicVM.fetchDynamics(params)
    }

    private fun setupViewPager() {

        binding.topBackImage.setOnClickListener { onBackClick(it) }

        adapter = VideoListAdapter(this)
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = this@SquareActivity.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Relies on item views being tagged with their adapter position. With no
                    // match, view is null and the findViewById call below throws.
                    val view = this@SquareActivity.binding.viewPager.findViewWithTag<View>(position)
                    val videoView = view.findViewById<PlayerView>(R.id.video_view)
                    VideoPlayerManager.getInstance(application).apply {
                        setVideo(PlayerHolder(videoView, this@SquareActivity.adapter.getVideoUrl(position)))
                    }
                    currentBean = this@SquareActivity.adapter.beans.get(position)
                    if (this@SquareActivity.visible)
                        VideoPlayerManager.getInstance(application).playInto(view.findViewById<ImageView>(R.id.ivCover))

                    // Preloads the next post: with 10 beans at position 8, 9 > 8, so
                    // beans[9].video goes to playUrl. At position 9 nothing is preloaded.
                    if ((this@SquareActivity.adapter.beans?.size ?: 0) - 1 > position) {
                        VideoPlayerManager.getInstance(application)
                            .playUrl(this@SquareActivity.adapter.beans[position + 1].video)
                    }
                    // With 20 beans, positions 16 to 19 leave fewer than 5 remaining. The first of
                    // these reached while not loading bumps page and requests it.
                    if ((this@SquareActivity.adapter.beans?.size ?: 0) - position < 5 && !loading) {
                        loading = true
                        page++
                        loadDynamicList()
                    }
                }
            })
        }
    }

    private fun setupViewModel() {
        dynamicVM = DynamicViewModel()
        dynamicVM.dynamicListLiveData.observe(this, object : ValueObserver<BaseObjectBean<ArrayList<DynamicBean>>> {
            override fun onChanged(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                // Both indicators are stopped whichever action started the load.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                loading = false

                if (t.status == 200) {
                    if (page == 1) {
                        // A null data list becomes an empty list, which clears the feed.
                        adapter.setBeans(t.data ?: ArrayList())
                    } else if (!t.data.isNullOrEmpty()) {
                        adapter.addBeans(t.data)
                    } else {
                        // An empty later page undoes the increment, so the next load asks for the
                        // same page again.
                        page--
                    }
                } else if (page > 1) page--
            }
        })
    }

    fun initListener() {
        binding.releaseDynamicText.setOnClickListener { onPublishClick(it) }
        binding.chatText.setOnClickListener { onChatClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    fun onRefresh(it: RefreshLayout) {
        page = 1
        loadDynamicList()
    }

    fun onLoadMore(it: RefreshLayout) {
        // This does not consult loading, so it can request a page while a prefetch is still
        // pending.
        page++
        loadDynamicList()
    }

    fun onBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewPager()
        setupViewModel()
        initListener()
        // autoRefresh starts the refresh listener, which loads page 1 once the observer and
        // adapter exist.
        binding.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager comes from the application, so its players are released here explicitly.
        VideoPlayerManager.getInstance(application).releasePlayers()

    }

    override fun onPause() {
        super.onPause()
        visible = false
        VideoPlayerManager.getInstance(application).pause()
    }

    override fun onResume() {
        super.onResume()
        visible = true
        // Playback resumes only once posts exist. The adapter is always set in onCreate before
        // this runs.
        if (!adapter.beans.isNullOrEmpty())
            VideoPlayerManager.getInstance(application).resume()
    }
}

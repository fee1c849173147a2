package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sydatra.ttcc.R
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.DynamicBean
import com.sydatra.ttcc.eventmessage.ArticleRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Tab 文章 of FindFragment: the articles, 20 a page, newest first. A row opens the article for
 * VIPs and its author, else the VIP page (ArticleAdapter's rule); the heart likes or unlikes it.
 * An article closed on its detail screen comes back through ArticleRefreshEvent with its counts.
 */
class ArticleFragment : ViewCacheFragment() {

    private var page = 1
    private val articles = ArrayList<DynamicBean>()
    private lateinit var adapter: ArticleAdapter
    private lateinit var articleVM: ArticleViewModel
    /** The row whose like is on its way. */
    private var likePosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_article, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        articleVM = ViewModelProvider(this).get(ArticleViewModel::class.java)
        adapter = ArticleAdapter(articles)
        adapter.setData(articles)
        adapter.likeListener = ArticleAdapter.OnLikeClickListener { position, entity ->
            likePosition = position
            if (entity.action == 1) articleVM.favoriteArticle(entity.id, 1) else articleVM.likeArticle(entity.id, 1)
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadArticles()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadArticles()
            }
        })
        view.findViewById<Button>(R.id.btn_refresh).setOnClickListener {
            page = 1
            loadArticles()
        }
        articleVM.dynamicsResult.observe(viewLifecycleOwner, ::onArticlesLoaded)
        articleVM.likeResult.observe(viewLifecycleOwner) { onLikeResult(it, true) }
        articleVM.favoriteResult.observe(viewLifecycleOwner) { onLikeResult(it, false) }
        EventBus.getDefault().register(this)
        loadArticles()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        refreshIfVisible()
    }

    fun refreshIfVisible() {
        if (userVisibleHint && view != null) {
            page = 1
            loadArticles()
        }
    }

    private fun loadArticles() {
        val loginInfo = PrefsStore.getLoginInfo()
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pageSize"] = 20
        params["sign"] = SignUtils.sign(loginInfo.appUser.id)
        params["token"] = loginInfo.appUser.token
        params["userId"] = loginInfo.appUser.id
        articleVM.fetchDynamics(params)
    }

    private fun onArticlesLoaded(result: BaseObjectBean<ArrayList<DynamicBean>>) {
        val root = view ?: return
        root.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        root.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        if (result.status == 200 && !result.data.isNullOrEmpty()) {
            if (page == 1) articles.clear()
            articles.addAll(result.data)
            adapter.notifyDataSetChanged()
        }
        val empty = page == 1 && (result.status != 200 || result.data.isNullOrEmpty())
        root.findViewById<SmartRefreshLayout>(R.id.refresh_layout).visibility = if (empty) View.GONE else View.VISIBLE
        root.findViewById<LinearLayout>(R.id.ll_nodata).visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            root.findViewById<TextView>(R.id.tv_nodata_txt).text = if (result.status == 200) "还没有文章哦!" else result.msg
        }
        if (page > 1 && (result.status != 200 || result.data.isNullOrEmpty())) page--
    }

    private fun onLikeResult(result: BaseObjectBean<*>, isLike: Boolean) {
        if (result.status != 200 || likePosition !in articles.indices) {
            UiDialogUtils.showToast(result.msg)
            return
        }
        articles[likePosition].action = if (isLike) 1 else 0
        articles[likePosition].laudCount = maxOf(0, articles[likePosition].laudCount + if (isLike) 1 else -1)
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArticleRefresh(event: ArticleRefreshEvent) {
        if (event.bean != null && event.index in articles.indices) {
            articles[event.index] = event.bean
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun newInstance(index: Int): ArticleFragment = ArticleFragment()
    }
}

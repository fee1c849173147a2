/*
 * Shows a paged list, loaded through ListViewModel, in a RecyclerView with pull-to-refresh and
 * load-more. Each onStart rebuilds the adapter and view model, binds the listeners and requests
 * page one. Refresh resets the page to 1, and load-more increments it before requesting. Results
 * arrive through LiveData in handleListResult. On page one it replaces the list, on later pages it
 * appends, and when a later page comes back null or empty it rolls the page counter back.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.Global
import com.scwang.smart.refresh.layout.api.RefreshLayout

class HomeListFragment : ViewCacheFragment() {

    private lateinit var binding: FragmentIntimacyBinding
    private lateinit var viewModel: ListViewModel
    private lateinit var adapter: ListAdapter
    private var page: Int = 1


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIntimacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initRecyclerView()
        initViewModel()
        bindListeners()
        loadFirstPage()
    }

    private fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestList()
    }


    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        requestList()
    }

    private fun initViewModel() {
        viewModel = ListViewModel()
        viewModel.listLiveData.observe(this) {
            handleListResult(it)
        }
    }

    private fun handleListResult(bean: BaseObjectBean<*>) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // The tip shows only when the first page comes back null or empty, and its text comes from
        // the global config, falling back to an empty string.
        if ((bean.data == null || ((bean.data as Collection<*>).isEmpty())) && page == 1) {
            binding.tvTip.visibility = View.VISIBLE
            val tip = Global.getGlobalConfig().why
            binding.tvTip.text = tip ?: ""
        } else {
            binding.tvTip.visibility = View.GONE
        }
        if (bean.data == null) {
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again.
            if (page > 1) page--
            return
        }
        val data = bean.data as Collection<*>
        // Page one replaces the adapter contents, while later non-empty pages are appended to the
        // existing data.
        if (data.isNotEmpty() && page == 1) {
            adapter.setData(bean.data as ArrayList<*>)
        } else if (data.isNotEmpty()) {
            adapter.data.addAll(bean.data as Collection<*>)
        } else if (page > 1) page--

        adapter.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        adapter = ListAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
    }

    private fun loadFirstPage() {
        page = 1
        requestList()
    }

    /**
     * Each request sends the stored login token and id, the current page, a page size of 20 rows
     * and a sign computed from the user id.
     */
    private fun requestList() {
        val map = HashMap<String, Any>()
        map["token"] = PrefsStore.getLoginInfo().appUser.token
        map["id"] = PrefsStore.getLoginInfo().appUser.id
        map["page"] = page
        map["rows"] = 20
        map["sign"] = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id)
        viewModel.loadList(map)
    }

    /**
     * Keyed views, cleared through clearViewCache when the fragment's view is destroyed.
     */
    private val views: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

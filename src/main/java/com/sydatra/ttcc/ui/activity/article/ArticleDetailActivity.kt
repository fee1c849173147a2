/*
 * Shows one article with its author's profile and a paged comment list, and lets the user like or
 * unlike the article, like comments, and post comments or replies. The intent supplies the article
 * data; initView reads it, then initViewModel sets up the adapter, the refresh listener, the
 * ArticleViewModel observers and a keyboard watcher before asking for page one. Each user action
 * calls a ViewModel method, and the matching LiveData observer patches the local DynamicBean or
 * comment list in place rather than reloading. The reply target lives in replyBean, shared by the
 * tap handler, the send button, the keyboard watcher and the post callback. On destroy, the
 * possibly changed bean is posted over EventBus with its list index.
 */
package com.sydatra.ttcc.ui.activity.article

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.ttcc.R
import com.sydatra.ttcc.base.BaseActivity
import com.sydatra.ttcc.bean.ArticleCommentBean
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.DynamicBean
import com.sydatra.ttcc.eventmessage.ArticleRefreshEvent
import com.google.android.material.textfield.TextInputEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sunfusheng.GlideImageView
import java.util.Locale
import unnamed.ArticleCommentAdapter
import unnamed.ArticleViewModel
import unnamed.DateFormatter
import org.greenrobot.eventbus.EventBus
import unnamed.FormatUtils
import unnamed.ImageLoader
import unnamed.KeyboardListener
import unnamed.PrefsStore
import unnamed.SoftKeyboardWatcher
import unnamed.UiDialogUtils

@Route(path = "/ui/user/ArticleDetailActivity")
class ArticleDetailActivity : BaseActivity(), View.OnClickListener {

    /** 刷新文章列表item实体类*/
    private var articleBean: DynamicBean? = null

    /** 刷新列表index*/
    private var articleIndex = - 1

    /** 当前文章id*/
    private var articleId: String? = null
    /**
     * This is the comment page number, starting at 1. A pull-to-refresh sets it back to 1 and
     * load-more raises it; onCommentsLoaded reads it to choose between replacing and appending the
     * list.
     */
    private var page = 1

    /** 评论列表*/
    private lateinit var commentList: ArrayList<ArticleCommentBean>

    /** 评论适配器*/
    private lateinit var commentAdapter: ArticleCommentAdapter

    /** 回复评论*/
    private var replyBean: ArticleCommentBean? = null

    private lateinit var context: Context

    override fun getLayoutId(): Int = R.layout.activity_article_detail

    override fun initView() {
        context = this
        findViewById<TextView>(R.id.tv_top_title).text = "文章详情"
        findViewById<ImageView>(R.id.iv_top_back).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_top_back).setOnClickListener(this)
        // The id and the serialized bean are read separately. Browse counting uses the bean's id,
        // while the like, comment and fetch calls use articleId.
        articleIndex = intent.getIntExtra("article_index", - 1)
        intent.getStringExtra("article_id")?.let { articleId = it }
        intent.getSerializableExtra("article_data")?.let {
            articleBean = it as DynamicBean
        }
        initViewModel()
    }

    private lateinit var articleVM: ArticleViewModel

    fun onViewsReady() {}

    private fun initViewModel() {
        articleVM = ViewModelProvider(this).get(ArticleViewModel::class.java)
        commentList = ArrayList()
        commentAdapter = ArticleCommentAdapter(commentList)
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = commentAdapter
        }
        bindArticleInfo()
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                refreshComments()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page ++
                refreshComments()
            }
        })
        // Article like and unlike results go to separate handlers. favoriteResult comes from
        // favoriteArticle, which onArticleLikeClick calls when the article is already liked, so
        // its success is handled as an unlike.
        articleVM.commentsResult.observe(this, ::onCommentsLoaded)
        articleVM.commentAddResult.observe(this, ::onCommentPosted)
        articleVM.likeResult.observe(this, ::onArticleLikeResult)
        articleVM.favoriteResult.observe(this, ::onArticleUnlikeResult)
        articleVM.commentLikeResult.observe(this, ::onCommentLikeResult)
        articleVM.commentVoteResult.observe(this, ::onCommentUnlikeResult)
        // The browse is only recorded when a bean was passed in; with no bean, no browse call is
        // made.
        articleBean?.let { articleVM.addArticleBrowse(it.id) }
        SoftKeyboardWatcher.attach(this, object : KeyboardListener {
            override fun onKeyboardShown() {

            }

            // If the box is empty when the keyboard closes, the pending reply target is dropped.
            // The next send then posts a top-level comment.
            override fun onKeyboardHidden() {
                findViewById<TextInputEditText>(R.id.et_article_reply_content).text.toString()
                    .let {

                        /** 键盘关闭时，文本框无内容则回复评论为null*/
                        if (it.isEmpty()) {
                            replyBean = null
                            findViewById<TextInputEditText>(R.id.et_article_reply_content).hint =
                                "请说些有爱的评论～"
                        }
                    }

            }

        })
        // Tapping a comment makes it the reply target, retitles the hint, focuses the box and
        // opens the keyboard. The text is cleared last so that no half-typed text is sent as a
        // reply to this comment.
        commentAdapter.setOnItemClickListener { view, position ->
            replyBean = commentAdapter.getData()[position]
            findViewById<TextInputEditText>(R.id.et_article_reply_content).hint =
                "回复" + replyBean!!.nick + "的评论～"
            findViewById<TextInputEditText>(R.id.et_article_reply_content).requestFocus()
            //  键盘弹出
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById(R.id.et_article_reply_content), 0)
            findViewById<TextInputEditText>(R.id.et_article_reply_content).setText("")
        }
        // A comment's action value picks the call: 0 goes to likeComment, and anything else goes
        // to voteComment. The position passed along comes back as the result data, and
        // updateCommentLike uses it as the index.
        commentAdapter.likeListener = object : ArticleCommentAdapter.OnItemLikeListener {
            override fun onLikeClick(position: Int, bean: ArticleCommentBean) {
                UiDialogUtils.showProgressDialog(this@ArticleDetailActivity)
                if (bean.action == 0) {
                    articleVM.likeComment(bean.id, 1, position)
                } else {
                    articleVM.voteComment(bean.id, 1, position)
                }
            }
        }
        findViewById<TextView>(R.id.tv_reply_btn).setOnClickListener(::onSendCommentClick)
        onViewsReady()
        refreshComments()
    }

    private fun bindArticleInfo() {
        val mTvArticleDate = findViewById<TextView>(R.id.tv_desc)
        val mIvAvatar = findViewById<GlideImageView>(R.id.civ_dy_header)
        val mTvName = findViewById<TextView>(R.id.tv_name)
        val mTvDate = findViewById<TextView>(R.id.tv_dy_time)
        val mTvAgeBoy = findViewById<TextView>(R.id.tv_age_boy)
        val mTvAgeGirl = findViewById<TextView>(R.id.tv_age)
        val mTvAttr = findViewById<TextView>(R.id.tv_attr)
        val mLyMl = findViewById<LinearLayout>(R.id.ll_level)
        val mIvLevel = findViewById<ImageFilterView>(R.id.iv_icon)
        val mTvInfo = findViewById<TextView>(R.id.tv_level)
        // Every field below comes from the intent bean. Without that bean the header stays as the
        // layout defines it, but the like button listener is still attached.
        articleBean?.let { bean ->
            ImageLoader.loadImage(bean.image1, findViewById(R.id.iv_article_cover))
            findViewById<TextView>(R.id.tv_article_title).text = bean.headline
            findViewById<TextView>(R.id.tv_article_detail).text = bean.content
            mTvArticleDate.text = bean.describe
            findViewById<TextView>(R.id.tv_reply_num).text = bean.commentNum.toString()
            findViewById<TextView>(R.id.tv_like_num).text = bean.laudCount.toString()
            findViewById<ImageView>(R.id.iv_article_like).setImageResource(if (bean.action == 1) R.mipmap.icon_article_like else R.mipmap.icon_article_like_normal)
            findViewById<TextView>(R.id.tv_scan_num).text = "${bean.browseCount}阅读"
            findViewById<TextView>(R.id.tv_article_time).text =
                DateFormatter.formatTime("" + bean.createTime / 1000)
            /** 头像*/
            mIvAvatar.loadCircle(bean.headImage)
            mTvName.text = bean.nick
            /** 时间*/
            if (bean.createTime == 0L) mTvDate.setText("") else mTvDate.setText(DateFormatter.formatTime(bean.createTime / 1000))
            /** 性别*/
            if (bean.sex == 2) {
                mTvAgeGirl.visibility = View.VISIBLE
                mTvAgeBoy.visibility = View.GONE
                mTvAgeGirl.text = bean.age.toString()
            } else {
                mTvAgeGirl.visibility = View.GONE
                mTvAgeBoy.visibility = View.VISIBLE
                mTvAgeBoy.text = bean.age.toString()
            }
            if (TextUtils.isEmpty(bean.definition)) {
                mTvAttr.visibility = View.GONE
            } else {
                mTvAttr.visibility = View.VISIBLE
                mTvAttr.text = bean.definition
                // The attribute badge shows "S" when definition equals either of the two fixed
                // words, ignoring case, and shows "M" for any other non-empty value.
                if (TextUtils.equals(
                        "Sado".uppercase(Locale.getDefault()),
                        bean.definition.uppercase(Locale.getDefault())
                    ) || TextUtils.equals(
                        "Dom".uppercase(Locale.getDefault()),
                        bean.definition.uppercase(Locale.getDefault())
                    )
                ) {
                    mTvAttr.text = "S"
                    mTvAttr.setBackgroundResource(R.drawable.rj_shape_attr_s)
                } else {
                    mTvAttr.text = "M"
                    mTvAttr.setBackgroundResource(R.drawable.rj_shape_main_round)
                }
            }
            /** 财富/魅力等级*/
            if (bean.vipState > 1) {
                /** vip*/
                if (bean.wealthHide == 1) {
                    /** vip+隐身*/
                    mLyMl.visibility = View.GONE
                    return@let
                }
            }
            if (bean.sex == 2) {
                /** 女 ml*/
                mIvLevel.setImageResource(R.drawable.ic_list_ml)
                mTvInfo.text = FormatUtils.formatLevel(bean.sex, bean.wealthOrCharm)
                mTvInfo.setTextColor(resources.getColor(R.color.white))
                mLyMl.setBackgroundResource(R.drawable.shape_round_bg_ml)
            } else {
                /** 男 cf*/
                mIvLevel.setImageResource(R.drawable.ic_list_cf)
                mTvInfo.text = FormatUtils.formatLevel(bean.sex, bean.wealthOrCharm)
                mTvInfo.setTextColor(resources.getColor(R.color.rj_color))
                mLyMl.setBackgroundResource(R.drawable.shape_round_bg_cf)
            }
            mLyMl.visibility = View.VISIBLE
        }

        /** 点赞&取消点赞*/
        findViewById<ImageView>(R.id.iv_article_like).setOnClickListener(::onArticleLikeClick)
    }


    private fun onArticleLikeClick(v: View) {
        articleBean?.let {
            if (it.action == 1) {
                // Both branches need articleId from the intent; the !! throws when a bean was
                // passed without an "article_id" extra.
                articleVM.favoriteArticle(articleId!!, 1)
            } else {
                articleVM.likeArticle(articleId!!, 1)
            }
        }
    }

    private fun onSendCommentClick(v: View) {
        val content = findViewById<TextInputEditText>(R.id.et_article_reply_content).text.toString()
        // An empty box is rejected before the progress dialog opens. A box holding only spaces is
        // not empty, so it still gets sent.
        if (content.isEmpty()) {
            UiDialogUtils.showToast("请输入内容")
            return
        }
        UiDialogUtils.showProgressDialog(this)
        if (replyBean == null) {
            articleVM.addComment(articleId!!, content)
        } else {
            // The last argument is the top comment of the thread. Replying to comment "17" whose
            // superId is "0" sends "17". Replying to a reply whose superId is "17" also sends
            // "17".
            articleVM.addComment(articleId!!, content, replyBean!!.id, if (replyBean!!.superId == "0") replyBean!!.id else replyBean!!.superId)
        }
    }

    private fun onCommentsLoaded(result: BaseObjectBean<*>) {
        // Both finish calls run whatever the result, so neither the refresh nor the load-more
        // spinner stays open after a failure.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        if (result.status == 200) {
            // For page 1 the adapter's data is replaced; for later pages the result is appended. A
            // failed request shows its message and leaves the list unchanged.
            if (page == 1) commentAdapter.resetData(result.data as MutableList<ArticleCommentBean>?) else commentAdapter.addData(
                result.data as MutableList<ArticleCommentBean>?
            )
        } else UiDialogUtils.showToast(result.msg)
    }

    private fun onArticleLikeResult(result: BaseObjectBean<*>) {
        if (result.status == 200) {
            updateArticleLike(true)
        } else {
            UiDialogUtils.showToast(result.msg)
        }
    }

    private fun onArticleUnlikeResult(result: BaseObjectBean<*>) {
        if (result.status == 200) {
            updateArticleLike(false)
        } else {
            UiDialogUtils.showToast(result.msg)
        }
    }

    private fun onCommentPosted(result: BaseObjectBean<*>) {
        UiDialogUtils.dismissProgressDialog()
        if (result.status == 200) {
            // The local comment is built before the box is cleared and before replyBean is reset.
            // addLocalComment reads both the text and the reply target, so running it after those
            // lines would lose them.
            addLocalComment(result.data.toString())
            UiDialogUtils.showToast("评论成功")
            replyBean = null
            findViewById<TextInputEditText>(R.id.et_article_reply_content).hint = "请说些有爱的评论～"
            findViewById<TextInputEditText>(R.id.et_article_reply_content).setText("")
        } else {
            UiDialogUtils.showToast(result.msg)
        }
    }

    private fun onCommentLikeResult(result: BaseObjectBean<*>) {
        UiDialogUtils.dismissProgressDialog()
        if (result.status == 200) {
            // The result data is parsed as the comment's list position. It must be an integer
            // string within the adapter's range, or toInt or the list lookup will throw.
            val index = result.data.toString().toInt()
            updateCommentLike(index, true)
        } else {
            UiDialogUtils.showToast(result.msg)
        }
    }

    private fun onCommentUnlikeResult(result: BaseObjectBean<*>) {
        UiDialogUtils.dismissProgressDialog()
        if (result.status == 200) {
            val index = result.data.toString().toInt()
            updateCommentLike(index, false)
        } else {
            UiDialogUtils.showToast(result.msg)
        }
    }

    private fun refreshComments() {
        // Nothing is requested when no "article_id" was supplied, so the refresh spinners are
        // never finished in that case.
        articleId?.let { articleVM.fetchComments(it, page) }
    }

    private fun updateArticleLike(isLike: Boolean) {
        articleBean?.let {
            it.action = if (isLike) 1 else 0
            // The count is changed locally instead of being reloaded, and it is floored at zero.
            // An unlike of a count of 0 gives -1, which is then reset to 0.
            it.laudCount += if (isLike) 1 else - 1
            if (it.laudCount < 0) {
                it.laudCount = 0
            }
            findViewById<TextView>(R.id.tv_like_num).text = it.laudCount.toString()
            findViewById<ImageView>(R.id.iv_article_like).setImageResource(if (isLike) R.mipmap.icon_article_like else R.mipmap.icon_article_like_normal)
        }
    }

    private fun updateCommentLike(index: Int, isLike: Boolean) {
        // Only the comment's action flag changes; no like count is kept for comments here. The
        // whole list is redrawn.
        commentAdapter.getData()[index].action = if (isLike) 1 else 0
        commentAdapter.notifyDataSetChanged()
    }

    /**
     * The server returns the new comment's id as its data. The rest of the comment is filled from
     * the stored login info and the current text, so it can be shown at once without fetching the
     * page again.
     */
    private fun addLocalComment(data: String) {
        ArticleCommentBean().apply {
            id = data
            nick = PrefsStore.getLoginInfo().appUser.nick
            content =
                findViewById<TextInputEditText>(R.id.et_article_reply_content).text.toString()
            vipState = PrefsStore.getLoginInfo().appUser.vipState
            wealthHide = PrefsStore.getLoginInfo().userDesc.wealthHide
            wealthOrCharm = PrefsStore.getLoginInfo().wealthOrCharm
            definition = PrefsStore.getLoginInfo().userDesc.definition
            sex = PrefsStore.getLoginInfo().appUser.sex
            age = PrefsStore.getLoginInfo().appUser.age
            createTime = System.currentTimeMillis()
            userheads = PrefsStore.getLoginInfo().appUser.userheads
            if (replyBean != null) {
                parentId = replyBean!!.id
                superId = if (replyBean!!.superId == "0") replyBean!!.id else replyBean!!.superId
                replyNick = replyBean!!.nick
            }
            // The comment is inserted at the top of the adapter's live list. The article's comment
            // count is raised by one to match, but only when a bean exists.
            commentAdapter.getData().add(0, this)
            commentAdapter.notifyDataSetChanged()
            articleBean?.let {
                it.commentNum += 1
                findViewById<TextView>(R.id.tv_reply_num).text = it.commentNum.toString()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_top_back -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bean is sent even if it is null, so the receiver gets the index and the article's
        // latest like, comment and action values to refresh its list item.
        EventBus.getDefault().post(ArticleRefreshEvent(articleIndex, articleBean))
    }
}

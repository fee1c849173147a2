/*
 * Sends article and comment requests through ApiClient's service, applies
 * SchedulerProvider.applySchedulers(), and posts each emitted BaseObjectBean to a MutableLiveData
 * that belongs to that request. Failures do not reach observers as exceptions. onError builds a
 * BaseObjectBean with status -1 and the throwable's message, then posts it to the same LiveData,
 * so observers tell success from failure by status. The comment, browse and action methods build
 * their own parameter map from PrefsStore.getLoginInfo() and add sign, token and userId.
 * publishArticle and fetchDynamics send only what the caller passes. No method depends on another
 * having run first.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.sydatra.ttcc.bean.ArticleCommentBean
import com.sydatra.ttcc.bean.ArticleModel
import com.sydatra.ttcc.bean.ArticleTypeBean
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.DynamicBean

/**
 * Has no state besides the result fields. Each field keeps only its latest value, and LiveData
 * delivers that value to an observer when it becomes active, so an observer that attaches late
 * still sees the last response.
 */
class ArticleViewModel : BaseViewModel() {
    val publishResult = MutableLiveData<BaseObjectBean<Any>>()
    val dynamicsResult = MutableLiveData<BaseObjectBean<ArrayList<DynamicBean>>>()
    /**
     * Star-projected fields accept any BaseObjectBean. For example, addArticleBrowse posts a
     * BaseObjectBean<Any> here, so observers have to cast data themselves.
     */
    val browseResult = MutableLiveData<BaseObjectBean<*>>()
    val commentsResult = MutableLiveData<BaseObjectBean<ArrayList<ArticleCommentBean>>>()
    val commentAddResult = MutableLiveData<BaseObjectBean<*>>()
    val likeResult = MutableLiveData<BaseObjectBean<*>>()
    val favoriteResult = MutableLiveData<BaseObjectBean<*>>()
    val commentLikeResult = MutableLiveData<BaseObjectBean<*>>()
    val commentVoteResult = MutableLiveData<BaseObjectBean<*>>()
    val articleTypesResult = MutableLiveData<BaseObjectBean<ArrayList<ArticleTypeBean>>>()

    /**
     * The model, even a null one, goes to addArticle as is. No sign, token or userId is added
     * here, unlike the comment and action methods.
     */
    fun publishArticle(model: ArticleModel?) {
        ApiClient.getInstance().service.addArticle(model)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<Any>) {
                    // Assigning value calls setValue, which LiveData allows only on the main
                    // thread, so the schedulers applied above must deliver onNext there.
                    publishResult.value = t
                }

                // A failed request becomes an ordinary result with status -1 and the exception's
                // message, which may be null. Its data field is left unset.
                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<Any>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    publishResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }

    /**
     * The caller's map goes to getSmArticles unchanged. Unlike fetchComments, this method adds no
     * sign, token or userId.
     */
    fun fetchDynamics(params: HashMap<String, Any>) {
        ApiClient.getInstance().service.getSmArticles(params)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    dynamicsResult.value = t
                }

                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<ArrayList<DynamicBean>>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    dynamicsResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }

    /**
     * Needs no parameters and no stored login. The list returned by the server arrives on
     * articleTypesResult.
     */
    fun fetchArticleTypes() {
        ApiClient.getInstance().service.getArticleLabelList()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<ArticleTypeBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<ArrayList<ArticleTypeBean>>) {
                    articleTypesResult.value = t
                }

                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<ArrayList<ArticleTypeBean>>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    articleTypesResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }

    /**
     * Requests one page of comments with a fixed page size of 20. page is passed through
     * unchecked, so its base and range are whatever the service accepts.
     */
    fun fetchComments(articleId: String, page: Int) {
        // The stored login is read on every call, and appUser's id and token are read without a
        // null check, so a stored login with an appUser must exist before this runs.
        val loginInfo = PrefsStore.getLoginInfo()
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        params["page"] = page
        params["pageSize"] = 20
        // The signature covers only the user id, not articleId or page.
        params["sign"] = SignUtils.sign(loginInfo.appUser.id)
        params["token"] = loginInfo.appUser.token
        params["userId"] = loginInfo.appUser.id

        ApiClient.getInstance().service.getArticleComments(params)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<ArticleCommentBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<ArrayList<ArticleCommentBean>>) {
                    commentsResult.value = t
                }

                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<ArrayList<ArticleCommentBean>>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    commentsResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }

    /**
     * parentId and superId default to "0" when the caller leaves them out, and both are sent as
     * strings.
     */
    fun addComment(articleId: String, content: String,parentId: String = "0",superId: String= "0") {
        val loginInfo = PrefsStore.getLoginInfo()
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        params["content"] = content
        params["parentId"]=parentId
        params["superId"]=superId
        // Unlike the other signed calls, the sign input here is the user id followed directly by
        // the article id, with no separator. For example, user id 12 and article id 345 sign the
        // string 12345.
        params["sign"] = SignUtils.sign(loginInfo.appUser.id+articleId)
        params["token"] = loginInfo.appUser.token
        params["userId"] = loginInfo.appUser.id

        ApiClient.getInstance().service.addArticleComment(params)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<Any>) {
                    commentAddResult.value = t
                }

                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<Any>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    commentAddResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends articleId with the signed login fields to addArticleBrowse. The response goes only to
     * browseResult.
     */
    fun addArticleBrowse(articleId: String) {
        val loginInfo = PrefsStore.getLoginInfo()
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        params["sign"] = SignUtils.sign(loginInfo.appUser.id)
        params["token"] = loginInfo.appUser.token
        params["userId"] = loginInfo.appUser.id

        ApiClient.getInstance().service.addArticleBrowse(params)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<Any>) {
                    browseResult.value = t
                }

                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<Any>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    browseResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }

    /**
     * action is forwarded as given, and this class gives its values no meaning.
     */
    fun likeArticle(articleId: String, action: Int) {
        val loginInfo = PrefsStore.getLoginInfo()
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        params["action"] = action
        params["sign"] = SignUtils.sign(loginInfo.appUser.id)
        params["token"] = loginInfo.appUser.token
        params["userId"] = loginInfo.appUser.id

        ApiClient.getInstance().service.addArticleAction(params)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<Any>) {
                    likeResult.value = t
                }

                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<Any>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    likeResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }

    /**
     * Takes the same parameters as likeArticle but sends them through service.deleteArticleAction
     * and reports on favoriteResult, so the two results never share a LiveData.
     */
    fun favoriteArticle(articleId: String, action: Int) {
        val loginInfo = PrefsStore.getLoginInfo()
        val params = HashMap<String, Any>()
        params["articleId"] = articleId
        params["action"] = action
        params["sign"] = SignUtils.sign(loginInfo.appUser.id)
        params["token"] = loginInfo.appUser.token
        params["userId"] = loginInfo.appUser.id

        ApiClient.getInstance().service.deleteArticleAction(params)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<Any>) {
                    favoriteResult.value = t
                }

                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<Any>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    favoriteResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }

    /**
     * data is never sent to the server. It is only copied onto a successful response in onNext.
     */
    fun likeComment(commentId: String, action: Int,data:Int) {
        val loginInfo = PrefsStore.getLoginInfo()
        val params = HashMap<String, Any>()
        params["commentId"] = commentId
        params["action"] = action
        params["sign"] = SignUtils.sign(loginInfo.appUser.id)
        params["token"] = loginInfo.appUser.token
        params["userId"] = loginInfo.appUser.id

        ApiClient.getInstance().service.likeArticleComment(params)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<Any>) {
                    // Overwrites whatever data the server returned with the caller's value before
                    // posting, so an observer reads back what was passed in. For example,
                    // likeComment(id, 1, 5) posts a result whose data is 5. The error result below
                    // carries no such value.
                    t.data=data
                    commentLikeResult.value = t
                }

                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<Any>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    commentLikeResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }

    /**
     * Mirrors likeComment but goes through service.unlikeArticleComment and posts to
     * commentVoteResult. Here too, data travels only in a successful result.
     */
    fun voteComment(commentId: String, action: Int,data:Int) {
        val loginInfo = PrefsStore.getLoginInfo()
        val params = HashMap<String, Any>()
        params["commentId"] = commentId
        params["action"] = action
        params["sign"] = SignUtils.sign(loginInfo.appUser.id)
        params["token"] = loginInfo.appUser.token
        params["userId"] = loginInfo.appUser.id

        ApiClient.getInstance().service.unlikeArticleComment(params)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<Any>) {
                    t.data=data
                    commentVoteResult.value = t
                }

                override fun onError(e: Throwable) {
                    val errorResult = BaseObjectBean<Any>()
                    errorResult.status = -1
                    errorResult.msg = e.message
                    commentVoteResult.value = errorResult
                }

                override fun onComplete() {}
            })
    }
}

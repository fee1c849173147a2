/*
 * Each fetch-style method gets the API service from ApiClient, applies
 * SchedulerProvider.applySchedulers() and subscribes an observer. The observer publishes the
 * response on one of the public MutableLiveData fields. On failure it publishes an empty
 * BaseObjectBean with status -1 and the throwable's message, so screens read success and error
 * from the same stream. Most methods feed one field, while fetchDynamicList and fetchBeanList hand
 * routing to callback classes that pick a field from a type value. Some observers publish with
 * setValue, which must run on the main thread, and others with postValue.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.sydatra.ttcc.bean.BaseBean
import com.sydatra.ttcc.bean.BaseModel
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.DynamicBean
import com.sydatra.ttcc.bean.DynamicModel

class DynamicViewModel : BaseViewModel() {

    // 动态相关LiveData
    val dynamicListLiveData = MutableLiveData<BaseObjectBean<ArrayList<DynamicBean>>>()
    /**
     * Filled only by fetchFollowingDynamics, using setValue.
     */
    val pagedDynamicsLiveData = MutableLiveData<BaseObjectBean<ArrayList<DynamicBean>>>()

    // Bean列表相关LiveData
    val defaultBeanListLiveData = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()
    /**
     * Receives DynamicListCallback results when the request's "type" is 2; every other type goes
     * to defaultBeanListLiveData.
     */
    val secondaryBeanListLiveData = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()
    /**
     * Receives fetchBeanList results when type is 0.
     */
    val pagedBeanListLiveData = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()
    /**
     * Receives fetchBeanList results when type is 1.
     */
    val beanListLiveData = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()
    /**
     * Receives fetchBeanList results when type is 2.
     */
    val tertiaryBeanListLiveData = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()

    // 单个数据LiveData
    val singleDynamicLiveData = MutableLiveData<BaseObjectBean<DynamicBean>>()
    /**
     * Filled only by fetchDynamicDetail.
     */
    val dynamicDetailLiveData = MutableLiveData<BaseObjectBean<DynamicBean>>()
    /**
     * Shared by submitDynamicAction, which sends successes tagged 14 and failures, and by
     * addCoin2, which sends failures only. An error bean here carries no tag, so either call may
     * have produced it.
     */
    val coinResultLiveData = MutableLiveData<BaseObjectBean<DynamicBean>>()
    /**
     * Receives only addCoin2 successes, each tagged 12.
     */
    val addCoinLiveData = MutableLiveData<BaseObjectBean<DynamicBean>>()
    /**
     * Filled only by fetchTaggedList.
     */
    val taggedListLiveData = MutableLiveData<BaseObjectBean<List<BaseBean>>>()
    /**
     * Filled only by fetchObjectData; the payload type is Any.
     */
    val objectLiveData = MutableLiveData<BaseObjectBean<Any>>()

    /**
     * 获取动态列表
     */
    fun fetchDynamics(param: HashMap<String, Any>) {
        // Success and failure both reach dynamicListLiveData through postValue. postValue may be
        // called from any thread and delivers on the main thread; if several posts arrive before
        // delivery, only the last is seen.
        ApiClient.getInstance()
            .getApiService()
            .getSmTrends(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    dynamicListLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    // The error bean carries only status -1 and the message, which is null when
                    // the throwable has none. Observers tell it apart from a real response by the
                    // status.
                    val errorTip = BaseObjectBean<ArrayList<DynamicBean>>()
                    errorTip.setStatus(-1)
                    errorTip.setMsg(e.message)
                    dynamicListLiveData.postValue(errorTip)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 金币操作 (tag=12)，失败结果发送到coinResultLiveData
     */
    fun addCoin2(param: BaseModel) {
        // Uses the same addCoin endpoint as addCoinWithResult but splits the outcome: success goes
        // to addCoinLiveData, failure to coinResultLiveData.
        ApiClient.getInstance()
            .getApiService()
            .addCoin(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    // The tag is set on the response object itself before posting, so every
                    // addCoinLiveData observer sees 12.
                    t.tag = 12
                    addCoinLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorTip = BaseObjectBean<DynamicBean>()
                    errorTip.setStatus(-1)
                    errorTip.setMsg(e.message)
                    // Unlike the success path, the failure is posted untagged and to a different
                    // LiveData.
                    coinResultLiveData.postValue(errorTip)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 动态详情
     */
    fun fetchDynamicDetail(param: DynamicModel) {
        // Calls addAccompanyTrends and publishes with setValue, so both callbacks must arrive on
        // the main thread.
        ApiClient.getInstance()
            .getApiService()
            .addAccompanyTrends(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    dynamicDetailLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorTip = BaseObjectBean<DynamicBean>()
                    errorTip.setStatus(-1)
                    errorTip.setMsg(e.message)
                    dynamicDetailLiveData.setValue(errorTip)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 动态操作 (tag=14)
     */
    fun submitDynamicAction(param: BaseModel) {
        // Calls deleteTrends; success and failure both end in coinResultLiveData.
        ApiClient.getInstance()
            .getApiService()
            .deleteTrends(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    // Tag 14 lets coinResultLiveData observers tell this success apart from the
                    // untagged error beans that addCoin2 also sends there.
                    t.tag = 14
                    coinResultLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorTip = BaseObjectBean<DynamicBean>()
                    errorTip.setStatus(-1)
                    errorTip.setMsg(e.message)
                    coinResultLiveData.postValue(errorTip)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 动态列表相关API，按参数中的type分发结果
     */
    fun fetchDynamicList(param: HashMap<String, Any>) {
        // The same param map goes to DynamicListCallback, whose "type" entry picks
        // defaultBeanListLiveData or secondaryBeanListLiveData.
        ApiClient.getInstance()
            .getApiService()
            .getTrendsLabelList(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(DynamicListCallback(param, this))
    }

    /**
     * 标签列表
     */
    fun fetchTaggedList(param: BaseModel) {
        // Calls getCircleBanners; both outcomes go to taggedListLiveData through postValue.
        ApiClient.getInstance()
            .getApiService()
            .getCircleBanners(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<List<BaseBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<List<BaseBean>>) {
                    taggedListLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorTip = BaseObjectBean<List<BaseBean>>()
                    errorTip.setStatus(-1)
                    errorTip.setMsg(e.message)
                    taggedListLiveData.postValue(errorTip)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 分页动态列表
     */
    fun fetchFollowingDynamics(param: HashMap<String, Any>) {
        // Calls getAccompanyTrends and publishes into pagedDynamicsLiveData with setValue.
        ApiClient.getInstance()
            .getApiService()
            .getAccompanyTrends(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    pagedDynamicsLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorTip = BaseObjectBean<ArrayList<DynamicBean>>()
                    errorTip.setStatus(-1)
                    errorTip.setMsg(e.message)
                    pagedDynamicsLiveData.setValue(errorTip)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Bean列表通用接口 (多种type类型)
     */
    fun fetchBeanList(param: HashMap<String, Any>, type: Int) {
        // The type argument is not sent to getSmFriends. It only tells BeanListCallback which
        // LiveData to fill: 0 for paged, 1 for beanList, 2 for tertiary. Any other value discards
        // the result.
        ApiClient.getInstance()
            .getApiService()
            .getSmFriends(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(BeanListCallback(type, this))
    }

    /**
     * 金币操作，结果发送到singleDynamicLiveData
     */
    fun addCoinWithResult(param: BaseModel) {
        // Calls addCoin like addCoin2, but sends both outcomes, untagged, to singleDynamicLiveData
        // with setValue.
        ApiClient.getInstance()
            .getApiService()
            .addCoin(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    singleDynamicLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorTip = BaseObjectBean<DynamicBean>()
                    errorTip.setStatus(-1)
                    errorTip.setMsg(e.message)
                    singleDynamicLiveData.setValue(errorTip)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 对象数据获取
     */
    fun fetchObjectData(param: HashMap<String, Any>) {
        // Calls getClockInAward; the response or the error bean goes to objectLiveData through
        // postValue.
        ApiClient.getInstance()
            .getApiService()
            .getClockInAward(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    objectLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorTip = BaseObjectBean<Any>()
                    errorTip.setStatus(-1)
                    errorTip.setMsg(e.message)
                    objectLiveData.postValue(errorTip)
                }

                override fun onComplete() {
                }
            })
    }
}

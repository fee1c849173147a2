/*
 * Sends user-related requests through ApiClient's service and publishes each response into one of
 * five LiveData fields for observers. Each method builds a request, applies SchedulerProvider's
 * schedulers and subscribes with an Observer. Its onNext publishes the server response, and its
 * onError publishes a new bean with status -1 and the exception message, so observers see success
 * and failure through the same field. Only refreshLogin uses postValue; the others set value
 * directly, which LiveData allows only on the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.sydatra.ttcc.bean.BalanceBean
import com.sydatra.ttcc.bean.BaseModel
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.LoginBean

class UserViewModel2 : BaseViewModel() {
    /**
     * Filled by refreshLogin with the refreshed login data or a status -1 error bean.
     */
    val loginResult = MutableLiveData<BaseObjectBean<LoginBean>>()
    /**
     * Filled by submitModel.
     */
    val modelResult = MutableLiveData<BaseObjectBean<*>>()
    /**
     * Filled by submitMap.
     */
    val objectResult = MutableLiveData<BaseObjectBean<Any>>()
    /**
     * Filled by postParams.
     */
    val mapResult = MutableLiveData<BaseObjectBean<*>>()
    /**
     * Filled by fetchBalance.
     */
    val balanceResult = MutableLiveData<BaseObjectBean<BalanceBean>>()

    /**
     * Passes the map to updateVipInfo unchanged, so the caller must supply every field the
     * endpoint needs.
     */
    fun submitMap(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().service.updateVipInfo(hashMap)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object :
                Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseObjectBean<Any>) {
                    objectResult.value = t
                }

                // Failures become a status -1 bean carrying the exception message, which may be
                // null.
                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    objectResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })

    }

    fun fetchBalance() {
        // Only the user id is signed, and the token, id and signature all come from the stored
        // login info.
        val sign = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id)
        ApiClient.getInstance().service.getBalance(PrefsStore.getLoginInfo().appUser.token, PrefsStore.getLoginInfo().appUser.id, sign).compose(SchedulerProvider.applySchedulers())
            .subscribe(object :
                Observer<BaseObjectBean<BalanceBean>> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: BaseObjectBean<BalanceBean>) {
                    balanceResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<BalanceBean>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    balanceResult.value = baseObjectBean
                }

                override fun onComplete() {
                }

            })
    }


    fun refreshLogin() {
        val baseModel = BaseModel()
        // Token, user id and a signature of the user id are copied from the stored login info into
        // the request body.
        baseModel.token = PrefsStore.getLoginInfo().appUser.token
        baseModel.userId = PrefsStore.getLoginInfo().appUser.id
        baseModel.sign = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id)
        ApiClient.getInstance().service.getXingBarMyPage(baseModel).compose(SchedulerProvider.applySchedulers())
            .subscribe(object :
                Observer<BaseObjectBean<LoginBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<LoginBean>) {
                    // keep the locally stored token on the refreshed user
                    t.data?.appUser?.token = PrefsStore.getValue("app_token", "1").toString()
                    // The response is saved as the new login info only when it carries data, but
                    // loginResult is updated either way.
                    t.data?.let { PrefsStore.saveLoginInfo(it) }
                    // postValue hands the value to the main thread later, so observers may see it
                    // after values set synchronously elsewhere.
                    loginResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<LoginBean>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    loginResult.postValue(baseObjectBean)
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Passes the map to updateTodayLot unchanged and reports through mapResult.
     */
    fun postParams(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().service.updateTodayLot(hashMap)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object :
                Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    mapResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    mapResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Sends the BaseModel to setSayHello. The star-projected result type lets any payload type
     * reach modelResult.
     */
    fun submitModel(hashMap: BaseModel) {
        ApiClient.getInstance().service.setSayHello(hashMap)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object :
                Observer<BaseObjectBean<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<*>) {
                    modelResult.value = t
                }

                override fun onError(e: Throwable) {
                    // A BaseObjectBean<Any> can be stored because modelResult is declared with a
                    // star projection.
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    modelResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }
}

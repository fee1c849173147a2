/*
 * Issues three API calls and publishes each result to its own LiveData: submitForm to
 * resultLiveData, loadTargetInfo to loginLiveData, and submitUpdate to updateResultLiveData. Each
 * call applies the shared scheduler transform before subscribing. The observers assign
 * LiveData.value directly, and LiveData only permits that on the main thread. Failures do not
 * throw. They become a bean with status -1 and the exception message, so observers handle success
 * and error in one place.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.sydatra.ttcc.bean.BaseModel
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.LoginBean

class UserViewModel : BaseViewModel() {

    val loginLiveData = MutableLiveData<BaseObjectBean<LoginBean>>()

    val resultLiveData = MutableLiveData<BaseObjectBean<Any>>()

    val updateResultLiveData = MutableLiveData<BaseObjectBean<Any>>()

    /**
     * Sends the map to addAttentionList, and either the response or a -1 error bean lands in
     * resultLiveData.
     */
    fun submitForm(map: HashMap<String, Any>) {
        ApiClient.instance.service.addAttentionList(map)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                    // Do nothing
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    resultLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    // Status -1 marks a call that failed instead of returning a response, and msg
                    // carries the exception message, which may be null.
                    resultLiveData.value = BaseObjectBean<Any>().also {
                        it.status = -1
                        it.msg = e.message
                    }
                }

                override fun onComplete() {
                    // Do nothing
                }
            })
    }

    fun loadTargetInfo(targetId: String) {
        val map = BaseModel()
        map.targetId = targetId
        // The sign covers the user id followed by targetId, so id "7" and target "42" are signed
        // as "742".
        map.sign = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id + targetId)
        map.token = PrefsStore.getLoginInfo().appUser.token
        map.userId = PrefsStore.getLoginInfo().appUser.id
        ApiClient.instance.service.getTargetInfo(map)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<LoginBean>> {
                override fun onSubscribe(d: Disposable) {
                    // Do nothing
                }

                override fun onNext(t: BaseObjectBean<LoginBean>) {
                    loginLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    loginLiveData.value = BaseObjectBean<LoginBean>().also {
                        it.status = -1
                        it.msg = e.message
                    }
                }

                override fun onComplete() {
                    // Do nothing
                }
            })
    }

    /**
     * Sends the map to removeAttentionList and publishes the response, or a -1 error bean, in
     * updateResultLiveData.
     */
    fun submitUpdate(map: HashMap<String, Any>) {
        ApiClient.instance.service.removeAttentionList(map)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                    // Do nothing
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    updateResultLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    updateResultLiveData.value = BaseObjectBean<Any>().also {
                        it.status = -1
                        it.msg = e.message
                    }
                }

                override fun onComplete() {
                    // Do nothing
                }
            })
    }
}

/*
 * Sends sign-in requests through ApiClient and publishes each reply on a LiveData. Both calls take
 * the same path: they apply SchedulerProvider's schedulers, then pass onNext results through
 * unchanged. Errors become a BaseObjectBean with status -1 and the exception message, so observers
 * get failures on the same LiveData as successes. LiveData.setValue must run on the main thread,
 * so these callbacks depend on applySchedulers delivering there.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.SignInBean

class SignInViewModel : BaseViewModel() {
    val signInLiveData = MutableLiveData<BaseObjectBean<ArrayList<SignInBean>>>()

    val resultLiveData = MutableLiveData<BaseObjectBean<Any>>()

    /**
     * Submits hashMap to addSignIn as the request parameters; the reply or the failure goes to
     * resultLiveData.
     */
    fun submitSignIn(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().service.addSignIn(hashMap)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    resultLiveData.setValue(t)
                }

                // Status -1 marks a failure built here on the device. msg may be null when the
                // exception has no message.
                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    resultLiveData.setValue(baseObjectBean)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Fetches the sign-in list with hashMap as the request parameters; results and failures both
     * go to signInLiveData.
     */
    fun loadSignIns(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().service.getSignInList(hashMap)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<SignInBean>>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseObjectBean<ArrayList<SignInBean>>) {
                    signInLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<ArrayList<SignInBean>>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    signInLiveData.setValue(baseObjectBean)
                }

                override fun onComplete() {

                }

            })
    }
}

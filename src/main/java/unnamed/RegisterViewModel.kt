package unnamed

import androidx.lifecycle.MutableLiveData
import com.sydatra.ttcc.bean.BaseModel
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.LoginBean
import com.sydatra.ttcc.bean.RegisterBean
import com.sydatra.ttcc.model.UserModel

/**
 * The register wizard's requests: register, then log in by password (loginResult) or by the phone
 * alone (tokenLoginResult). Failures arrive as status -1 with the exception's message.
 */
class RegisterViewModel : BaseViewModel() {

    val registerResult = MutableLiveData<BaseObjectBean<LoginBean>>()

    val loginResult = MutableLiveData<BaseObjectBean<LoginBean>>()

    val tokenLoginResult = MutableLiveData<BaseObjectBean<LoginBean>>()

    private val model = UserModel()

    fun register(registerBean: RegisterBean) {
        post(model.register(registerBean), registerResult)
    }

    fun login(deviceId: String?, phone: String?, password: String?) {
        post(model.login(deviceId, phone, password), loginResult)
    }

    fun loginWithPhone(phone: String?) {
        val baseModel = BaseModel()
        baseModel.phone = phone
        post(model.phoneOneLogin(baseModel), tokenLoginResult)
    }

    private fun post(request: Observable<BaseObjectBean<LoginBean>>, result: MutableLiveData<BaseObjectBean<LoginBean>>) {
        request.compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<LoginBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<LoginBean>) {
                    result.value = t
                }

                override fun onError(e: Throwable) {
                    result.value = BaseObjectBean<LoginBean>().also {
                        it.status = -1
                        it.msg = e.message
                    }
                }

                override fun onComplete() {
                }
            })
    }
}

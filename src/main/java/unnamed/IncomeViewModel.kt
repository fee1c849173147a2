/*
 * Fetches a user's diamond spending records, income summary and paged income bills from the API
 * service, and exposes each result through its own LiveData. Each loader builds a parameter map
 * from the stored login info, applies the shared scheduler transformer and subscribes. Success and
 * failure both arrive as a BaseObjectBean on the matching LiveData, with failures marked by status
 * -1.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.DiamondListBean
import com.sydatra.ttcc.bean.IncomeDetailBean
import com.sydatra.ttcc.bean.UserIncomeBean

class IncomeViewModel : BaseViewModel() {

    /**
     * Each LiveData holds the whole response wrapper, so observers read status and msg to tell a
     * real response from the -1 failure value built in onError.
     */
    val userIncomeLiveData: MutableLiveData<BaseObjectBean<ArrayList<UserIncomeBean>>> = MutableLiveData<BaseObjectBean<ArrayList<UserIncomeBean>>>()
    val diamondListLiveData: MutableLiveData<BaseObjectBean<ArrayList<DiamondListBean>>> = MutableLiveData<BaseObjectBean<ArrayList<DiamondListBean>>>()
    val incomeDetailLiveData: MutableLiveData<BaseObjectBean<IncomeDetailBean>> = MutableLiveData<BaseObjectBean<IncomeDetailBean>>()


    /**
     * 用户钻石账单
     */
    fun loadDiamondList(page: Int) {

        // Example: page 2 sends page=2, pageSize=20, sign, token and userId; the page size is
        // fixed here and not chosen by the caller.
        val maps = HashMap<String, Any>()
        maps["page"] = page
        maps["pageSize"] = 20
        // The signature is computed from the user id alone, and the login info is read again for
        // each field rather than once.
        val sign = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id)
        maps["sign"] = sign
        val token = PrefsStore.getLoginInfo().appUser.token
        maps["token"] = token
        val userId = PrefsStore.getLoginInfo().appUser.id
        maps["userId"] = userId
        ApiClient.getInstance().service
                .getDiamondConsumeRecords(maps)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(object : Observer<BaseObjectBean<ArrayList<DiamondListBean>>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseObjectBean<ArrayList<DiamondListBean>>) {
                        // postValue may be called from any thread; if several values are posted
                        // before the main thread runs, observers receive only the latest.
                        diamondListLiveData.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        // A failure becomes a fresh wrapper with status -1 and the exception
                        // message, which may be null, so the screen handles it through the same
                        // observer.
                        val baseEntity = BaseObjectBean<ArrayList<DiamondListBean>>()
                        baseEntity.status = -1
                        baseEntity.msg = e.message
                        diamondListLiveData.postValue(baseEntity)
                    }
                })
    }

    /**
     * 用户收入详情
     */
    fun loadIncomeDetail() {


        val maps = HashMap<String, Any>()
        // Only the user id is sent here, with no sign or token, unlike the two paged loaders.
        val userId = PrefsStore.getLoginInfo().appUser.id
        maps["userId"] = userId
        ApiClient.getInstance().service
                .getDiaIncome(maps)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(object : Observer<BaseObjectBean<IncomeDetailBean>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseObjectBean<IncomeDetailBean>) {
                        // setValue must run on the main thread, so this relies on the applied
                        // schedulers delivering results there.
                        incomeDetailLiveData.setValue(t)
                    }

                    override fun onError(e: Throwable) {
                        val baseEntity = BaseObjectBean<IncomeDetailBean>()
                        baseEntity.status = -1
                        baseEntity.msg = e.message
                        incomeDetailLiveData.setValue(baseEntity)
                    }
                })
    }


    /**
     * 用户收入账单
     */
    fun loadUserIncome(page: Int) {
        val maps = HashMap<String, Any>()
        maps["page"] = page
        // This endpoint takes the page size under the key rows rather than pageSize; 20 entries
        // are requested per page.
        maps["rows"] = 20
        val sign = SignUtils.sign(PrefsStore.getLoginInfo().appUser.id)
        maps["sign"] = sign
        val token = PrefsStore.getLoginInfo().appUser.token
        maps["token"] = token
        val userId = PrefsStore.getLoginInfo().appUser.id
        maps["userId"] = userId
        ApiClient.getInstance().service
                .getMyBudgetIncome(maps)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(object : Observer<BaseObjectBean<ArrayList<UserIncomeBean>>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseObjectBean<ArrayList<UserIncomeBean>>) {
                        userIncomeLiveData.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        val baseEntity = BaseObjectBean<ArrayList<UserIncomeBean>>()
                        baseEntity.status = -1
                        baseEntity.msg = e.message
                        userIncomeLiveData.postValue(baseEntity)
                    }
                })
    }
}

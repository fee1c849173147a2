/*
 * Sends network requests about red packets, awards, wishes, gifts, call balance and tasks, and
 * publishes each outcome to its own LiveData field for observers. Each public method takes or
 * builds a parameter map and passes it to one endpoint of the shared API service. It applies the
 * shared scheduler transformer and subscribes an anonymous observer that forwards the response.
 * Every onError handler publishes a new bean with status -1 and the exception message, so success
 * and failure arrive on the same field. loadWishStatus and loadCallInfo use postValue, while the
 * rest assign value directly, which LiveData allows only on the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.IMAwardBean
import com.sydatra.ttcc.bean.LoginBean
import com.sydatra.ttcc.bean.RedPackInfoBean
import com.sydatra.ttcc.bean.RedPackTaskBean
import com.sydatra.ttcc.eventmessage.CrazyAdventureModifyStatusEvent
import com.sydatra.ttcc.eventmessage.ImRefreshItemEvent
import com.sydatra.ttcc.im.message.ImWishMessage
import org.json.JSONException
import org.json.JSONObject

class RedPackViewModel : BaseViewModel() {


    /**
     * Filled only by loadLoginInfo, with the result of getSmRelationGiftId.
     */
    val loginResult = MutableLiveData<BaseObjectBean<LoginBean>>()

    /**
     * Filled by sendParams with the response from getAppUserRelation.
     */
    val paramResult = MutableLiveData<BaseObjectBean<Any>>()
    /**
     * Filled by updateAccount with the response from addRedPackets.
     */
    val accountResult = MutableLiveData<BaseObjectBean<Any>>()
    val redPackInfoResult = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    /**
     * Filled by loadRedPackTask with the response from addRedPacketMedia.
     */
    val redPackTaskResult = MutableLiveData<BaseObjectBean<RedPackTaskBean>>()
    /**
     * Filled by modifyRedPackTaskStatus. On success its data is the caller's request map, extended
     * with the keys eventBean and money.
     */
    val redPackStatusResult = MutableLiveData<BaseObjectBean<HashMap<String, Any>>>()
    /**
     * Filled by submitParams with the response from getTaskIntegral.
     */
    val sendResult = MutableLiveData<BaseObjectBean<Any>>()
    /**
     * Filled by deleteItems with the response from addWishList.
     */
    val requestResult = MutableLiveData<BaseObjectBean<Any>>()
    /**
     * Filled by loadGiftWish. On success its data is the ImRefreshItemEvent, not the server
     * payload.
     */
    val giftResult = MutableLiveData<BaseObjectBean<Any>>()
    /**
     * Filled by loadAward with the response from inquireSmAward.
     */
    val awardResult = MutableLiveData<BaseObjectBean<IMAwardBean>>()
    /**
     * Filled by loadWishStatus through postValue, so it can be updated from any thread.
     */
    val wishResult = MutableLiveData<BaseObjectBean<Any>>()
    /**
     * Filled by loadCallInfo with the caller's ImCallLoc after it has been updated from the call
     * balance response.
     */
    val callInfoResult = MutableLiveData<BaseObjectBean<ImCallLoc>>()

    /**
     * Passes the caller's map to getRedPacketInfo unchanged, so the caller must supply every
     * identity and sign field.
     */
    fun loadRedPackInfo(param: HashMap<String, Any>) {
        ApiClient.getInstance().service.getRedPacketInfo(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<RedPackInfoBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<RedPackInfoBean>) {
                    redPackInfoResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<RedPackInfoBean>()
                    // A status of -1 marks a failure raised on the client side, such as a network
                    // or parsing error, as opposed to a status the server returned.
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    redPackInfoResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Builds the request from the stored login info. The server response reaches awardResult
     * unchanged.
     */
    fun loadAward(targetId: String) {
        val userInfo = PrefsStore.getLoginInfo()
        val param = HashMap<String, Any>()
        param["otherId"] = targetId
        // The sign input is the user id concatenated with the target id, so user "12" and target
        // "34" sign "1234". Changing the order or adding a separator would alter the signature.
        param["sign"] = SignUtils.sign(userInfo.appUser.id + targetId)
        param["token"] = userInfo.appUser.token
        param["userId"] = userInfo.appUser.id

        ApiClient.getInstance().service.inquireSmAward(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<IMAwardBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<IMAwardBean>) {
                    awardResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<IMAwardBean>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    awardResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Sends the same signed otherId/sign/token/userId map as loadAward, but to getLuckyBagAward.
     */
    fun loadWishStatus(targetId: String) {
        val userInfo = PrefsStore.getLoginInfo()
        val param = HashMap<String, Any>()
        param["otherId"] = targetId
        param["sign"] = SignUtils.sign(userInfo.appUser.id + targetId)
        param["token"] = userInfo.appUser.token
        param["userId"] = userInfo.appUser.id

        ApiClient.getInstance().service.getLuckyBagAward(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    // postValue hands the value to the main thread later. If two values are posted
                    // before that happens, observers see only the last one.
                    wishResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    wishResult.postValue(baseObjectBean)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Unlike the award calls, this request carries no sign or token. The timestamp is the call's
     * start time.
     */
    fun loadCallInfo(targetId: String, imCallLoc: ImCallLoc) {
        val userInfo = PrefsStore.getLoginInfo()
        val param = HashMap<String, Any>()
        param["otherId"] = targetId
        param["timestamp"] = imCallLoc.startTime
        param["userId"] = userInfo.appUser.id

        ApiClient.getInstance().service.getMoneyByCall(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<CallBalanceBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<CallBalanceBean>) {
                    // imCallLoc is changed in place. When the response has no data, remark and
                    // reserved keep whatever values they already had.
                    if (t.data != null) {
                        // A null money becomes the text "0", so remark is never set to null from
                        // this response.
                        imCallLoc.remark = t.data.money ?: "0"
                        imCallLoc.reserved = t.data.minutes
                    }
                    // The response is re-wrapped so observers receive the call record together
                    // with the server's status and msg.
                    val baseObjectBean = BaseObjectBean<ImCallLoc>()
                    baseObjectBean.data = imCallLoc
                    baseObjectBean.msg = t.msg
                    baseObjectBean.status = t.status
                    callInfoResult.postValue(baseObjectBean)
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<ImCallLoc>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    // The error bean carries no data, so the ImCallLoc passed in is not available
                    // to observers on failure.
                    callInfoResult.postValue(baseObjectBean)
                }

                override fun onComplete() {

                }
            })
    }

    fun loadLoginInfo() {

        // Takes no parameters and sends none. The request depends only on what the service adds by
        // itself.
        ApiClient.getInstance().service.getSmRelationGiftId()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<LoginBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<LoginBean>) {
                    loginResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<LoginBean>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    loginResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Forwards the caller's map to getAppUserRelation and publishes the response to paramResult.
     */
    fun sendParams(param: HashMap<String, Any>) {
        ApiClient.getInstance().service.getAppUserRelation(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    paramResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    paramResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * The type event is not sent to the server. It only travels back to observers inside the
     * published map.
     */
    fun modifyRedPackTaskStatus(param: HashMap<String, Any>, type: CrazyAdventureModifyStatusEvent) {
        println("ccccc----> redPackTaskModifyStatus")
        ApiClient.getInstance().service.grabMediaRedEnvelope(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<RedPackTaskBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<RedPackTaskBean>) {
                    // The caller's own map is changed and then published. After a successful
                    // response, that map also holds eventBean and money.
                    param["eventBean"] = type
                    if (t.data != null) {
                        param["money"] = t.data.money
                    } else {
                        // An empty string is stored when data is missing, so observers can always
                        // read the money key after a success.
                        param["money"] = ""
                    }
                    val baseObjectBean = BaseObjectBean<HashMap<String, Any>>()
                    baseObjectBean.data = param
                    baseObjectBean.msg = t.msg
                    baseObjectBean.status = t.status
                    redPackStatusResult.value = baseObjectBean
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<HashMap<String, Any>>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    // On failure, data is left unset, so observers cannot recover the event or the
                    // request map from this bean.
                    redPackStatusResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Unlike loadAward, the sign here covers only the user id. mobile is always sent as 2.
     */
    fun loadGiftWish(bean: ImWishMessage, msgEvent: ImRefreshItemEvent) {
        val userInfo = PrefsStore.getLoginInfo()
        val param = HashMap<String, Any>()
        param["giftId"] = bean.giftID
        param["mobile"] = 2
        param["otherId"] = bean.sendUserID
        param["sign"] = SignUtils.sign(userInfo.appUser.id)
        param["token"] = userInfo.appUser.token
        param["userId"] = userInfo.appUser.id
        param["wishListId"] = bean.wishID

        ApiClient.getInstance().service.untieWishList(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    try {
                        // data is converted with toString and parsed as JSON. A null data becomes
                        // an empty string, which JSONObject rejects with JSONException.
                        val jObj = JSONObject(t.data?.toString() ?: "")
                        if (jObj.has("money")) {
                            // Copies money into the event's expansion map only when the key
                            // exists. A parse failure leaves expansion unchanged and still
                            // publishes below.
                            msgEvent.expansion["giftMoney"] = jObj.getString("money")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The server payload is replaced by the event. Observers then get the event,
                    // with giftMoney when it was found, together with the server's status and msg.
                    t.data = msgEvent
                    giftResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    giftResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Forwards the caller's map to getTaskIntegral. The result goes to sendResult, not to a field
     * named after the method.
     */
    fun submitParams(param: HashMap<String, Any>) {
        ApiClient.getInstance().service.getTaskIntegral(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    sendResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    sendResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Forwards the caller's map to addWishList and publishes the response to requestResult.
     */
    fun deleteItems(param: HashMap<String, Any>) {
        ApiClient.getInstance().service.addWishList(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    requestResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    requestResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Forwards the caller's map to addRedPackets and publishes the response to accountResult.
     */
    fun updateAccount(param: HashMap<String, Any>) {
        ApiClient.getInstance().service.addRedPackets(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    accountResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<Any>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    accountResult.value = baseObjectBean
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Forwards the caller's map to addRedPacketMedia and publishes the typed task response to
     * redPackTaskResult.
     */
    fun loadRedPackTask(param: HashMap<String, Any>) {
        ApiClient.getInstance().service.addRedPacketMedia(param)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<RedPackTaskBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<RedPackTaskBean>) {
                    redPackTaskResult.value = t
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<RedPackTaskBean>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    redPackTaskResult.value = baseObjectBean
                }

                override fun onComplete() {
                }
            })
    }
}

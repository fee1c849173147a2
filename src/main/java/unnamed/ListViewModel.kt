package unnamed

import androidx.lifecycle.MutableLiveData
import com.sydatra.ttcc.bean.BaseObjectBean
import com.sydatra.ttcc.bean.IntimacyBean

/**
 * HomeListFragment's view model: a page of the SM-relation list (attentionList/selectSmRelation)
 * goes to listLiveData; a failure arrives there too, as status -1 with the exception's message.
 */
class ListViewModel : BaseViewModel() {
    val listLiveData = MutableLiveData<BaseObjectBean<ArrayList<IntimacyBean>>>()

    fun loadList(params: HashMap<String, Any>) {
        ApiClient.getInstance().service.getSmRelationList(params)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<IntimacyBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<ArrayList<IntimacyBean>>) {
                    listLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<ArrayList<IntimacyBean>>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    listLiveData.setValue(baseObjectBean)
                }

                override fun onComplete() {
                }
            })
    }
}

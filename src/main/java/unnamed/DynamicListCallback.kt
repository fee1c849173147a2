/*
 * Routes one list response to DynamicViewModel by the request map's "type" entry. A value of 2
 * goes to secondaryBeanListLiveData and anything else to defaultBeanListLiveData. A failure
 * becomes a status -1 bean sent to the same target.
 */
package unnamed

import com.sydatra.ttcc.bean.BaseBean
import com.sydatra.ttcc.bean.BaseObjectBean

class DynamicListCallback(
    private val params: HashMap<String, Any>,
    private val viewModel: DynamicViewModel
) : Observer<BaseObjectBean<ArrayList<BaseBean>>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: BaseObjectBean<ArrayList<BaseBean>>) {
        // The comparison is equality on Any, so only a boxed Int 2 matches. A Long or the String
        // "2" falls through to the default stream.
        if (params["type"] == 2) viewModel.secondaryBeanListLiveData.postValue(t)
        else viewModel.defaultBeanListLiveData.postValue(t)
    }

    override fun onError(e: Throwable) {
        val errorTip = BaseObjectBean<ArrayList<BaseBean>>()
        errorTip.setStatus(-1)
        errorTip.setMsg(e.message)
        if (params["type"] == 2) viewModel.secondaryBeanListLiveData.postValue(errorTip)
        else viewModel.defaultBeanListLiveData.postValue(errorTip)
    }

    override fun onComplete() {}
}

/*
 * Routes one request's result to a DynamicViewModel list LiveData chosen by type: 0 goes to
 * pagedBeanListLiveData, 1 to beanListLiveData and 2 to tertiaryBeanListLiveData. A failure
 * becomes a bean with status -1 and the error message, sent to the same target.
 */
package unnamed

import com.sydatra.ttcc.bean.BaseBean
import com.sydatra.ttcc.bean.BaseObjectBean

class BeanListCallback(
    private val type: Int,
    private val viewModel: DynamicViewModel
) : Observer<BaseObjectBean<ArrayList<BaseBean>>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(obj: BaseObjectBean<ArrayList<BaseBean>>) {
        when (type) {
            // setValue must run on the main thread. A type other than 0, 1 or 2 matches no branch,
            // so the value is dropped.
            0 -> viewModel.pagedBeanListLiveData.setValue(obj)
            1 -> viewModel.beanListLiveData.setValue(obj)
            2 -> viewModel.tertiaryBeanListLiveData.setValue(obj)
        }
    }

    override fun onError(e: Throwable) {
        val errorTip = BaseObjectBean<ArrayList<BaseBean>>()
        errorTip.setStatus(-1)
        errorTip.setMsg(e.message)
        when (type) {
            0 -> viewModel.pagedBeanListLiveData.setValue(errorTip)
            1 -> viewModel.beanListLiveData.setValue(errorTip)
            2 -> viewModel.tertiaryBeanListLiveData.setValue(errorTip)
        }
    }

    override fun onComplete() {}
}

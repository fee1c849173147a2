package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.SandPayBean;

/**
 * Places a Sand pay order with the backend; an accepted order (status 200) is published through
 * getPayData, any other answer is shown as a toast.
 */
public class SandPayViewModel extends BaseViewModel {

    public final MutableLiveData<BaseObjectBean<SandPayBean>> payData = new MutableLiveData<>();

    public MutableLiveData<BaseObjectBean<SandPayBean>> getPayData() {
        return payData;
    }

    public void pay(BaseModel model) {
        ApiClient.getInstance().getService().addSandPayOrder(model)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new Observer<BaseObjectBean<SandPayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<SandPayBean> bean) {
                        if (bean.getStatus() == 200) {
                            payData.setValue(bean);
                        } else {
                            UiDialogUtils.showToast("" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiDialogUtils.showToast("下单失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.model.VipModel;

/**
 * Presenter of the VIP screens: prices (tag 1, to onSuccess), remaining VIP days (to
 * onDataSuccess) and the user's info (to onLoginSuccess). Each request ends with hideLoading
 * (which ends a pull-to-refresh) and onFinish.
 */
public class VipPresenter extends BasePresenter<LoginCallback> {

    public VipService model = new VipModel();

    public void loadVipPrices(String sign, String userId) {
        if (!isViewAttached()) {
            return;
        }
        model.getPrice(sign, userId)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> bean) {
                        // The screens take a reply tagged 1 as the price list.
                        bean.setTag(1);
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                        view.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onFinish();
                    }
                });
    }

    public void requestVipDays(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        model.getViptime(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean bean) {
                        view.onDataSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                        view.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onFinish();
                    }
                });
    }

    public void loadUserInfo(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        model.getMyinfo(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> bean) {
                        view.onLoginSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                        view.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onFinish();
                    }
                });
    }
}

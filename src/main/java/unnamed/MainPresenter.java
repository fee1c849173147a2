/*
 * Presenter that sends requests through a DataModel and reports each result to an attached
 * MainView. Every load method follows the same path. It returns at once if no view is attached,
 * asks the model for an observable, applies the shared schedulers, binds the stream to the view's
 * lifecycle and subscribes an anonymous observer. That observer shows loading on subscribe and
 * hides it on error or completion. It passes single results to onBeanResult and list results to
 * onListLoaded. All methods share the one model field and the view inherited from BasePresenter.
 */
package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.model.MainModel;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {

    /**
     * The field is public and not final, so other code may replace it. Each load method reads it
     * only when called, so a replacement affects only requests started afterwards.
     */
    public DataModel model = new MainModel();


    public void loadPrice(String cityId, String lastTime) {
        // Without an attached view, no request is made and no callback fires, because every
        // handler below dereferences view.
        if (!isViewAttached()) {
            return;
        }
        // provide ties the subscription to the view's lifecycle, so callbacks stop once
        // that lifecycle ends.
        model.getPrice(cityId, lastTime)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown before any result arrives. The Disposable is not kept,
                        // because cancelling is left to the lifecycle binding applied through
                        // view.provide().
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> baseBean) {
                        // onBeanResult is shared by several requests, and the tag tells the view
                        // which request this response belongs to. Each method uses its own value:
                        // 12 here, 13 for dialog data, 14 for version, 18 for online time.
                        baseBean.setTag(12);
                        view.onBeanResult(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message goes to the view before loading is hidden. Under the RxJava
                        // contract a stream ends with either onError or onComplete, so each
                        // subscription reaches hideLoading once on either path. A throwable with
                        // no message hands null to the view.
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // This is the normal end of the stream; onNext has already delivered the
                        // bean.
                        view.hideLoading();
                    }
                });
    }


    public void loadGlobal(BaseModel model2) {
        if (!isViewAttached()) {
            return;
        }
        // The argument goes to the model unchanged; the parameter name model2 keeps it apart from
        // the field.
        model.getGlobal(model2)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> baseBean) {
                        // No tag is set here, so onBeanResult receives whatever tag the bean
                        // already carries from the model.
                        view.onBeanResult(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


    public void loadSameCityList(BaseModel model2) {
        if (!isViewAttached()) {
            return;
        }
        // The flow is the same as for single beans, but the observer is typed for a list payload
        // inside BaseObjectBean.
        model.getSameCityList(model2)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        // This result goes to onListLoaded rather than onBeanResult, but it is
                        // still tagged, with 15.
                        listBaseObjectBean.setTag(15);
                        view.onListLoaded(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The home tab's recommended strip; the list goes to onListLoaded tagged 10.
     */
    public void loadHomeRecommentList(BaseModel model2) {
        if (!isViewAttached()) {
            return;
        }
        // The request goes through the same model field, so it picks up any replacement of that
        // field made before the call.
        model.getHomeRecommentList(model2)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(10);
                        view.onListLoaded(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    public void loadVersion(BaseModel model2) {
        if (!isViewAttached()) {
            return;
        }
        // The version reply shares the onBeanResult path with price, dialog and online-time
        // replies, so the view has to branch on the tag to handle it.
        model.getVersion(model2)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> baseBean) {
                        baseBean.setTag(14);
                        view.onBeanResult(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


    public void loadOnlineTime(BaseModel model2) {
        if (!isViewAttached()) {
            return;
        }
        // The model call is refreshOnlineTime rather than a getter, yet the reply is handled
        // exactly like the other single-bean results.
        model.refreshOnlineTime(model2)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown for this refresh too, so any view that hides its
                        // spinner only in hideLoading sees it for the whole request.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> baseBean) {
                        baseBean.setTag(18);
                        view.onBeanResult(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    public void loadDialogData(BaseModel model2) {
        if (!isViewAttached()) {
            return;
        }
        // The model method name keeps its lowercase d, getdialogData, as the DataModel declares
        // it.
        model.getdialogData(model2)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseBean> baseBean) {
                        baseBean.setTag(13);
                        // Tag 13 is set before the bean reaches the view, so onBeanResult can tell
                        // this reply apart from the price, version and online-time replies.
                        view.onBeanResult(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


}

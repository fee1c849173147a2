/*
 * Sends feed, comment, like, coin, sign-up and banner requests through one shared service and
 * routes each answer back to the attached view. Every public method checks that a view is
 * attached, runs one service call through SchedulerProvider scheduling and the view's lifecycle
 * binding, and subscribes an observer. Single-object answers go to onDynamicLoaded, lists to
 * onDynamicListLoaded and banners to onBannersLoaded, each stamped first with a numeric tag so one
 * view callback can serve many requests. Each subscription calls view.onRequestComplete on
 * subscribe and view.onRequestStart when it ends, after view.onError on failure. The requests
 * impose no call order, and overlapping calls each run their own subscription.
 */
package unnamed;

import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.model.DynamicModel;

import java.util.List;

// Each request tags its result so the view can tell which call it answers.
public class DynamicPresenter extends BasePresenter<DynamicView> {

    /**
     * The one service instance used by every request method. It is typed as the DynamicService
     * interface but built as DynamicModel. Because it is public and not final, outside code can
     * replace it, and later requests then go to the replacement. It is the only state this class
     * adds beyond the inherited view.
     */
    public DynamicService dynamicModel = new DynamicModel();

    /**
     * Every request method first checks that a view is attached. If none is, it returns without
     * sending anything, and the caller gets no loading, result or error callback. The result is
     * tagged 12 and goes to onDynamicLoaded.
     */
    public void addCoin(BaseModel baseModel) {
        // The chain below calls view.provide() and dereferences view at once, so it may only be
        // built after this check passes.
        if (!isViewAttached()) {
            return;
        }
        // The request is scheduled with compose, then wrapped by the view's AutoDispose binding
        // with as. Once that binding disposes the subscription, none of the callbacks below run,
        // including onRequestStart.
        dynamicModel.addCoin(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    // The Disposable is not stored, so this presenter cannot cancel the call
                    // itself. Only the lifecycle binding from view.provide() ends it early.
                    @Override
                    public void onSubscribe(Disposable VP) {
                        // Every request here calls the view's onRequestComplete at its start and
                        // onRequestStart at its end. A view written against this class depends on
                        // that pairing, so a new method should keep the same order.
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // The tag is written into the response bean itself before the view sees
                        // it, so the view reads the number from the same object. For example, if
                        // addCoin and like both answer, onDynamicLoaded runs twice, once with 12
                        // and once with 4.
                        objectBaseObjectBean.setTag(12);
                        view.onDynamicLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows any onNext. If the service completes without
                        // emitting, the view still gets onRequestStart but no result callback.
                        view.onRequestStart();
                    }

                    // RxJava ends a stream with either onComplete or onError, never both, so
                    // onRequestStart runs once per finished request. Both paths must keep that call
                    // or the indicator stays visible.
                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() returns null for an exception built without a
                        // message, so onError can receive null instead of text.
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });

    }

    /**
     * Deletion reports through onDynamicLoaded with tag 14.
     */
    public void deleteDynamic(BaseModel baseModel) {
        // Same guard as addCoin. Returning here also means no tag 14 answer will ever arrive for
        // this call.
        if (!isViewAttached()) {
            return;
        }
        // The pipeline matches addCoin step for step. Only the service method and the tag differ.
        dynamicModel.deleteDynamic(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // Deletion, coins, likes and comments all return
                        // BaseObjectBean<DynamicBean>, so 14 is the only thing that marks this
                        // answer as a deletion.
                        objectBaseObjectBean.setTag(14);
                        view.onDynamicLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });

    }

    /**
     * Calls getCoinlist. List answers go to onDynamicListLoaded and single objects to onDynamicLoaded;
     * this one is a list tagged 11.
     */
    public void getCoinList(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        // The service method is spelled getCoinlist, with a lowercase l, unlike this presenter's
        // getCoinList.
        dynamicModel.getCoinlist(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<DynamicBean>> objectBaseObjectBean) {
                        // No tag value is reused anywhere in this class, across either callback,
                        // so a view may switch on the tag alone without also checking which
                        // callback fired.
                        objectBaseObjectBean.setTag(11);
                        view.onDynamicListLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }


    /**
     * Calls the service's xingGetTaTrends and delivers a list tagged 13 to onDynamicListLoaded.
     */
    public void getTaTrends(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        dynamicModel.xingGetTaTrends(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<DynamicBean>> objectBaseObjectBean) {
                        // 13 separates this list from the coin list (11) and the getDynamicData
                        // list (20), which arrive through the same onDynamicListLoaded callback.
                        objectBaseObjectBean.setTag(13);
                        view.onDynamicListLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }


    /**
     * Calls the service's baoming and delivers a single-object answer tagged 7 through
     * onDynamicLoaded.
     */
    public void signUp(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        dynamicModel.baoming(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> userBeanBaseObjectBean) {
                        // Despite its parameter name, the value is a BaseObjectBean<DynamicBean>
                        // like every other object answer. Tag 7 is what marks it as this request.
                        userBeanBaseObjectBean.setTag(7);
                        view.onDynamicLoaded(userBeanBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });

    }


    /**
     * Delivers a list tagged 2. getCommentData (6) and getCommentMsg (15) also send comment lists
     * of the same type through onDynamicListLoaded, so the view needs the tag to know which one
     * arrived.
     */
    public void getDynamicCommentData(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        // The trailing dot continues the chain onto compose. Only the line layout differs from the
        // other methods, not the pipeline.
        dynamicModel.getDynamicCommentData(baseModel).
                compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<DynamicBean>> t) {
                        t.setTag(2);
                        view.onDynamicListLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });

    }

    /**
     * Banner results carry no tag. They arrive through their own onBannersLoaded callback, so the
     * callback alone identifies them.
     */
    public void getBannerData(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        // The service method is named getBannerDateDynamic. Its items are
        // BaseArrayBean.BannerBean, the only element type here that is not DynamicBean.
        dynamicModel.getBannerDateDynamic(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseArrayBean.BannerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseArrayBean.BannerBean>> t) {
                        // No setTag call here, so the bean reaches the view with no tag written by
                        // this class.
                        view.onBannersLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }


    /**
     * Fetches getDynamicData and hands the list to onDynamicListLoaded with tag 20, the highest
     * tag in this class.
     */
    public void getDynamicData(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        dynamicModel.getDynamicData(baseModel).
                compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<DynamicBean>> t) {
                        // If a view loads this list and getCommentData at the same time, it gets
                        // two onDynamicListLoaded calls, tagged 20 and 6, in whichever order the
                        // responses arrive.
                        t.setTag(20);
                        view.onDynamicListLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });

    }

    /**
     * Delivers a comment list tagged 6 through onDynamicListLoaded.
     */
    public void getCommentData(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        dynamicModel.getCommentData(baseModel).
                compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<DynamicBean>> t) {
                        // 6 distinguishes this list from getDynamicCommentData's 2 even though
                        // both lists have the same type.
                        t.setTag(6);
                        view.onDynamicListLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }

    /**
     * Delivers a list tagged 15 through onDynamicListLoaded.
     */
    public void getCommentMsg(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        dynamicModel.getCommentMsg(baseModel).
                compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<DynamicBean>> t) {
                        // Tag 15 falls between the object tags 14 and 16, so a view cannot tell a
                        // list tag from an object tag by its range. It has to rely on which
                        // callback fired.
                        t.setTag(15);
                        view.onDynamicListLoaded(t);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });

    }


    /**
     * Calls the service's getDiainfoData, with a lowercase i, and delivers a single object tagged
     * 8.
     */
    public void getDiaInfoData(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        dynamicModel.getDiainfoData(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // 8 marks this answer among the objects reaching onDynamicLoaded, which
                        // also include the three detail requests tagged 1, 16 and 17.
                        objectBaseObjectBean.setTag(8);
                        view.onDynamicLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }

    /**
     * getDynamicInfo, getDynamicInfoEnter and getDynamicInfoLook all deliver
     * BaseObjectBean<DynamicBean> to onDynamicLoaded. Only their tags, 1, 17 and 16, tell them
     * apart.
     */
    public void getDynamicInfo(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        // Each of the three detail requests calls its own service method. Only the method and the
        // tag written in onNext differ between them.
        dynamicModel.getDynamicInfo(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // Tag 1 is the lowest in this class.
                        objectBaseObjectBean.setTag(1);
                        view.onDynamicLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }

    /**
     * Same pipeline as getDynamicInfo, but through the service's getDynamicInfoEnter. The answer
     * carries tag 17.
     */
    public void getDynamicInfoEnter(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        dynamicModel.getDynamicInfoEnter(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // 17 is what separates this answer from getDynamicInfo's 1 and
                        // getDynamicInfoLook's 16 when a view handles all three in one
                        // onDynamicLoaded.
                        objectBaseObjectBean.setTag(17);
                        view.onDynamicLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }


    /**
     * Calls the service's getUserTalk and delivers a list tagged 19 through onDynamicListLoaded.
     */
    public void getUserTalk(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        dynamicModel.getUserTalk(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<DynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<DynamicBean>> objectBaseObjectBean) {
                        // 19 keeps this list apart from the other lists in this class, which use
                        // 2, 6, 11, 13, 15 and 20.
                        objectBaseObjectBean.setTag(19);
                        view.onDynamicListLoaded(objectBaseObjectBean);

                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }

    /**
     * Third detail request, through the service's getDynamicInfoLook. The answer is tagged 16.
     */
    public void getDynamicInfoLook(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        dynamicModel.getDynamicInfoLook(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // If getDynamicInfo and getDynamicInfoLook run together, onDynamicLoaded
                        // fires twice with identical bean types, and only 1 versus 16 tells the
                        // view which is which.
                        objectBaseObjectBean.setTag(16);
                        view.onDynamicLoaded(objectBaseObjectBean);

                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }


    /**
     * The parameter is the bean class com.sydatra.ttcc.bean.DynamicModel, spelled out in full
     * because the simple name DynamicModel is already imported for the service implementation. It
     * is the only request here that takes something other than a BaseModel. Its result reaches
     * onDynamicLoaded with tag 10.
     */
    public void addDynamic(com.sydatra.ttcc.bean.DynamicModel dynamicModel1) {
        if (!isViewAttached()) {
            return;
        }
        // dynamicModel here is the service field and dynamicModel1 is the bean argument. Renaming
        // the parameter to dynamicModel would shadow the field, and this line would then call
        // addDynamic on the bean instead of the service.
        dynamicModel.addDynamic(dynamicModel1)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // 10 marks a newly added item's answer in onDynamicLoaded.
                        objectBaseObjectBean.setTag(10);
                        view.onDynamicLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }

    public void addComment(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        // The service method is spelled addCommtent, not addComment like this presenter method.
        dynamicModel.addCommtent(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // 3 marks a comment submission. The comment lists themselves arrive
                        // separately through onDynamicListLoaded.
                        objectBaseObjectBean.setTag(3);
                        view.onDynamicLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }

    public void like(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        // Calls the service's dianzan and delivers a single object tagged 4.
        dynamicModel.dianzan(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // Like and cancelLike return the same bean type, so tags 4 and 5 are the
                        // only way the view can tell a like from its undo.
                        objectBaseObjectBean.setTag(4);
                        view.onDynamicLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }
                });
    }

    public void cancelLike(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        // Calls the service's dianzan_cance, which is paired with like through the adjacent tags 4
        // and 5.
        dynamicModel.dianzan_cance(baseModel)
                .compose(SchedulerProvider.applySchedulers())
                .as(view.provide())
                .subscribe(new Observer<BaseObjectBean<DynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable VP) {
                        view.onRequestComplete();
                    }

                    @Override
                    public void onNext(BaseObjectBean<DynamicBean> objectBaseObjectBean) {
                        // Tag 5 marks the undo. A view that updates a count on 4 can reverse the
                        // change on 5.
                        objectBaseObjectBean.setTag(5);
                        view.onDynamicLoaded(objectBaseObjectBean);
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        // As in every method here, the error is reported before onRequestStart, so
                        // on failure the view always sees onError first.
                        view.onRequestStart();
                    }
                });

    }
}

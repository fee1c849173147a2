/*
 * Sends one request per public method through the ApiService in userModel and reports the outcome
 * to the LoginResultView that BasePresenter keeps in view. The caller's arguments go into a
 * userModel call. The stream then passes through SchedulerProvider.applySchedulers() and the
 * converter from view.provide(), and ends in an anonymous Observer whose callbacks are the only
 * way back to the view. The only shared state is that view and the userModel field, and a view
 * must be attached before any method is called. For each request the view hears onRequestFinish
 * when the subscription opens, then a result or onError, then onRequestStart when the stream ends.
 */
package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RegisterBean;
import com.sydatra.ttcc.model.UserModel;

import java.util.List;

/**
 * UserPresenter drives LoginResultView for the user, profile, payment and social requests. Every
 * public method follows one pattern. If no view is attached it returns at once. Otherwise it
 * builds the request from userModel with SchedulerProvider.applySchedulers() and view.provide() and, on
 * success, passes the result to the view. Single-object replies go to onLoginResult and list
 * replies go to onListResult. Most methods set a numeric tag first, and that tag is how replies
 * are told apart inside those two shared view methods. Every tag set in this class is distinct: 2
 * to 66, plus 151 and 1001, with 25, 26, 29, 45, 49 and 59 unused. A new method needs a
 * number not already used here. The presenter keeps no request state, so overlapping calls each
 * subscribe separately and each success reaches the view with the same tag.
 */
public class UserPresenter extends BasePresenter<LoginResultView> {
    /**
     * Built once for each presenter as a UserModel and read again by every public method, so each
     * request goes through whatever ApiService the field holds at the moment of the call. Because
     * the field is public and not final, other code can assign a different ApiService, and the
     * next request uses it. The presenter forwards the caller's arguments as given, with two
     * exceptions: getDiamondList supplies the user id itself, and getLoginCode adds a fixed second
     * argument.
     */
    public ApiService userModel = new UserModel();

    /**
     * 获取余额
     */
    public void getBalance(String sign, String uid, String timestamp) {
        // view.provide() is read while the request is built, before anything is sent, so the
        // attach check has to come first. With no view attached the method does nothing, and the
        // view gets no callback of any kind, not even onRequestFinish.
        if (!isViewAttached()) {
            return;
        }
        // The three strings reach getBanlance in the order they arrive: sign, uid, timestamp.
        // checkCode takes values under the same names in the order uid, timestamp, sign, so match
        // arguments by name, not by position, when moving code between the two methods. compose
        // comes before as, so the converter from view.provide() wraps the stream that
        // applySchedulers() has already set up, and the Observer subscribes to that result.
        userModel.getBanlance(sign, uid, timestamp).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable argument is not stored anywhere in this presenter. This callback
                        // only tells the view through onRequestFinish.
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        // The tag is written into the reply object before the view sees it, and
                        // the view reads it back from that object. Calling onLoginResult first
                        // would hand over a bean that does not yet carry 17 at the moment the view
                        // inspects it. A successful balance request therefore runs onSubscribe
                        // (onRequestFinish), then this line, then onLoginResult with tag 17, then
                        // onComplete (onRequestStart).
                        loginBeanBaseModel.setTag(17);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() returns null when the exception was built without
                        // a message, so view.onError may receive null here. Only the text reaches
                        // the view. No tag is attached on this path, so if two requests are in
                        // flight the view cannot tell from this call which one failed.
                        view.onError(e.getMessage());
                        // Errors end with the same onRequestStart call as onComplete. The RxJava
                        // Observer contract delivers at most one of onError and onComplete, so a
                        // stream that ends either way gives the view exactly one onRequestStart.
                        view.onRequestStart();
                    }


                    @Override
                    public void onComplete() {
                        // A stream that is disposed before it ends reaches neither this method nor
                        // onError. The view is then left with the onRequestFinish from onSubscribe
                        // and no matching onRequestStart.
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取收益
     */
    public void getIncome(BaseModel getListModel) {
        // The attach check runs once, when the method is called. The callbacks below call view
        // directly and do not repeat the check.
        if (!isViewAttached()) {
            return;
        }
        // getListModel is forwarded to getIncom as given. The reply is typed as a list wrapper, so
        // it goes to onListResult, the second of the view's two shared result methods, and not to
        // onLoginResult.
        userModel.getIncom(getListModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs as soon as subscribe is called, before any reply
                        // exists, so onRequestFinish reaches the view at the start of the request,
                        // not at its end.
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        // Tag 21 is the only thing that separates this reply from getDiaIncome's.
                        // That reply has the same type and reaches the same onListResult call with
                        // 22, so swapping the two numbers would make the view read each reply as
                        // the other.
                        baseBeans.setTag(21);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No reply object exists on the error path, so tag 21 is never set there
                        // and the view learns of the failure only through the message text.
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 获取钻石收益
     */
    public void getDiaIncome(BaseModel getListModel) {
        if (!isViewAttached()) {
            return;
        }
        // Same pipeline as getIncome. Only the userModel call, getDiaIncom, and the tag set below
        // differ.
        userModel.getDiaIncom(getListModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        // If the stream emits more than once, each emission is tagged 22 and
                        // delivered in turn; nothing here limits delivery to a single reply.
                        baseBeans.setTag(22);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取名片信息
     */
    public void getCardInfo(BaseModel cardModel) {
        if (!isViewAttached()) {
            return;
        }
        // cardModel is forwarded unchanged. Four requests answer through onLoginResult with their
        // own tags: 23 for this one, 24 for publishCard, 57 for updateCardInfo and 60 for
        // baomingChartCardInfo. The view must branch on the number to know which of them replied.
        userModel.getCardInfo(cardModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(23);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取用户列表
     */
    public void getUserList(BaseModel getListModel) {
        if (!isViewAttached()) {
            return;
        }
        // getListModel is forwarded to getUserList unchanged, and the reply is typed as a list
        // wrapper for onListResult.
        userModel.getUserList(getListModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        // No tag is set before this list reply is delivered. getUserType also
                        // passes an untagged list reply to onListResult, so a view that issues
                        // both cannot tell their replies apart by any tag from this class.
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 钻石发言
     */
    public void getDiamondToSpeak(BaseModel getListModel) {
        // Written before the attach check, so this warning appears on every call, including one
        // that then returns without sending anything.
        UiDialogUtils.logWarning("sendMessage====");
        if (!isViewAttached()) {
            return;
        }
        // Reached only when a view is attached. Seeing the first warning without this one means
        // the call stopped at the attach check.
        UiDialogUtils.logWarning("sendMessage2222====");
        // getListModel is forwarded to getDiamondToSpeak unchanged, and the single-object reply
        // goes to onLoginResult.
        userModel.getDiamondToSpeak(getListModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        // Tag 63 sits next to addCoin's 64 and getNick's 65 near the top of the 2
                        // to 66 band.
                        loginBeanBaseObjectBean.setTag(63);
                        view.onLoginResult(loginBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取钻列表
     */
    public void getDiamondList() {
        if (!isViewAttached()) {
            return;
        }
        // The user id is not a parameter here; it comes from stored login info. The store is read
        // after the attach check, so it is not touched when no view is attached. The next line
        // dereferences both this LoginBean and its getAppUser() result with no null check, so a
        // login has to be stored before this method runs.
        LoginBean loginBean = PrefsStore.getLoginInfo();
        // Only the id from getAppUser() is sent; no other field of the stored login reaches
        // getDiamondList.
        userModel.getDiamondList(loginBean.getAppUser().getId()).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        // Tag 19 marks this list reply among the others that share onListResult.
                        baseBeans.setTag(19);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 设置头像背景
     */
    public void setHeaderBg(BaseModel signModel) {
        if (!isViewAttached()) {
            return;
        }
        // signModel is forwarded to setHeaderbg as given. Tags 5, 6 and 7 belong to uploadHeader,
        // this method and updateUserInfo, and all three replies share onLoginResult.
        userModel.setHeaderbg(signModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(6);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failed setHeaderbg call the view gets the message and then
                        // onRequestStart, in that order; it never receives tag 6 on this path.
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 获取用户技能
     */
    public void getUserSkills(BaseModel jinengModel) {
        if (!isViewAttached()) {
            return;
        }
        // jinengModel is handed to getUserJineng unchanged. The list reply is tagged 8 below and
        // sent to onListResult.
        userModel.getUserJineng(jinengModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> jineng) {
                        jineng.setTag(8);
                        view.onListResult(jineng);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 上传头像
     */
    public void uploadHeader(BaseModel headModel) {
        if (!isViewAttached()) {
            return;
        }
        // headModel is forwarded to uploadHeader as given.
        userModel.uploadHeader(headModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        // Tag 5 is set before delivery. It lets the view tell this reply from
                        // setHeaderBg's 6 and updateUserInfo's 7 inside the same onLoginResult
                        // call.
                        loginBeanBaseModel.setTag(5);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取注册验证码
     */
    public void getRegisterCode(String mobileCode, String recommondId) {
        if (!isViewAttached()) {
            return;
        }
        // Takes two plain strings rather than a BaseModel and forwards them in order: mobileCode,
        // then recommondId.
        userModel.getRegisterCode(mobileCode, recommondId).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        // 2 is the lowest tag set in this class.
                        loginBeanBaseModel.setTag(2);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取忘记密码的验证码
     */
    public void getForgetCode(BaseModel getCodeModel) {
        if (!isViewAttached()) {
            return;
        }
        // getCodeModel goes to getFowgetCode unchanged, and the reply is tagged 52.
        // updateForgetPassword answers under 66, so the two replies stay distinct in
        // onLoginResult.
        userModel.getFowgetCode(getCodeModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(52);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 上传个人相册
     */
    public void uploadPics(BaseModel picsModel) {
        if (!isViewAttached()) {
            return;
        }
        // Tags 38 to 43 belong to getPicById, payPic, this method, deletePic, deleteVideo and
        // updateVideos. Each delivers a single-object reply to onLoginResult, so the number is the
        // only thing that tells them apart.
        userModel.uploadPics(picsModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(40);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 删除个人相册
     */
    public void deletePic(BaseModel picModel) {
        if (!isViewAttached()) {
            return;
        }
        // picModel goes to deletePic unchanged, and the reply is tagged 41, one above uploadPics'
        // 40.
        userModel.deletePic(picModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(41);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 删除视频
     */
    public void deleteVideo(BaseModel videoModel) {
        if (!isViewAttached()) {
            return;
        }
        // videoModel is forwarded to deleteVideo, and the reply is tagged 42. updateVideos takes a
        // parameter of the same name and answers with 43.
        userModel.deleteVideo(videoModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(42);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 提现
     */
    public void addCash(BaseModel cashModel) {
        if (!isViewAttached()) {
            return;
        }
        // cashModel goes to addCash unchanged, and the reply is tagged 18. refund also takes a
        // parameter named cashModel, but it calls tuikuan and answers with 48.
        userModel.addCash(cashModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(18);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        // Like every error path here, this sends the message before
                        // onRequestStart. A view that resets its state in onRequestStart has
                        // therefore already received the error text by then.
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 微信下单
     */
    public void addWechatOrder(BaseModel wechatModel) {
        if (!isViewAttached()) {
            return;
        }
        // This method and addAlipayOrder differ only in the userModel call (addOrder_wx versus
        // addOrder_alipy) and in the tag (31 here, 30 there). The reply type and the callback are
        // the same.
        userModel.addOrder_wx(wechatModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(31);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 支付宝下单
     */
    public void addAlipayOrder(BaseModel alipayModel) {
        if (!isViewAttached()) {
            return;
        }
        // alipayModel goes to addOrder_alipy unchanged, and its reply is tagged 30 below.
        userModel.addOrder_alipy(alipayModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(30);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * add Coin
     */
    public void addCoin(BaseModel alipayModel) {
        if (!isViewAttached()) {
            return;
        }
        // The parameter, named alipayModel, is forwarded to addCoin as given, and the reply is
        // tagged 64.
        userModel.addCoin(alipayModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(64);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 上传视频
     */
    public void updateVideos(BaseModel videoModel) {
        if (!isViewAttached()) {
            return;
        }
        // videoModel goes to updateVideos unchanged. Tag 43 closes the 38 to 43 run shared with
        // the picture and video methods.
        userModel.updateVideos(videoModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(43);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 注册用户
     */
    public void register(RegisterBean registerBean) {
        if (!isViewAttached()) {
            return;
        }
        // The only method that takes a RegisterBean. It is passed to register unchanged, and the
        // reply is tagged 28, next to checkNick's 27.
        userModel.register(registerBean).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(28);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 用户登陆
     */
    public void login(String iosToken, String userName, String password) {
        if (!isViewAttached()) {
            return;
        }
        // The strings go to login in the order iosToken, userName, password. Its tag, 1001, lies
        // far outside the 2 to 66 band that most methods here use.
        userModel.login(iosToken, userName, password).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(1001);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(BaseModel updateInfoModel) {
        if (!isViewAttached()) {
            return;
        }
        // updateInfoModel is forwarded to updateUserInfo. Tag 7 follows the 5 and 6 of
        // uploadHeader and setHeaderBg.
        userModel.updateUserInfo(updateInfoModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(7);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 修改密码
     */
    public void updatePassword(BaseModel updatePasswordModel) {
        if (!isViewAttached()) {
            return;
        }
        // Calls updatePwd and tags the reply 53. updateForgetPassword calls updatePwdforget and
        // uses 66, so the two password replies stay distinct in onLoginResult.
        userModel.updatePwd(updatePasswordModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(53);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 打招呼
     */
    public void sayHelloToOne(BaseModel greetToOneModel) {
        if (!isViewAttached()) {
            return;
        }
        // greetToOneModel goes to sayhelloOne unchanged. Tag 32 comes right before getHelloUser's
        // 33.
        userModel.sayhelloOne(greetToOneModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(32);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 一键打招呼
     */
    public void sayHiToAll(String userId, String msg) {
        if (!isViewAttached()) {
            return;
        }
        // userId and msg are forwarded in that order. The Observer is declared on the raw
        // BaseObjectBean type, so the reply's payload type is not fixed here.
        userModel.oneKeySayHi(userId, msg).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean baseObjectBean) {
                        // No tag is set. setHelloTime also delivers an untagged raw reply to
                        // onLoginResult, so the view cannot tell these two replies apart by a tag
                        // from this class.
                        view.onLoginResult(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取用户类型
     */
    public void getUserType(BaseModel getUserTypeModel) {
        if (!isViewAttached()) {
            return;
        }
        // getUserTypeModel goes to getUserType unchanged, and the list reply is routed to
        // onListResult.
        userModel.getUserType(getUserTypeModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        // Delivered without a tag, like getUserList's reply.
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取用户排期
     */
    public void getUserTime(BaseModel userTimeModel) {
        if (!isViewAttached()) {
            return;
        }
        // userTimeModel is forwarded to getUserTime, and the single-object reply is tagged 56.
        userModel.getUserTime(userTimeModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(56);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * getHelloUserModel is forwarded to getHelloUser, and the list reply reaches onListResult
     * tagged 33, between sayHelloToOne's 32 and getMyFriend's 34.
     */
    public void getHelloUser(BaseModel getHelloUserModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getHelloUser(getHelloUserModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        baseBeans.setTag(33);
                        view.onListResult(baseBeans);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 设置打招呼时间
     */
    public void setHelloTime(String day, String time) {
        if (!isViewAttached()) {
            return;
        }
        // day and time are forwarded to setHelloTime in that order. As in sayHiToAll, the Observer
        // uses the raw BaseObjectBean type.
        userModel.setHelloTime(day, time).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean baseObjectBean) {
                        // No tag is set before delivery, so this reply carries only what it
                        // already held when it arrived.
                        view.onLoginResult(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 根据id获取图片
     */
    public void getPicById(BaseModel picIdModel) {
        if (!isViewAttached()) {
            return;
        }
        // picIdModel goes to getpic_byid unchanged, and the reply is tagged 38.
        userModel.getpic_byid(picIdModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(38);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 购买相册
     */
    public void payPic(BaseModel payPicModel) {
        if (!isViewAttached()) {
            return;
        }
        // payPicModel goes to pic_pay, and the reply is tagged 39, between getPicById's 38 and
        // uploadPics' 40.
        userModel.pic_pay(payPicModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(39);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 查询加了黑名单的人
     */
    public void getBlackList(BaseModel blackListModel) {
        if (!isViewAttached()) {
            return;
        }
        // blackListModel goes to getBlackList, and its list reply is tagged 37 for onListResult.
        // addBlack's single-object reply uses 61 in onLoginResult instead.
        userModel.getBlackList(blackListModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        baseBeans.setTag(37);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 加黑名单
     */
    public void addBlack(BaseModel blackModel) {
        if (!isViewAttached()) {
            return;
        }
        // blackModel goes to addblack unchanged, and the reply is tagged 61.
        userModel.addblack(blackModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(61);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取fans
     */
    public void selectMyFans(BaseModel myFansModel) {
        if (!isViewAttached()) {
            return;
        }
        // selectMyFans, selectMyFollow and getMyFriend use 36, 35 and 34. All three go through
        // onListResult with the same reply type, so the tag is the only thing that tells those
        // lists apart.
        userModel.selectMyFans(myFansModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        baseBeans.setTag(36);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 查询我关注的人
     */
    public void selectMyFollow(BaseModel isFollowModel) {
        if (!isViewAttached()) {
            return;
        }
        // isFollowModel goes to selectMyFollow. getMyFriend takes a parameter of the same name but
        // sends it to its own userModel call.
        userModel.selectMyFollow(isFollowModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeanObjectBean) {
                        baseBeanObjectBean.setTag(35);
                        view.onListResult(baseBeanObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取我的好友
     */
    public void getMyFriend(BaseModel isFollowModel) {
        if (!isViewAttached()) {
            return;
        }
        // isFollowModel goes to getMyFriend unchanged, and the list reply is tagged 34.
        userModel.getMyFriend(isFollowModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeanObjectBean) {
                        baseBeanObjectBean.setTag(34);
                        view.onListResult(baseBeanObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 搜索
     */
    public void searchUserList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to seachUserlist unchanged, and the list reply is tagged 58.
        userModel.seachUserlist(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        baseBeans.setTag(58);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 提交认证
     */
    public void submitRenzhen(BaseModel renzhenModel) {
        if (!isViewAttached()) {
            return;
        }
        // renzhenModel goes to subRengzhen, and the reply is tagged 44. submitCardRenzhen calls
        // cardRenzhen instead and answers with 62.
        userModel.subRengzhen(renzhenModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(44);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取记录
     */
    public void getRecordData(BaseModel recordModel) {
        if (!isViewAttached()) {
            return;
        }
        // getRecordData and getSeeRecordData share the reply type and the callback. They differ
        // only in the userModel call and the tag, 50 here and 51 there.
        userModel.getRecordData(recordModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        baseBeans.setTag(50);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取查看记录
     */
    public void getSeeRecordData(BaseModel seeRecordModel) {
        if (!isViewAttached()) {
            return;
        }
        // seeRecordModel goes to getSeeRecordData unchanged, and the list reply is tagged 51.
        userModel.getSeeRecordData(seeRecordModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        baseBeans.setTag(51);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 提交意见反馈
     */
    public void submitFeedback(BaseModel feedbackModel) {
        if (!isViewAttached()) {
            return;
        }
        // feedbackModel goes to yijianfankui unchanged, and the reply is tagged 47.
        userModel.yijianfankui(feedbackModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(47);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }


    /**
     * 退款
     */
    public void refund(BaseModel cashModel) {
        if (!isViewAttached()) {
            return;
        }
        // cashModel goes to tuikuan, not to addCash. The reply is tagged 48, distinct from
        // addCash's 18.
        userModel.tuikuan(cashModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(48);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 设置隐藏
     */
    public void setHide(BaseModel hideModel) {
        if (!isViewAttached()) {
            return;
        }
        // hideModel goes to setHide unchanged, and the reply is tagged 46.
        userModel.setHide(hideModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(46);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取自己的礼物列表
     */
    public void getMyGiftList(BaseModel myGiftListModel) {
        if (!isViewAttached()) {
            return;
        }
        // myGiftListModel goes to getMyGiftList, and the list reply is tagged 14 for onListResult.
        userModel.getMyGiftList(myGiftListModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        baseBeans.setTag(14);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取我的信息
     */
    public void getMyInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to getMyinfo, and the reply is tagged 9. getOtherInfo answers with 10 through
        // the same onLoginResult call.
        userModel.getMyinfo(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(9);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 投诉
     */
    public void complain(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to complant unchanged, and the reply is tagged 11.
        userModel.complant(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(11);
                        view.onLoginResult(loginBeanBaseModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取他人信息
     */
    public void getOtherInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to getOtherinfo, and the reply is tagged 10.
        userModel.getOtherinfo(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(10);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 发布名片
     */
    public void publishCard(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to fabuCard unchanged, and the reply is tagged 24.
        userModel.fabuCard(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(24);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取礼物列表
     */
    public void getGiftList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // Despite the method name, the reply is typed as a single LoginBean wrapper and goes to
        // onLoginResult with tag 15. getMyGiftList's reply, by contrast, goes to onListResult with
        // 14.
        userModel.getGiftList(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(15);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取VIP礼物列表
     */
    public void getVipGiftList(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getVipGiftList(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        // 151 is the only tag between 66 and 1001. getVipGiftList uses the same
                        // reply type and callback as getGiftList and differs from it only in this
                        // number.
                        loginBeanBaseModel.setTag(151);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取送礼数据
     */
    public void getSendGiftData(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to getSendGiftData, and the list reply is tagged 55.
        userModel.getSendGiftData(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> baseBeans) {
                        baseBeans.setTag(55);
                        view.onListResult(baseBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 钻石开启聊天
     */
    public void diaOpenChart(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to diaOpenChart, and the reply is tagged 13, next to checkChart's 12.
        userModel.diaOpenChart(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(13);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 检查聊天
     */
    public void checkChart(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to checkChart unchanged, and the reply is tagged 12.
        userModel.checkChart(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(12);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 报名聊天名片
     */
    public void baomingChartCardInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to baomingChartCardinfo, and the reply is tagged 60.
        userModel.baomingChartCardinfo(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(60);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 短信验证码+手机号验证
     */
    public void checkCode(String uid, String timestamp, String sign) {
        if (!isViewAttached()) {
            return;
        }
        // The strings are forwarded in the order uid, timestamp, sign, which differs from
        // getBalance's order of sign, uid, timestamp. The reply is tagged 3.
        userModel.checkCode(uid, timestamp, sign).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        loginBeanBaseObjectBean.setTag(3);
                        view.onLoginResult(loginBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 校验昵称
     */
    public void checkNick(BaseModel checkNickModel) {
        if (!isViewAttached()) {
            return;
        }
        // checkNickModel goes to checkNick, and the reply is tagged 27.
        userModel.checkNick(checkNickModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(27);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 忘记密码
     */
    public void updateForgetPassword(BaseModel passwordModelForget) {
        if (!isViewAttached()) {
            return;
        }
        // passwordModelForget goes to updatePwdforget. Its tag, 66, is the highest in the 2 to 66
        // band.
        userModel.updatePwdforget(passwordModelForget).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(66);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取登录验证码
     */
    public void getLoginCode(String phone) {
        if (!isViewAttached()) {
            return;
        }
        // Only the phone number comes from the caller. The second argument to getCodeLogin is the
        // fixed string "7" on every call, so what is sent there can be changed only on this line.
        userModel.getCodeLogin(phone, "7").compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        // Tag 4 marks the login code; the code login itself answers under 20.
                        loginBeanBaseModel.setTag(4);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 验证码登录
     */
    public void checkCodeLogin(BaseModel codeLoginModel) {
        if (!isViewAttached()) {
            return;
        }
        // codeLoginModel goes to checkCodeLogin unchanged.
        userModel.checkCodeLogin(codeLoginModel).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        // Tag 20 marks a code login, as 1001 marks a password login.
                        loginBeanBaseModel.setTag(20);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 获取nick
     */
    public void getNick() {
        if (!isViewAttached()) {
            return;
        }
        // Takes no arguments and sends none to getNick. The reply is tagged 65.
        userModel.getNick().compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(65);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 更新名片信息
     */
    public void updateCardInfo(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to updateCardinfo, and the reply is tagged 57, distinct from getCardInfo's
        // 23.
        userModel.updateCardinfo(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(57);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 注销
     */
    public void logOff(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to logOff. The presenter holds no session data of its own, so a successful
        // reply changes nothing here; it only reaches onLoginResult tagged 54.
        userModel.logOff(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(54);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 名片认证
     */
    public void submitCardRenzhen(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to cardRenzhen, and the reply is tagged 62.
        userModel.cardRenzhen(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(62);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }

    /**
     * 更换礼物
     */
    public void changeGift(BaseModel model) {
        if (!isViewAttached()) {
            return;
        }
        // model goes to changeGift unchanged, and the reply is tagged 16.
        userModel.changeGift(model).compose(SchedulerProvider.applySchedulers()).as(view.provide())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestFinish();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseModel) {
                        loginBeanBaseModel.setTag(16);
                        view.onLoginResult(loginBeanBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failing changeGift call runs onSubscribe (onRequestFinish), then this
                        // message and the onRequestStart below. Tag 16 is never set on that path,
                        // because no reply object exists.
                        view.onError(e.getMessage());
                        view.onRequestStart();
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestStart();
                    }
                });
    }
}

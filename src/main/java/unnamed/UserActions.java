/*
 * Static helpers for follow, like and unlike requests, a profile reload and chat user-info lookup,
 * plus a lazily created singleton. Each request builds a BaseModel from the saved login, which
 * holds the current user's id and token and a sign value from SignUtils.sign over the request
 * fields. It then subscribes an Observer that maps the response status onto callbacks. The login
 * is reread from PrefsStore on every call, so a newly saved login is picked up at once. User-info
 * lookups use the Rong IM cache first and otherwise pass the request to UserInfoRequestCallback.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.RefreshUserInfoEvent;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class UserActions {
    /**
     * Volatile so that a thread skipping the lock in getInstance() sees a fully constructed
     * object.
     */
    public static volatile UserActions instance;

    public UserActions() {
    }

    /**
     * Gates following behind membership. When the gate applies, no request is sent and a
     * two-button dialog is shown whose confirm button routes to the VIP info screen. Otherwise it
     * sends the same follow request as followUser, but with different status handling.
     */
    public static void followWithVipCheck(final Activity activity, String followerId, final ActionCallback callback) {
        LoginBean bean = getInstance().getLoginBean();
        // For example, a VIP state of 1 with the global follow-requires-VIP setting at 1 shows the
        // dialog, while a state of 2 or a setting of 0 sends the request.
        if (bean.getAppUser().getVipState() < 2 && Global.getGlobalConfig().getIsFollowVip() == 1) {
            UiDialogUtils.showTwoButtonDialog(activity, "温馨提示", "为保证日记玩法，会员方可关注对方", "取消", "立即开通", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                }
            });
        } else {
            BaseModel model = buildBaseModel(followerId);
            ApiClient.getInstance().getService().addAttention(model.getSign(), model.getToken(), model.getAttentionId(), model.getId()).subscribe(new Observer<BaseObjectBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseObjectBean bean) {
                    if (bean != null && bean.getStatus() == 200) {
                        callback.onSuccess();
                    } else {
                        UiDialogUtils.logWarning("status==>" + bean.getStatus());
                        // Here 405 maps to onFail and 403 to onError with the server message
                        // shown; any other non-200 status is only logged, and no callback runs.
                        if (bean.getStatus() == 405) {
                            callback.onFail();
                        } else if (403 == bean.getStatus()) {
                            callback.onError();
                            UiDialogUtils.showToast(bean.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    callback.onError();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating one.
     */
    public static UserActions getInstance() {
        if (instance == null) {
            synchronized (UserActions.class) {
                if (instance == null) {
                    instance = new UserActions();
                }
            }
        }
        return instance;
    }

    /**
     * Sends a follow request with no membership check. Status 200 calls onSuccess, 403 calls
     * onFail and shows a cancelled toast, and any other status shows the server message. A
     * transport error calls onError.
     */
    public static void followUser(String followerId, final ActionCallback callback) {
        BaseModel model = buildBaseModel(followerId);
        ApiClient.getInstance().getService().addAttention(model.getSign(), model.getToken(), model.getAttentionId(), model.getId()).subscribe(new Observer<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean bean) {
                if (bean != null && bean.getStatus() == 200) {
                    callback.onSuccess();
                } else {
                    UiDialogUtils.logWarning("status==>" + bean.getStatus());
                    if (bean.getStatus() == 403) {
                        callback.onFail();
                        UiDialogUtils.showToast("已取消");
                    } else {
                        // Appending an empty string makes a null message show as the text "null"
                        // instead of passing null to the toast.
                        UiDialogUtils.showToast(bean.getMsg() + "");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The sign input is the user id followed directly by followerId; for example, id 12 and
     * follower 34 sign "1234".
     */
    public static BaseModel buildBaseModel(String followerId) {
        LoginBean bean = getInstance().getLoginBean();
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(bean.getAppUser().getId() + followerId));
        model.setToken(bean.getAppUser().getToken());
        model.setAttentionId(followerId);
        model.setId(bean.getAppUser().getId());
        return model;
    }

    /**
     * Sends a trend action through addTrendsAction, with the same status handling as followUser:
     * 200 succeeds, 403 fails with a cancelled toast, and others toast the server message.
     */
    public static void likeTrends(final String trendsId, String action, final ActionCallback callback) {
        BaseModel model = buildTrendModel(trendsId, action);
        ApiClient.getInstance().getService().addTrendsAction(model.getAction(), model.getSign(), model.getToken(), model.getTrendsId(), model.getUserId()).subscribe(new Observer<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean bean) {
                if (bean != null && bean.getStatus() == 200) {
                    callback.onSuccess();
                } else {
                    UiDialogUtils.logWarning("status==>" + bean.getStatus());
                    if (bean.getStatus() == 403) {
                        callback.onFail();
                        UiDialogUtils.showToast("已取消");
                    } else {
                        UiDialogUtils.showToast(bean.getMsg() + "");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sign input order is user id, then action, then trendsId; for example, 12, "1" and 99 sign
     * "12199". Any change in order must match the server.
     */
    public static BaseModel buildTrendModel(String trendsId, String action) {
        LoginBean bean = getInstance().getLoginBean();
        BaseModel model = new BaseModel();
        model.setSign(SignUtils.sign(bean.getAppUser().getId() + action + trendsId));
        model.setToken(bean.getAppUser().getToken());
        model.setAction(action);
        model.setTrendsId(trendsId);
        model.setUserId(bean.getAppUser().getId());
        return model;
    }

    /**
     * Removes a trend action. Every non-200 response first shows the server message, then 405
     * calls onFail and any other status calls onError.
     */
    public static void unlikeTrends(final String trendsId, String action, final ActionCallback callback) {
        BaseModel model = buildTrendModel(trendsId, action);
        ApiClient.getInstance().getService().deleteTrendsAction(model.getAction(), model.getSign(), model.getToken(), model.getTrendsId(), model.getUserId()).subscribe(new Observer<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean bean) {
                if (bean != null && bean.getStatus() == 200) {
                    callback.onSuccess();
                } else {
                    UiDialogUtils.logWarning("status==>" + bean.getStatus());
                    UiDialogUtils.showToast(bean.getMsg() + "");
                    if (bean.getStatus() == 405) {
                        callback.onFail();
                    } else {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads the stored login on every call instead of caching it, so updates from saveLoginInfo
     * are seen at once.
     */
    public LoginBean getLoginBean() {
        return PrefsStore.getLoginInfo();
    }

    /**
     * Reloads the logged-in user's data from the server, keeps the locally stored token
     * and saves the result.
     */
    public void refreshUserInfo(String userId, String token, final SuccessCallback callback) {
        BaseModel model = new BaseModel();
        // For this request the sign is computed over the user id alone.
        model.setSign(SignUtils.sign(userId));
        model.setToken(token);
        model.setUserId(userId);
        ApiClient.getInstance().getService().getXingBarMyPage(model)
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> bean) {
                        // Only status 200 is handled; other statuses and transport errors are
                        // ignored, and the callback is not called.
                        if (bean.getStatus() == 200) {
                            UiDialogUtils.logWarning("refresh myuserinfo sccuss");
                            bean.getData().getAppUser().setToken(PrefsStore.getValue("app_token", "1").toString());
                            // Saved before the callback and the event, so anything they trigger
                            // that reads PrefsStore sees the new profile.
                            PrefsStore.saveLoginInfo(bean.getData());
                            if (callback != null) callback.success();
                            EventBus.getDefault().post(new RefreshUserInfoEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void loadUserInfo(String userId, final UserInfoListener listener, final boolean isRefresh) {
        // These four conversation ids return early without calling the listener.
        if (userId.equals("系统通知") || userId.equals("谁看过我") || userId.equals("同城日记") || userId.equals("好友通知")) {
            return;
        }
        UserInfo ui = RongUserInfoManager.getInstance().getUserInfo(userId);
        // A cached entry is used unless isRefresh is true; the cache is refreshed with it and the
        // listener gets it without a network call.
        if (ui != null && !isRefresh) {
            RongIM.getInstance().refreshUserInfoCache(ui);
            if (listener != null) {
                listener.onLoaded(ui);
            }
            return;
        }
        // The cached info, possibly null, goes to the callback so it can decide whether a
        // placeholder is needed on error.
        ApiClient.getInstance().getService().getUserImage(userId)
                .subscribeOn(SchedulerProvider.io())

                .subscribe(new UserInfoRequestCallback(userId, listener, ui));
    }

    /**
     * Which of the three methods runs for a given status depends on the request method that
     * received it.
     */
    public interface ActionCallback {
        void onSuccess();

        void onFail();

        void onError();
    }

    public interface SuccessCallback {
        void success();
    }

    public interface UserInfoListener {
        void onLoaded(UserInfo userInfo);

        void onNotFound();

        void onFailed();
    }
}

/*
 * Drives the contact-unlock flow over two signed API calls. showContactDialog may first send users
 * below the configured member level to a VIP dialog. Otherwise it shows a progress dialog and
 * calls fetchContactInfo (seeTaContact), whose result goes to a ContactResponseHandler. That
 * handler, or a dialog button, can later call requestContact, which goes straight to fetchContact
 * (seeTaWechat) to unlock and display the WeChat/QQ values. The progress dialog shown before each
 * request is closed from the observer callbacks or the handler.
 */
package unnamed;

import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;

public class ContactHelper {

    // 请求解锁联系方式
    public static void requestContact(BaseActivity activity, String userId) {
        // Shared entry point for the VIP dialog, the paid dialogs and ContactDialogClickListener;
        // it adds no checks of its own.
        fetchContact(activity, userId);
    }

    // 获取联系方式信息
    public static void fetchContactInfo(String userId, ContactCallback callback) {
        LoginBean model = UserActions.getInstance().getLoginBean();
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(model.getAppUser().getId());
        // The signature covers the current user id concatenated with the target id, so ids 12 and
        // "34" are signed as "1234".
        baseModel.setSign(SignUtils.sign(model.getAppUser().getId() + userId));
        baseModel.setToken(model.getAppUser().getToken());
        baseModel.setMobile(2);
        baseModel.setOtherId(userId);
        // No scheduler or disposal is set here, so the callbacks run on whatever thread the
        // observable emits on; the handler therefore posts its UI work.
        ApiClient.getInstance().getService().seeTaContact(baseModel)
            .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseObjectBean<BaseBean> info) {
                    // 回传请求结果
                    callback.onSuccess(info);
                }

                @Override
                public void onError(Throwable e) {
                    // 回传失败结果
                    callback.onFailure(e);
                    // ContactResponseHandler.onFailure is empty, so closing the progress dialog is
                    // the only visible reaction to an error.
                    UiDialogUtils.dismissProgressDialog();
                }

                @Override
                public void onComplete() {
                    // 处理完成事件
                    UiDialogUtils.dismissProgressDialog();
                }

            });
    }

    // 弹出联系方式解锁弹框
    public static void showContactDialog(BaseActivity activity, int remaining, String mContactId, BaseBean baseBean) {
        // 在线且会员等级不足，或会员状态为 7 时，先弹出开通会员弹框
        if (Global.isOnline() == 1 && UserActions.getInstance().getLoginBean().getAppUser().getVipState() < Global.getGlobalConfig().getNewVipRed()
            || UserActions.getInstance().getLoginBean().getAppUser().getVipState() == 7) {
            // Reached when the user is online with a vipState below getNewVipRed, or has vipState
            // 7 whether online or not, because && binds before ||. For example, online with
            // vipState 2 and newVipRed 3 lands here.
            DialogHelper.getInstance().showVipUnlockDialog(activity, new DialogClickListener() {
                @Override
                public void onViewClick(DialogHolder4 holder, View v, BaseDialog dialog) {
                    switch (v.getId()) {
                        case R.id.btn_open_vip:
                            // Opening the VIP page leaves this dialog on screen.
                            RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                            break;
                        case R.id.btn_dia_open:
                            dialog.dismiss();
                            // This button skips the seeTaContact lookup and unlocks directly
                            // through fetchContact.
                            requestContact(activity, mContactId);
                            break;
                        case R.id.iv_dialog_close:
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
            // Returning here means remaining and baseBean are never used on this path.
            return;
        }
        UiDialogUtils.showProgressDialogWithMessage(activity, "正在获取联系方式...");
        LoginBean mLoginBean = UserActions.getInstance().getLoginBean();
        // The login bean is read once here, and the handler carries it for the later VIP check.
        fetchContactInfo(mContactId, new ContactResponseHandler(activity, remaining, mContactId, mLoginBean, baseBean));
    }

    /**
     * onSuccess receives each emitted response from fetchContactInfo; onFailure receives the
     * stream error.
     */
    public interface ContactCallback {
        // 调用者：ContactHelper.fetchContactInfo / 调用目的：回传成功
        void onSuccess(BaseObjectBean<BaseBean> info);

        // 调用者：ContactHelper.fetchContactInfo / 调用目的：回传失败
        void onFailure(Throwable error);
    }

    /**
     * Unlocks and shows the contact; unlike fetchContactInfo, it also sends the app version.
     */
    public static void fetchContact(BaseActivity activity, String userId) {
        UiDialogUtils.showProgressDialog(activity);
        BaseModel model = new BaseModel();
        model.setOtherId(userId);
        model.setUserId(UserActions.getInstance().getLoginBean().getAppUser().getId());
        model.setAppVersion(AppVersionUtil.getAppVersion(activity));
        model.setMobile(2);
        model.setSign(SignUtils.sign(UserActions.getInstance().getLoginBean().getAppUser().getId() + userId));
        model.setToken(UserActions.getInstance().getLoginBean().getAppUser().getToken());
        ApiClient.getInstance().getService().seeTaWechat(model)
            .subscribe(new Observer<BaseObjectBean>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseObjectBean bean) {
                    // activity comes from the parameter, so this check only catches a null that
                    // was passed in.
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        if (bean != null && bean.getStatus() == 200) {
                            // Data arrives as a comma-joined pair, WeChat first and QQ second; a
                            // limit of -1 keeps empty fields, so "abc," gives ["abc", ""].
                            String str = bean.getData().toString();
                            String[] string = str.split(",", -1);
                            DialogHelper.getInstance().showWechatQqDialog(activity, string[0], string[1]);
                        } else if (bean.getStatus() == 405) {
                            // Status 405 means too few diamonds; confirming opens the recharge
                            // page.
                            UiDialogUtils.showTwoButtonDialog(activity, "温馨提示", "您的钻石余额不足，是否去充值钻石", "取消", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHub.getInstance().build("/ui/user/GifListActivity").navigation();
                                }
                            });
                        } else {
                            // Any other status just shows the server message; appending "" turns a
                            // null message into the text "null".
                            UiDialogUtils.showToast(bean.getMsg() + "");
                        }
                        // Runs on the UI thread after whichever dialog was shown.
                        UiDialogUtils.dismissProgressDialog();
                    });
                }

                @Override
                public void onError(Throwable e) {
                    UiDialogUtils.dismissProgressDialog();
                }

                @Override
                public void onComplete() {
                    UiDialogUtils.dismissProgressDialog();
                }
            });
    }

}

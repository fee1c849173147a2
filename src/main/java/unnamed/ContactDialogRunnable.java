/*
 * Picks which unlock prompt to show after the server answers 407, and reads all its state from the
 * ContactResponseHandler it wraps. If free views remain, it shows a two-button confirmation whose
 * confirm button runs ContactDialogClickListener. Otherwise it shows a diamond-payment dialog,
 * priced from the handler's BaseBean at the VIP or non-VIP rate. Every confirm path ends in
 * ContactHelper.requestContact.
 */
package unnamed;

import com.sydatra.ttcc.R;

/**
 * 弹框逻辑
 */
public class ContactDialogRunnable implements Runnable {

    public final ContactResponseHandler handler;

    public ContactDialogRunnable(ContactResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // remaining is the count passed into showContactDialog; zero or a negative value falls
        // through to the paid dialogs.
        if (handler.remaining > 0) {
            // 免费次数未用完，询问是否使用
            UiDialogUtils.showTwoButtonDialog(handler.activity, "温馨提示", "今日剩余" + handler.remaining + "次免费查看机会，是否继续？", "取消", "查看", null, new ContactDialogClickListener(this));
        } else {
            // A vipState above 1 counts as VIP and is priced with getLookWechatVipDia; 0 or 1 is
            // priced with getLookWechatDia and also gets a membership upsell button.
            if (handler.loginBean.getAppUser().getVipState() > 1){
                // 免费次数用完，VIP用户显示支付钻石
                DialogHelper.getInstance().showBecomeVipDialog(handler.activity, R.mipmap.wechat_popover_icon, "查看联系方式需支付" + handler.baseBean.getLookWechatVipDia() + "钻石", "风险提示：如其他用户在任何场合以陪玩、送礼进行诱导打赏、私下交易、请谨慎判断，以防人身或财产安全损失。请您注意财产安全，谨防网络诈骗。如果您遇到其他用户有此违规行为。欢迎您联系客服进行举报。此外，您在第三方平台与其他用户产生的任何风险与财产损失与平台无关。", "支付", (holder, v, dialog) -> {
                    // Any other clicked view id leaves the dialog open.
                    switch (v.getId()) {
                        case R.id.btn_dialog_sure:
                            dialog.dismiss();
                            ContactHelper.requestContact(handler.activity, handler.contactId);
                            break;
                        case R.id.iv_dialog_close:
                            dialog.dismiss();
                            break;
                    }
                });
            }else {
                // 免费次数用完，非VIP用户显示支付钻石
                DialogHelper.getInstance().showIconDialog(handler.activity, R.mipmap.wechat_popover_icon, "查看联系方式需支付" + handler.baseBean.getLookWechatDia() + "钻石", "成为会员每天赠送免费次数！看的更多哦！", "直接支付", "成为会员", (holder, view, dialog) -> {
                    // Left pays directly, right opens the VIP page, and close only dismisses; in
                    // every case the dialog is dismissed.
                    switch (view.getId()) {
                        case R.id.btn_dialog_left:
                            dialog.dismiss();
                            ContactHelper.requestContact(handler.activity, handler.contactId);
                            break;
                        case R.id.btn_dialog_right:
                            RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation();
                            dialog.dismiss();
                            break;
                        case R.id.iv_dialog_close:
                            dialog.dismiss();
                            break;
                    }
                });
            }
        }
    }
}

/*
 * Receives the seeTaContact result and maps its status to UI. 200 shows the WeChat/QQ values, 403
 * says none are set, and 406 or being offline says viewing is not allowed. 407 hands off to
 * ContactDialogRunnable for the free or paid unlock prompt. The final fields hold the context that
 * the runnable and its click listener read later.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;

/**
 * 回调处理：处理获取联系方式的结果
 */
public class ContactResponseHandler implements ContactHelper.ContactCallback {

    public final BaseActivity activity;
    /**
     * The free views left today, as passed to showContactDialog; it is read only on the 407 path.
     */
    public final int remaining;
    public final String contactId;
    public final LoginBean loginBean;
    public final BaseBean baseBean;

    public ContactResponseHandler(BaseActivity activity, int remaining, String contactId, LoginBean loginBean, BaseBean baseBean) {
        this.activity = activity;
        this.remaining = remaining;
        this.contactId = contactId;
        this.loginBean = loginBean;
        this.baseBean = baseBean;
    }

    // 调用者：ContactHelper.fetchContactInfo / 调用目的：处理成功回调
    @Override
    public void onSuccess(BaseObjectBean<BaseBean> result) {
        if (result != null && result.getStatus() == 200) {
            // UI work is posted because this callback can arrive off the main thread.
            activity.runOnUiThread(() -> DialogHelper.getInstance()
                .showWechatQqDialog(activity, result.getData().getWechatNum(), result.getData().getQqnum()));
        } else if (result != null && result.getStatus() == 403) {
            activity.runOnUiThread(() -> DialogHelper.getInstance().showCommonDialog(activity, false, (holder) -> {
                holder.setText(R.id.tv_page_hint, Html.fromHtml("对方还未设置联系方式哦！"));
                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
            }, (holder, view, dialog) -> {
                // Only tv_left stays visible as a button, so it is the only id handled.
                switch (view.getId()) {
                    case R.id.tv_left:
                        dialog.dismiss();
                        break;
                }
            }));
        } else if (result != null && result.getStatus() == 406 || Global.isOnline() == 0) {
            // When offline, this branch wins over 407 and also runs for a null result, because the
            // offline test is ORed outside the null check.
            activity.runOnUiThread(() -> DialogHelper.getInstance().showCommonDialog(activity, false, (holder) -> {
                holder.setText(R.id.tv_page_hint, Html.fromHtml("对方不允许查看联系方式！"));
                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
            }, (holder, view, dialog) -> {
                switch (view.getId()) {
                    case R.id.tv_left:
                        dialog.dismiss();
                        break;
                }
            }));
        } else if (result != null && result.getStatus() == 407) {
            // 展示弹窗
            activity.runOnUiThread(new ContactDialogRunnable(this));
        }
        // Runs after every branch, including unmatched statuses that show nothing; the dialogs are
        // posted, so this can run before they appear.
        UiDialogUtils.dismissProgressDialog();
    }

    // 调用者：ContactHelper.fetchContactInfo / 调用目的：处理失败回调
    @Override
    public void onFailure(Throwable error) {
    }
}

/*
 * Click handler for the free-view confirmation dialog. A click requests the contact using the
 * activity and contact id held by the wrapped runnable's handler.
 */
package unnamed;

import android.view.View;

/**
 * 点击“查看”按钮后的回调
 */
public class ContactDialogClickListener implements View.OnClickListener {

    public final ContactDialogRunnable runnable;

    public ContactDialogClickListener(ContactDialogRunnable runnable) {
        this.runnable = runnable;
    }

    // 弹框查看点击
    @Override
    public void onClick(View v) {
        // 触发请求联系方式
        ContactHelper.requestContact(runnable.handler.activity, runnable.handler.contactId);
    }
}

/*
 * Handles the negative button of a confirm dialog: it cancels the held dialog, calls OooO0Oo with
 * false on the outer activity, opens that activity's OooO0oO URL with resultCode=150 appended,
 * then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogHolder holder;

    public CancelClickListener(ConfirmDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.holder.dialog.cancel();
        AuthActivity.OooO0Oo(this.holder.parent.this$0, false);
        String str = AuthActivity.OooO0oO(this.holder.parent.this$0) + "?resultCode=150";
        BrowserLauncher.launch(this.holder.parent.this$0, str);
        this.holder.parent.this$0.finish();
    }
}

/*
 * Handles a tap on the invite popup. Only when checkWechatAuth passes does it open the chat with
 * the inviter's userId, dismiss the popup and clear invitePopupShowing; otherwise the popup and
 * the flag stay as they are.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;

public class InvitePopupClickListener implements View.OnClickListener {
    public final InvitePopupTask task;
    public final PopupWindow window;

    public InvitePopupClickListener(InvitePopupTask invitePopupTask, PopupWindow popupWindow) {
        task = invitePopupTask;
        window = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (DialogHelper.getInstance().checkWechatAuth(task.activity)) {
            ChartActivity.startChat(task.activity, task.userId, "", "0", "");
            window.dismiss();
            DialogHelper.invitePopupShowing = 0;
        }
    }
}

/*
 * Builds and shows the invite popup on the UI thread. It raises DialogHelper.invitePopupShowing,
 * inflates the invite layout, fills in the avatar and nickname, starts the entrance and ring
 * animations, and shows an unfocusable PopupWindow on the activity's decor view. The close icon,
 * an authorised chat tap through InvitePopupClickListener and a 30-second Handler timer end it,
 * and each clears the flag so showInviteDialog accepts the next invite.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.flyco.roundview.RoundRelativeLayout;

public class InvitePopupTask implements Runnable {
    /**
     * Public so InvitePopupClickListener can reach the activity and userId; avatarUrl and nickName
     * are used only while building the view.
     */
    public final BaseActivity activity;
    public final String avatarUrl;
    public final String nickName;
    public final String userId;

    public InvitePopupTask(DialogHelper helper, BaseActivity baseActivity, String avatarUrl, String nickName, String userId) {
        activity = baseActivity;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.userId = userId;
    }

    @Override
    public void run() {
        // Raised first, so invites that arrive while this popup is being built are dropped. It
        // stays 1 even if showing fails, until the timer clears it.
        DialogHelper.invitePopupShowing = 1;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_yaoqing_club_layout, null);
        RelativeLayout startLayout = (RoundRelativeLayout) view.findViewById(R.id.rl_start_chart);
        View quan1 = view.findViewById(R.id.v_quan1);
        View quan2 = view.findViewById(R.id.v_quan2);
        TextView nickView = (TextView) view.findViewById(R.id.tv_nick);
        ImageView closeView = (ImageView) view.findViewById(R.id.iv_close);
        ImageView avatarView = (ImageView) view.findViewById(R.id.iv_group_header_left);
        // Width and height wrap the content. false keeps the popup unfocusable, so it
        // does not take focus from the activity.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Touches outside do not close it, which leaves the close icon, a chat tap and the timer.
        popupWindow.setOutsideTouchable(false);
        View decorView = activity.getWindow().getDecorView();

        ImageLoader2.getInstance().loadAvatar(activity, avatarView, avatarUrl);
        nickView.setText("" + nickName);
        // The animations start before the popup is shown. quan1 and quan2 get the same scale range
        // but different durations.
        ViewAnimations.slideY(startLayout, 800, -600.0f, 0.0f, null);
        ViewAnimations.repeatScale(quan1, 1200, 1.0f, 0.8f);
        ViewAnimations.repeatScale(quan2, 1800, 1.0f, 0.8f);

        // A one-element array lets the anonymous Handler read whether showAtLocation succeeded,
        // since a captured local boolean has to be effectively final.
        final boolean[] shown = {false};
        try {
            // A failure is only logged; the popup stays unshown and shown[0] stays false.
            popupWindow.showAtLocation(decorView, 48, 0, 0);
            shown[0] = true;
        } catch (Exception e) {
            UiDialogUtils.logWarning("error===>" + e.getMessage());
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DialogHelper.invitePopupShowing = 0;
            }
        });

        // The chat tap goes to InvitePopupClickListener, which takes the activity and userId from
        // this task.
        startLayout.setOnClickListener(new InvitePopupClickListener(this, popupWindow));

        // 30 秒后自动关闭
        new Handler() {
            // Created inside run, which showInviteDialog posts to the UI thread, so this
            // no-argument Handler uses that thread's Looper and the timeout runs there.
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Drops any other pending message 10 on this Handler before acting.
                removeMessages(10);
                // Once this popup has been closed, the flag may belong to a newer popup.
                if (popupWindow.isShowing() || !shown[0]) {
                    // A popup that never showed also reaches this step, and that is what releases
                    // the flag raised at the start of run.
                    popupWindow.dismiss();
                    DialogHelper.invitePopupShowing = 0;
                }
            }
        }.sendEmptyMessageDelayed(10, 30000L);
    }
}

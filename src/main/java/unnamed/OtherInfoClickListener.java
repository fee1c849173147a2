/*
 * Click handler that forwards every click to the held activity's requestUserCard, whatever view
 * was clicked; the activity is fixed at construction.
 */
package unnamed;

import android.view.View;

import com.sydatra.ttcc.ui.activity.user.OtherInfoActivity2;

public class OtherInfoClickListener implements View.OnClickListener {
    public final OtherInfoActivity2 activity;

    public OtherInfoClickListener(OtherInfoActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestUserCard();
    }
}

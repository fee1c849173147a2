/*
 * Click handler for the follow-back button on list rows. When the bean is already mutual it calls
 * followUser with FollowSuccessCallback; otherwise it calls followWithVipCheck with
 * FollowFailCallback. Both callbacks then update the same bean.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.sydatra.ttcc.bean.BaseBean;

public class FollowClickListener implements View.OnClickListener {

    public final PersonListAdapter adapter;
    public final BaseBean bean;

    public FollowClickListener(PersonListAdapter adapter, BaseBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The other branch casts the adapter's context to Activity, so the adapter needs an
        // Activity context.
        if (this.bean.getIsMutual() == 1) {
            // 已相互关注，取消关注
            UserActions.followUser(this.bean.getId(), new FollowSuccessCallback(this));
        } else {
            // 未相互关注，执行回关
            UserActions.followWithVipCheck((Activity)this.adapter.context, this.bean.getId(), new FollowFailCallback(this));
        }
    }
}

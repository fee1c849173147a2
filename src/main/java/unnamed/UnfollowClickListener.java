/*
 * Click handler for the mode 2 button: it calls followUser for the bean's id and passes itself to
 * UnfollowCallback, which reads its adapter, bean and position.
 */
package unnamed;

import android.view.View;

import com.sydatra.ttcc.bean.BaseBean;

public class UnfollowClickListener implements View.OnClickListener {
    public final PersonListAdapter adapter;
    public final BaseBean bean;
    public final int position;

    public UnfollowClickListener(PersonListAdapter adapter, BaseBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) { UserActions.followUser(this.bean.getId(), new UnfollowCallback(this)); }
}

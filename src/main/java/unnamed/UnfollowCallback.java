/*
 * Callback for the unfollow button on mode 2 rows. On success or failure it posts event 1721 with
 * value 3, tags the bean with the adapter's mode, stores the row position as the bean's action and
 * posts the bean as event 1722. An error does nothing.
 */
package unnamed;

import com.sydatra.ttcc.eventmessage.EvBusUtils;

public class UnfollowCallback implements UserActions.ActionCallback {
    public final UnfollowClickListener listener;

    public UnfollowCallback(UnfollowClickListener listener) { this.listener = listener; }

    @Override
    public void onSuccess() {
        EvBusUtils.postMsg(3, 1721);
        this.listener.bean.setOtherTag(PersonListAdapter.getMode(this.listener.adapter));
        this.listener.bean.setAction(this.listener.position);
        EvBusUtils.postMsg(this.listener.bean, 1722);
    }

    @Override
    public void onFail() {
        EvBusUtils.postMsg(3, 1721);
        this.listener.bean.setAction(this.listener.position);
        this.listener.bean.setOtherTag(PersonListAdapter.getMode(this.listener.adapter));
        EvBusUtils.postMsg(this.listener.bean, 1722);
    }

    @Override
    public void onError() {}
}

/*
 * Callback for the follow-back request. On success or failure it posts event 1721 with value 2,
 * marks the bean mutual, tags it with the adapter's mode and posts the bean as event 1720.
 */
package unnamed;

import com.sydatra.ttcc.eventmessage.EvBusUtils;

public class FollowFailCallback implements UserActions.ActionCallback {
    public final FollowClickListener listener;

    public FollowFailCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        EvBusUtils.postMsg(2, 1721);
        this.listener.bean.setIsMutual(1);
        this.listener.bean.setOtherTag(PersonListAdapter.getMode(this.listener.adapter));
        EvBusUtils.postMsg(this.listener.bean, 1720);
    }

    @Override
    public void onFail() {
        // The failure path is identical to onSuccess, so both outcomes leave isMutual at 1.
        EvBusUtils.postMsg(2, 1721);
        this.listener.bean.setIsMutual(1);
        this.listener.bean.setOtherTag(PersonListAdapter.getMode(this.listener.adapter));
        EvBusUtils.postMsg(this.listener.bean, 1720);
    }

    @Override
    public void onError() {
        // Only the error path resets isMutual to 0, and it posts just the 1720 bean event.
        this.listener.bean.setIsMutual(0);
        this.listener.bean.setOtherTag(PersonListAdapter.getMode(this.listener.adapter));
        EvBusUtils.postMsg(this.listener.bean, 1720);
    }
}

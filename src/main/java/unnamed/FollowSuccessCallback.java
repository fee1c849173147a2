/*
 * Callback for the request sent when the bean is already mutual. On success or failure it posts
 * event 1721 with value 2, sets isMutual to 0, tags the bean with the adapter's mode and posts it
 * as event 1720.
 */
package unnamed;

import com.sydatra.ttcc.eventmessage.EvBusUtils;

public class FollowSuccessCallback implements UserActions.ActionCallback {
    public final FollowClickListener listener;

    public FollowSuccessCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        EvBusUtils.postMsg(2, 1721);
        this.listener.bean.setIsMutual(0);
        this.listener.bean.setOtherTag(PersonListAdapter.getMode(this.listener.adapter));
        EvBusUtils.postMsg(this.listener.bean, 1720);
    }

    @Override
    public void onFail() {
        EvBusUtils.postMsg(2, 1721);
        this.listener.bean.setIsMutual(0);
        this.listener.bean.setOtherTag(PersonListAdapter.getMode(this.listener.adapter));
        EvBusUtils.postMsg(this.listener.bean, 1720);
    }

    @Override
    public void onError() {
        // The error path restores isMutual to 1 and skips the 1721 event, posting only the bean.
        this.listener.bean.setIsMutual(1);
        this.listener.bean.setOtherTag(PersonListAdapter.getMode(this.listener.adapter));
        EvBusUtils.postMsg(this.listener.bean, 1720);
    }
}

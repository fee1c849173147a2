/*
 * Removal callback for the list adapter: when called, it stamps the bean with the stored action
 * and with the mode that getMode reads from the adapter, then posts the bean as event 1722.
 */
package unnamed;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.eventmessage.EvBusUtils;

public class BeanPostCallback implements PersonListAdapter.RemoveCallback {
    public final BaseBean bean;
    public final int action;
    public final PersonListAdapter host;

    public BeanPostCallback(PersonListAdapter host, BaseBean bean, int action) {
        this.host = host;
        this.bean = bean;
        this.action = action;
    }

    @Override
    public void onRemoved() {
        bean.setAction(action);
        bean.setOtherTag(PersonListAdapter.getMode(host));
        EvBusUtils.postMsg(bean, 1722);
    }
}

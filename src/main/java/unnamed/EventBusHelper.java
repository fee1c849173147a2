package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Access to the app's one EventBus, under the names its callers use.
 */
public class EventBusHelper {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}

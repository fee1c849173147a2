package unnamed;

/**
 * Receives an action of type yd.OooO00o together with its host, flag and tracker.
 */
public interface ItemCallback {
    void onItemAction(LifecycleHost host, yd.OooO00o actionType, boolean flag, CallTracker tracker);
}

package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Receives an action of type Lifecycle.Event together with its host, flag and tracker.
 */
public interface ItemCallback {
    void onItemAction(LifecycleOwner host, Lifecycle.Event actionType, boolean flag, MethodCallsLogger tracker);
}

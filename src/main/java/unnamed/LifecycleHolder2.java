/*
 * Lifecycle owner whose LifecycleRegistry is created lazily on the first ensureRegistry or
 * getLifecycle call and then reused.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleHolder2 implements LifecycleOwner {

    private LifecycleRegistry registry = null;

    /**
     * registry starts null, so this method and setCurrentState need ensureRegistry or getLifecycle
     * to have run first.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        registry.handleLifecycleEvent(event);
    }

    public void ensureRegistry() {
        if (registry == null) {
            registry = new LifecycleRegistry(this);
        }
    }

    public boolean hasRegistry() {
        return registry != null;
    }

    public void setCurrentState(Lifecycle.State state) {
        registry.setCurrentState(state);
    }

    @Override
    public Lifecycle getLifecycle() {
        ensureRegistry();
        return registry;
    }
}

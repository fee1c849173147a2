package unnamed;

public class LifecycleHolder2 implements LifecycleHost {

    private de registry = null;

    /**
     * The registry is created lazily. Call ensureRegistry or getLifecycle before this and
     * setCurrentState.
     */
    public void handleLifecycleEvent(unnamed.LifecycleEvent event) {
        registry.OooO(event);
    }

    public void ensureRegistry() {
        if (registry == null) {
            registry = new de(this);
        }
    }

    public boolean hasRegistry() {
        return registry != null;
    }

    public void setCurrentState(yd.OooO0O0 state) {
        registry.OooOOOo(state);
    }

    @Override
    public yd getLifecycle() {
        ensureRegistry();
        return registry;
    }
}

package unnamed;

/**
 * Deprecated holder exposing a lifecycle through getLifecycle.
 */
@Deprecated
public interface LifecycleHolder extends LifecycleHost {
  de getLifecycle();
}

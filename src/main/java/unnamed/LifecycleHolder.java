/*
 * A LifecycleOwner whose getLifecycle is narrowed to return a LifecycleRegistry.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface LifecycleHolder extends LifecycleOwner {
  LifecycleRegistry getLifecycle();
}

package unnamed;

import androidx.savedstate.SavedStateRegistry;

/**
 * Adds access to the saved-state registry on top of LifecycleHost.
 */
public interface SavedStateRegistryOwner extends LifecycleHost {
    SavedStateRegistry getSavedStateRegistry();
}

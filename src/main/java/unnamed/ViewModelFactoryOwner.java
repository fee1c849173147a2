/*
 * Exposes a default ViewModelProvider.Factory for creating ViewModel instances.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactoryOwner {

    ViewModelProvider.Factory getDefaultViewModelProviderFactory();

}

package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models; each publishes its request results through LiveData fields.
 */
public class BaseViewModel extends ViewModel {
}

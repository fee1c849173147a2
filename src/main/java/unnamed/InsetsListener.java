/*
 * Callback taking a view and its insets, returning the insets to use.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {

    WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets);
}

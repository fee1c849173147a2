/*
 * Listener that is given the View each time one is attached or detached.
 */
package unnamed;

import android.view.View;

public interface ViewListener extends BaseListener {

    void onViewAttached(View view);

    void onViewDetached(View view);
}

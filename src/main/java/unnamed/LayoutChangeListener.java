/*
 * Single-method callback that receives a view and four integer values.
 */
package unnamed;

import android.view.View;

public interface LayoutChangeListener {
    void onViewBoundsChanged(View view, int i, int i2, int i3, int i4);
}

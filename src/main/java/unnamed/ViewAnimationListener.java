/*
 * Callbacks fired with an item's view when its animation starts, ends or is cancelled.
 */
package unnamed;

import android.view.View;

public interface ViewAnimationListener {
    void onAnimationStart(View itemView);

    void onAnimationEnd(View itemView);

    void onAnimationCancel(View itemView);
}

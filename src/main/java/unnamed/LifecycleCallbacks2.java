/*
 * Declares six lifecycle-stage callbacks, each receiving a LifecycleOwner, on an interface that
 * extends LifecycleObserver.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleCallbacks2 extends LifecycleObserver {
    void onCreate(LifecycleOwner pageContext);

    void onResume(LifecycleOwner pageContext);

    void onPause(LifecycleOwner pageContext);

    void onDestroy(LifecycleOwner pageContext);

    void onStart(LifecycleOwner pageContext);

    void onStop(LifecycleOwner pageContext);
}

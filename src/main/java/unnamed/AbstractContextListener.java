/*
 * Base lifecycle callback whose initialization does nothing and which reports itself enabled
 * unless a subclass overrides isEnabled.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractContextListener extends BaseLifecycle implements LifecycleCallbacks
{
    @Override
    public void onInitialize(Context context, LaunchConfig launchConfig)
    {
        // Do nothing.
    }

    public boolean isEnabled()
    {
        return true;
    }
}

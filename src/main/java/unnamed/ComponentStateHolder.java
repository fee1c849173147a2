/*
 * Abstract holder with a reset hook and a deprecated dump hook, plus a static factory that builds
 * the LoaderManagerImpl implementation.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ComponentStateHolder {
    public abstract void reset();

    /**
     * The bound type makes the host both a LifecycleHost and a ViewModelStoreProvider, so its own
     * view model store goes to the new instance.
     */
    public static <T extends LifecycleHost & ViewModelStoreProvider> ComponentStateHolder create2(T lifecycleHost) {
        return new LoaderManagerImpl(lifecycleHost, ((ViewModelStoreProvider)lifecycleHost).getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}

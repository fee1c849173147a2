// Stand-in for the vendor push SDKs' handler registry that PackageUtils.isPushSupported asks (push
// is not rebuilt): no vendor push handler is registered here, so none is supported.
package unnamed;

import android.content.Context;

public class HandlerRegistry {

    private static final HandlerRegistry INSTANCE = new HandlerRegistry();

    public static HandlerRegistry getInstance() {
        return INSTANCE;
    }

    public boolean isSupported(Context context) {
        return false;
    }
}

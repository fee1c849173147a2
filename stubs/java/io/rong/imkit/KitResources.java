// Stand-in for RongCloud IM kit, not the vendor's code: the kit's layouts and view ids come from the
// app's own resources (as the app overrides them), looked up here by name.
package io.rong.imkit;

import android.content.Context;

public final class KitResources {
    private KitResources() {
    }

    /** The app's layout of this name; it must exist. */
    public static int layout(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        if (id == 0) {
            throw new IllegalStateException("the app's resources lack layout/" + name);
        }
        return id;
    }

    /** The app's view id of this name, or 0. */
    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}

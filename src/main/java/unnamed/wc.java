package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class wc {
    public abstract boolean OooO0OO();

    public abstract View OooO0O0(int position);

    /**
     * Builds the fragment by class name through the deprecated Fragment.instantiate.
     */
    @Deprecated
    public Fragment OooO00o(Context context, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }
}

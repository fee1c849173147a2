/*
 * Abstract host contract in which subclasses report whether a view exists and look up views by id;
 * the deprecated instantiate forwards to Fragment.instantiate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentContainer {
    public abstract boolean onHasView();

    public abstract View onFindViewById(int id);

    @Deprecated
    public Fragment instantiate(Context context, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }
}

package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewRegistry {
    public final a3<View, ak> viewStates = new a3<>();
    /**
     * Keyed by int view id, so the keys are never boxed.
     */
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final d3<View> viewSet = new d3<>();
    public final a3<String, View> viewsByName = new a3<>();

}

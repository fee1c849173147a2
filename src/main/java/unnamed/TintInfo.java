/*
 * Holds an optional tint color list and blend mode, each paired with a flag recording whether it
 * has been set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {

    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public boolean hasTintMode;
    public boolean hasTintList;

    public TintInfo() {
    }

    public void reset()
    {
        // Clears both values and their flags together.
        tintList = null;
        hasTintList = false;
        tintMode = null;
        hasTintMode = false;
    }
}

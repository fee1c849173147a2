/*
 * Adapts a View's overlay to DrawableOverlay: the overlay is taken once in the constructor, and
 * add and remove calls are forwarded to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class ViewOverlayWrapper implements DrawableOverlay {

    public final ViewOverlay mOverlay;

    public ViewOverlayWrapper(View view) {
        mOverlay = view.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        mOverlay.add(drawable);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        mOverlay.remove(drawable);
    }
}

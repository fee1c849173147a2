package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

/** Adds and removes drawables on the overlay of a view */
public class DrawableOverlay implements CustomViewContract {
    /** ViewOverlay acts like a transparent layer
     *  to show something(here as Drawable) on top of view */
    public final ViewOverlay viewOverlay;

    public DrawableOverlay(View view) {
        // The overlay belongs to the view and is fetched once.
        this.viewOverlay = view.getOverlay();
    }

    @Override
    public void add(Drawable drawable){
        viewOverlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable){
        viewOverlay.remove(drawable);
    }

}

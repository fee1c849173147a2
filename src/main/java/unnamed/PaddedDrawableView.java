/*
 * Lets callers query readiness and set a background drawable and four-side padding.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface PaddedDrawableView {
    boolean isReady();

    void setBackgroundDrawable(Drawable drawable);

    void setPadding(int left, int top, int right, int bottom);
}

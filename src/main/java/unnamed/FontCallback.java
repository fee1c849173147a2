/*
 * Abstract callbacks for a new font size, or a typeface plus flag.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {

    public abstract void onFontSizeChanged(int i);

    public abstract void onTypefaceChanged(Typeface typeface, boolean z);
}

/*
 * Adapts FontCallback events to a single TypefaceApplier. A font size change re-sends the typeface
 * given at construction, while a typeface change sends the new one. Once cancel is called, no
 * further typeface reaches the applier.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackAdapter extends FontCallback {
    public final TypefaceApplier callback;
    public final Typeface typeface;
    public boolean cancelled;

    public interface TypefaceApplier {
        void apply(Typeface typeface);
    }

    public TypefaceCallbackAdapter(TypefaceApplier callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public void onFontSizeChanged(int fontSize) {
        this.dispatchTypeface(this.typeface);
    }

    @Override
    public void onTypefaceChanged(Typeface newTypeface, boolean isFallback) {
        this.dispatchTypeface(newTypeface);
    }

    public void cancel() {
        this.cancelled = true;
    }

    /**
     * The cancelled flag is checked on every dispatch, so cancel stops delivery from both event
     * paths.
     */
    public final void dispatchTypeface(Typeface newTypeface) {
        if (!this.cancelled) {
            this.callback.apply(newTypeface);
        }
    }
}

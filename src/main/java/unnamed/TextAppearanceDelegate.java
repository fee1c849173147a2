/*
 * Keeps a TextPaint in step with a Material TextAppearance and caches the measured text width,
 * telling a weakly held callback when either changes. setAppearance applies the measure state,
 * then the callback's drawable state, then the draw state, marks the width stale and notifies the
 * callback. The font callback marks the width stale again and notifies when an async font load
 * fails or arrives unresolved. getTextWidth measures only while the width is stale, so anything
 * that alters the paint or the text must set widthDirty first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Helper class for handling {@link TextAppearance} on a {@link TextPaint}.
 *
 * 负责文本属性的存储及管理
 * 依赖TextAppearance
 * 其通过callback 这一个接口 表达通知
 */
public class TextAppearanceDelegate {

    public interface TextViewCallback {
        void onChanged();

        int[] getState();

        boolean onStateChange(int[] state);
    }

    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Held weakly so the delegate does not keep the view alive; starts empty, so get() returns
     * null until setCallback runs.
     */
    public WeakReference<TextViewCallback> callback = new WeakReference<>(null);

    public TextAppearance appearance;

    /**
     * Starts true so the first getTextWidth call measures.
     */
    public boolean widthDirty = true;

    public float cachedWidth;

    public final TextAppearanceFontCallback fontCallback =
            new TextAppearanceFontCallback() {
                @Override
                public void onFontRetrievalFailed(int newSize) {
                    widthDirty = true;
                    TextViewCallback callback = TextAppearanceDelegate.this.callback.get();
                    if (callback != null) {
                        callback.onChanged();
                    }
                }

                @Override
                public void onFontRetrieved(Typeface newTypeface, boolean fontResolved) {
                    if(fontResolved)
                        return;

                    widthDirty = true;
                    TextViewCallback callback = TextAppearanceDelegate.this.callback.get();
                    if (callback != null) {
                        callback.onChanged();
                    }
                }
            };

    public TextAppearanceDelegate(TextViewCallback callback) {
        setCallback(callback);
    }

    public void setTextWidthDirty(boolean dirty) {
        this.widthDirty = dirty;
    }

    public final float measureText(@Nullable CharSequence text) {
        if (text == null) {
            return 0;
        }
        return paint.measureText(text, 0, text.length());
    }

    public TextAppearance getAppearance() {
        return appearance;
    }

    /**
     * The text argument is read only while the width is stale; once cached, asking for "abcd"
     * after measuring "ab" returns the "ab" width until widthDirty is set again.
     */
    public float getTextWidth(String text) {
        if (!widthDirty) {
            return cachedWidth;
        }

        cachedWidth = measureText(text);

        widthDirty = false;
        return cachedWidth;
    }

    public TextPaint getPaint() {
        return paint;
    }

    public void setCallback(TextViewCallback callback) {
        this.callback = new WeakReference<>(callback);
    }

    public void setAppearance(TextAppearance appearance, Context context) {
        // Compared by identity: passing the same object again does nothing, even if its contents
        // changed.
        if (this.appearance != appearance) {
            this.appearance = appearance;
            if (appearance != null) {
                appearance.updateMeasureState(context, paint, fontCallback);

                TextViewCallback callback = this.callback.get();
                if (callback != null) {
                    // Drawable state is copied onto the paint between the measure and draw updates
                    // so state-dependent colors resolve against the view's current state.
                    paint.drawableState = callback.getState();
                }

                appearance.updateDrawState(context, paint, fontCallback);
                widthDirty = true;
            }

            // Notification happens even when the new appearance is null, after the paint updates
            // above.
            TextViewCallback callback = this.callback.get();
            if (callback != null) {
                callback.onChanged();
                callback.onStateChange(callback.getState());
            }
        }
    }

    /**
     * Re-applies only the draw state, e.g. after the drawable state changes, and leaves the cached
     * width as is; an appearance must already be set.
     */
    public void refreshAppearance(Context context) {
        appearance.updateDrawState(context, paint, fontCallback);
    }
}

// Stand-in for Material-ProgressView (com.moos.library.HorizontalProgressView), not the vendor's code:
// written from the app's calls.
package com.moos.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar: the track, and over it the progress (0 to 100) shaded from the start colour to
 * the end colour.
 */
public class HorizontalProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int startColor = 0xFFFF9800;
    private int endColor = 0xFFFF5722;
    private int trackColor = 0xFFDEDEDE;
    private float progress;

    public HorizontalProgressView(Context context) {
        super(context);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    public void setTrackColor(int color) {
        trackColor = color;
        invalidate();
    }

    /** Percent; values outside 0..100 are clamped. */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = height / 2;
        paint.setShader(null);
        paint.setColor(trackColor);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float filled = width * progress / 100f;
        if (filled > 0) {
            paint.setShader(new LinearGradient(left, 0, left + filled, 0, startColor, endColor, Shader.TileMode.CLAMP));
            rect.set(left, top, left + filled, top + height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}

/*
 * Draws a circular progress ring on a canvas from a CircularProgressIndicatorSpec. drawTrack moves
 * the origin to the centre with zero degrees at the top, clips to the square, and sets
 * strokeWidth, capRadius, radius and direction. drawIndicator, drawActive and drawRoundedCap read
 * those fields, so drawTrack has to run first in each frame. drawIndicator strokes an arc between
 * two fractions of a turn and adds rounded corners through drawRoundedCap, while drawActive
 * strokes the whole ring.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndicatorDrawable extends IndicatorDrawer<CircularProgressIndicatorSpec> {
    public float capRadius;
    public float radius;
    public float strokeWidth;
    /**
     * Multiplies every angle: 1 when indicatorDirection is 0 and -1 otherwise, which mirrors the
     * sweep and the caps.
     */
    public int direction = 1;

    public CircularIndicatorDrawable(CircularProgressIndicatorSpec spec) {
        super(spec);
    }

    /**
     * indicatorSize plus indicatorInset on each side, e.g. 40 + 2 * 4 = 48. Width and height both
     * use this, so the drawable is square.
     */
    public final int getTotalSize() {
        return ((CircularProgressIndicatorSpec) model).indicatorSize + ((CircularProgressIndicatorSpec) model).indicatorInset * 2;
    }

    @Override
    public void drawTrack(Canvas canvas, float adjustedRadius) {
        // Move the origin to the centre and start at the top
        float hh = ((CircularProgressIndicatorSpec) model).indicatorSize / 2f + ((CircularProgressIndicatorSpec) model).indicatorInset;
        canvas.translate(hh, hh);
        canvas.rotate(-90f);
        canvas.clipRect(-hh, -hh, hh, hh);
        direction = ((CircularProgressIndicatorSpec) model).indicatorDirection == 0 ? 1 : -1;

        // Thickness scales with adjustedRadius, e.g. trackThickness 4 at 0.5 gives a 2-pixel
        // stroke.
        strokeWidth = ((CircularProgressIndicatorSpec) model).trackThickness * adjustedRadius;
        capRadius = ((CircularProgressIndicatorSpec) model).trackCornerRadius * adjustedRadius;
        // Radius of the stroke's centre line at full thickness, e.g. (40 - 4) / 2 = 18, so the
        // outer edge touches indicatorSize / 2.
        radius = (((CircularProgressIndicatorSpec) model).indicatorSize - ((CircularProgressIndicatorSpec) model).trackThickness) / 2f;
        if ((config.isShowingDeterminateAnimation() && ((CircularProgressIndicatorSpec) model).showAnimationBehavior == 2)
                || (config.isShowingIndeterminateAnimation() && ((CircularProgressIndicatorSpec) model).hideAnimationBehavior == 1)) {

            // Keeps the outer edge fixed while the stroke thins: size 40, thickness 4, factor 0.5
            // gives radius 19 and stroke 2, so the outer edge stays at 20.
            radius += ((1 - adjustedRadius) * ((CircularProgressIndicatorSpec) model).trackThickness) / 2;
        } else if ((config.isShowingDeterminateAnimation()  && ((CircularProgressIndicatorSpec) model).showAnimationBehavior == 1)
                || (config.isShowingIndeterminateAnimation() && ((CircularProgressIndicatorSpec) model).hideAnimationBehavior == 2)) {
            // Keeps the inner edge fixed instead: the same numbers give radius 17 and stroke 2, so
            // the inner edge stays at 16.
            radius -= ((1 - adjustedRadius) * ((CircularProgressIndicatorSpec) model).trackThickness) / 2;
        }
    }

    @Override
    public void drawIndicator(Canvas canvas, Paint paint, float startFraction, float endFraction, int color) {
        // Equal fractions draw nothing, so a full turn can't be asked for this way.
        if (startFraction == endFraction) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);

        paint.setAntiAlias(true);
        paint.setColor(color);

        paint.setStrokeWidth(strokeWidth);

        float startAngle = startFraction * 360f * direction;
        // An end before the start wraps past zero, e.g. 0.9 to 0.1 sweeps 0.2 * 360 = 72 degrees.
        float sweepAngle =
                (endFraction >= startFraction ? endFraction - startFraction : endFraction + 1f - startFraction)
                        * 360
                        * direction;
        canvas.drawArc(
                new RectF(-radius, -radius, radius, radius),
                startAngle,
                sweepAngle,
                false,
                paint);

        // Caps are skipped on a full circle, where the arc has no ends.
        if (capRadius > 0 && Math.abs(sweepAngle) < 360) {
            paint.setStyle(Paint.Style.FILL);
            // One oval centred at the origin serves every corner, because drawRoundedCap
            // translates the canvas onto each corner centre.
            RectF ovalRect = new RectF(-capRadius, -capRadius, capRadius, capRadius);

            drawRoundedCap(canvas, paint, strokeWidth, capRadius, startAngle, true, ovalRect);
            drawRoundedCap(canvas, paint, strokeWidth, capRadius, startAngle + sweepAngle, false, ovalRect);
        }
    }

    @Override
    public void drawActive(Canvas canvas, Paint paint) {
        // The ring colour is trackColor with its alpha modulated by the config alpha.
        int color = ThemeColors.modulateAlpha(((CircularProgressIndicatorSpec) model).trackColor, config.getAlpha());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);

        paint.setAntiAlias(true);
        paint.setColor(color);

        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(new RectF(-radius, -radius, radius, radius), 0, 360, false, paint);
    }

    @Override
    public int getPreferredWidth() {
        return getTotalSize();
    }

    @Override
    public int getPreferredHeight() {
        return getTotalSize();
    }

    public final void drawRoundedCap(
            Canvas canvas,
            Paint paint,
            float trackThickness,
            float trackCornerRadius,
            float angle,
            boolean isStartCap,
            RectF ovalRect) {
        float sign = isStartCap ? -1f : 1f;
        canvas.save();
        // Rotating by the arc end's angle puts that end on the positive x axis.
        canvas.rotate(angle);

        // This strip covers the stroke between its two corner circles and reaches capRadius beyond
        // the arc end, away from the arc body, e.g. radius 18, thickness 4 and corner 1 give x
        // from 17 to 19.
        canvas.drawRect(
                radius - trackThickness / 2 + trackCornerRadius,
                Math.min(0f, sign * trackCornerRadius * direction),
                radius + trackThickness / 2 - trackCornerRadius,
                Math.max(0f, sign * trackCornerRadius * direction),
                paint);

        canvas.translate(radius - trackThickness / 2 + trackCornerRadius, 0);
        // Inner corner: a quarter circle centred capRadius outside the inner edge, turned outward
        // from the arc.
        canvas.drawArc(ovalRect, 180f, -sign * 90f * direction, true, paint);

        // Moves to the outer corner centre, capRadius inside the outer edge.
        canvas.translate(trackThickness - 2 * trackCornerRadius, 0);
        canvas.drawArc(ovalRect, 0, sign * 90f * direction, true, paint);
        canvas.restore();
    }
}

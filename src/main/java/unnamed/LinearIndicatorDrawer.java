/*
 * Draws a straight progress track and filled segments on a canvas that drawTrack prepares.
 * drawTrack moves the origin to the centre of the clip bounds, applies flips for inverse, RTL and
 * vertical configurations, clips to the track band, and stores trackLength, trackThickness and
 * trackRadius. drawIndicator and drawActive rely on those stored values: each fills a rectangle
 * between two x positions and caps both ends through drawRoundedEnd.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

/** This class draws a rectangular indeterminate or determinate progress indicator. */
public final class LinearIndicatorDrawer extends IndicatorDrawer<LinearProgressIndicatorSpec> {
  // 指示器周边的圆角半径
  public float trackRadius;
  // 指示器的整个线条长度
  public float trackLength;
  // 指示器的整个线条的厚度
  public float trackThickness;

  public LinearIndicatorDrawer(@NonNull LinearProgressIndicatorSpec spec) {
    super(spec);
    // Initial length only; drawTrack overwrites it with the clip width.
    trackLength = 300f;
  }

  @Override
  public void drawTrack(@NonNull Canvas canvas, float trackThicknessFraction) {
    Rect clip = canvas.getClipBounds();
    trackLength = clip.width();
    float fixedTrackThickness = spec.trackThickness;
    // Half of the vertical space left around the track. Example: clip height 20 and thickness 4
    // give 8; the value is 0 when the track is taller than the clip.
    float horizontalAndVerticalInset = Math.max(0f, (clip.height() - spec.trackThickness) / 2f);

    // Prepares canvas operations for the following drawings, applies clipping and translations.
    canvas.translate(
            clip.left + clip.width() / 2f,
            clip.top + clip.height() / 2f + horizontalAndVerticalInset);

    // Mirroring horizontally makes the progress grow from the other end.
    if (spec.drawHorizontallyInverse) {
      canvas.scale(-1, 1);
    }

    if ((config.isLayoutRtl() && spec.showAnimationBehavior == 1)
            || (config.isVertical() && spec.hideAnimationBehavior == 2)) {
      canvas.scale(1, -1);
    }

    if (config.isLayoutRtl() || config.isVertical()) {
      // Shifts the track by half the thickness lost when trackThicknessFraction is below 1.
      // Example: fraction 0.5 and thickness 8 move it by -2.
      canvas.translate(0, ((trackThicknessFraction - 1) * spec.trackThickness) / 2);
    }

    // The clip uses the full spec thickness rather than the scaled one, so a growing track is cut
    // at its final size.
    canvas.clipRect(
            -trackLength / 2,
            -fixedTrackThickness / 2,
            trackLength / 2,
            fixedTrackThickness / 2);

    // Saves the necessary fields for rendering the progress.
    trackThickness = spec.trackThickness * trackThicknessFraction;
    // The corner radius scales with the same fraction as the thickness.
    trackRadius = spec.trackCornerRadius * trackThicknessFraction;
  }
  public static void drawRoundedEnd(
          @NonNull Canvas canvas,
          @NonNull Paint paint,
          float height,
          float radius,
          float translationX,
          boolean flipHorizontal,
          @NonNull RectF rectF) {
    // Matched by the final restore, so the caller's canvas transform is unchanged afterwards.
    canvas.save();
    canvas.translate(translationX, 0);
    // As drawn, the cap extends left, which suits the start end; rotating 180 degrees makes it
    // extend right for the end cap.
    if (!flipHorizontal) {
      canvas.rotate(180);
    }
    // The rectangle covers the height minus one radius at the top and bottom; the two quarter arcs
    // fill those corners.
    float indicatorTop = -(height / 2) + radius;
    float indicatorBottom = (height / 2) - radius;

    // Draw square end
    canvas.drawRect(
            -radius,
            indicatorTop,
            0,
            indicatorBottom,
            paint);

    // Top corner
    canvas.save();
    canvas.translate(0, indicatorTop);
    canvas.drawArc(
            rectF,
            /* startAngle= */ 180,
            90,
            true,
            paint);
    canvas.restore();

    // Bottom corner
    canvas.translate(0, indicatorBottom);
    // After the inner restore this translate starts again from the rotated state; a sweep of -90
    // from 180 draws the lower-left quarter.
    canvas.drawArc(
            rectF,
            /* startAngle= */ 180,
            -90,
            true,
            paint);
    canvas.restore();
  }

  @Override
  public void drawIndicator(
          @NonNull Canvas canvas,
          @NonNull Paint paint,
          float startFraction,
          float endFraction,
          int color) {
    // An empty range draws nothing, not even end caps.
    if (startFraction == endFraction) {
      return;
    }

    // Fractions map onto the span between the two cap centres. Example: length 300, radius 5 and
    // fraction 0.5 give -150 + 5 + 290 * 0.5 = 0.
    float left = -trackLength / 2 + trackRadius + (trackLength - 2 * trackRadius) * startFraction;
    float right = -trackLength / 2 + trackRadius + (trackLength - 2 * trackRadius) * endFraction;

    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(color);

    // Draw the middle part of the drawIndicator.
    canvas.drawRect(left, -trackThickness / 2, right, trackThickness / 2, paint);

    // The arc bounds are centred on the origin because drawRoundedEnd translates to each corner
    // before drawing.
    RectF rectF = new RectF(-trackRadius, -trackRadius, trackRadius, trackRadius);

    // Draw the two rounded ends of the drawIndicator.
    drawRoundedEnd(canvas, paint, trackThickness, trackRadius, left, true, rectF);
    drawRoundedEnd(canvas, paint, trackThickness, trackRadius, right, false, rectF);
  }

  @Override
  public void drawActive(@NonNull Canvas canvas, @NonNull Paint paint) {
    int alpha = config.getAlpha();
    // The track colour with the alpha from config applied.
    int color = ColorUtils2.modulateAlpha(spec.trackColor, alpha);
    float left = -trackLength / 2 + trackRadius;
    // The filled span is symmetric, so it covers the whole track between the cap centres.
    float right = -left;

    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(color);

    // Draw the middle part of the drawIndicator.
    canvas.drawRect(left, -trackThickness / 2, right, trackThickness / 2, paint);

    RectF rectF = new RectF(-trackRadius, -trackRadius, trackRadius, trackRadius);

    // Draw the two rounded ends of the drawIndicator.
    drawRoundedEnd(canvas, paint, trackThickness, trackRadius, left, true, rectF);
    drawRoundedEnd(canvas, paint, trackThickness, trackRadius, right, false, rectF);
  }

  @Override
  public int getPreferredWidth() {
    // The width fills the parent, and the height is the track thickness.
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  public int getPreferredHeight() {
    return spec.trackThickness;
  }
}

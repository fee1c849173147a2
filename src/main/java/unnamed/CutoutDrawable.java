/*
 * Paints a Material shape and then erases a rectangle from it, so whatever lies behind shows
 * through the hole. draw wraps the work in prepareLayer and restoreLayer because the DST_OUT erase
 * pass needs an offscreen layer. A host View is switched to a hardware layer; any other host gets
 * a canvas saveLayer, whose count is kept in saveCount for the matching restore. setCutoutBounds
 * sets the hole and redraws only when it changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class CutoutDrawable extends MaterialShapeDrawable {

  public final Paint cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final RectF bounds;
  public int saveCount;

  public CutoutDrawable() {
    this(null);
  }

  /**
   * A null model falls back to a default ShapeAppearanceModel, and initPaint runs here so the
   * erase paint is ready before the first draw.
   */
  public CutoutDrawable(ShapeAppearanceModel shapeModel) {
    super(shapeModel != null ? shapeModel : new ShapeAppearanceModel());
    initPaint();
    bounds = new RectF();
  }

  @Override
  public void draw(Canvas canvas) {
    prepareLayer(canvas);
    super.draw(canvas);
    // Drawn after the shape, so the DST_OUT rectangle erases the shape's own pixels inside bounds.
    canvas.drawRect(bounds, cutoutPaint);
    restoreLayer(canvas);
  }

  public void setCutoutBounds(float left, float top, float right, float bottom) {
    // Exact float comparison: an identical rectangle skips invalidateSelf and so avoids a redraw.
    if (left != bounds.left
        || top != bounds.top
        || right != bounds.right
        || bottom != bounds.bottom) {
      this.bounds.set(left, top, right, bottom);
      invalidateSelf();
    }
  }

  public void setCutoutBounds(RectF bounds) {
    setCutoutBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
  }

  public void clearBounds() {
    setCutoutBounds(0, 0, 0, 0);
  }

  public final void prepareLayer(Canvas canvas) {
    Callback host = getCallback();
    if (isHostView(host)) {
      View hostView = (View) host;
      if (hostView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
        hostView.setLayerType(View.LAYER_TYPE_HARDWARE, /* paint= */ null);
      }
    } else {
      saveLayer(canvas);
    }
  }

  public final void restoreLayer(Canvas canvas) {
    if (!isHostView(getCallback())) {
      canvas.restoreToCount(saveCount);
    }
  }

  /**
   * RectF.isEmpty is true when left >= right or top >= bottom, so after clearBounds (all zeros)
   * this returns false.
   */
  public boolean hasArea() {
    return !bounds.isEmpty();
  }

  /**
   * With DST_OUT, destination alpha is multiplied by one minus the paint's alpha; opaque white has
   * full alpha, so every pixel under the rectangle becomes fully transparent.
   */
  public final void initPaint() {
    cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    cutoutPaint.setColor(Color.WHITE);
    cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
  }

  public final boolean isHostView(Callback host) {
    return host instanceof View;
  }

  /**
   * The layer spans the whole canvas, and restoreLayer restores to saveCount, so each saveLayer
   * must pair with one restoreLayer within a draw.
   */
  public final void saveLayer(Canvas canvas) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      saveCount =
          canvas.saveLayer(
              /* left= */ 0,
              /* top= */ 0,
              /* right= */ canvas.getWidth(),
              /* bottom= */ canvas.getHeight(),
              /* paint= */ null);
    } else {
      saveCount =
          canvas.saveLayer(
              /* left= */ 0,
              /* top= */ 0,
              /* right= */ canvas.getWidth(),
              /* bottom= */ canvas.getHeight(),
              /* paint= */ null,
              Canvas.ALL_SAVE_FLAG);
    }
  }
}

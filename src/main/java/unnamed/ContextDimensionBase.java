/*
 * Base for LayoutMetrics implementations that keeps a Context for converting dp and sp sizes to
 * pixels and supplies fixed defaults: centered gravity, five lines, elevation 30 and zero offsets.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

public abstract class ContextDimensionBase implements LayoutMetrics {
    public Context context;

    public ContextDimensionBase(Context context) {
        this.context = context;
    }

    /**
     * Start and end padding are taken as left and right whatever the layout direction.
     */
    @Override
    public int getPaddingStart() {
        return getPaddingLeft();
    }

    @Override
    public int getPaddingEnd() {
        return getPaddingRight();
    }

    /**
     * The float from applyDimension is truncated toward zero, so 1.5dp at density 1.0 gives 1px,
     * not 2.
     */
    public int dipToPx(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getMaxLines() {
        return 5;
    }

    @Override
    public int getElevation() {
        return 30;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}

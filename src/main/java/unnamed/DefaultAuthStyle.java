/*
 * Supplies fixed values for the ContextDimensionBase getters. Width and paddings are dip amounts
 * and the weight is an sp amount, each converted to pixels by the base class helpers using the
 * constructor's context. Two getters return raw int constants with no conversion.
 */
package unnamed;

import android.content.Context;

public class DefaultAuthStyle extends ContextDimensionBase {

    public DefaultAuthStyle(Context context) {
        super(context);
    }

    @Override
    public int getMarginRight() {
        return 0xEEFFFFFF;
    }

    @Override
    public int getWidth() {
        return dipToPx(16);
    }

    @Override
    public int getPaddingRight() {
        return dipToPx(24);
    }

    @Override
    public int getPaddingLeft() {
        return dipToPx(8);
    }

    @Override
    public float getWeight() {
        return spToPx(14);
    }

    @Override
    public int getOrientation() {
        return 0x88000000;
    }
}

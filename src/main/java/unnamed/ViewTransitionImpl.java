/*
 * Implements each ViewTransitionBase hook by calling the matching View method directly: transition
 * alpha and visibility, setting all four bounds in one call, and converting a matrix between the
 * view's local and global coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransitionImpl extends ViewTransitionBase {
    @Override
    public void toLocalMatrix(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void toGlobalMatrix(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }
}

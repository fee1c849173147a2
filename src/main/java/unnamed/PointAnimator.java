/*
 * Abstract base for animators over a fixed number of points. It keeps two float slots and one int
 * slot per point, plus an optional listener; subclasses supply the lifecycle and update logic.
 */
package unnamed;

import android.animation.Animator;

public abstract class PointAnimator<T extends Animator> {

    /**
     * Sized count * 2, so 3 points give 6 floats.
     */
    public final float[] points;
    public final int[] indices;
    public PointListener listener;

    public PointAnimator(int count) {
        this.points = new float[count * 2];
        this.indices = new int[count];
    }

    public abstract void start();
    public abstract void reset();
    public abstract void cancel();
    public abstract void pause();
    public abstract void resume();
    public abstract void update(AnimationCallback callback);

    /**
     * Divides val - min by max as a float, e.g. 30, 10, 40 gives 0.5. A max of 0 yields infinity
     * or NaN rather than an exception.
     */
    public float fraction(int val, int min, int max) {
        return (float) (val - min) / max;
    }

    public void setListener(PointListener listener) {
        this.listener = listener;
    }
}

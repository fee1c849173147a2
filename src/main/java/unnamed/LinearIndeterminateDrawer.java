/*
 * Drives an indeterminate linear progress animation. One ObjectAnimator with an 1800 ms duration,
 * built by ensureAnimator() when pause() runs, repeats forever and feeds its 0 to 1 fraction
 * through ANIMATION_FRACTION into setAnimationFraction(). Each frame turns the fraction into a
 * play time and maps it through four interpolators, using the head and tail delay tables, into the
 * inherited points array. It then recolors if needed and invalidates the inherited listener. Each
 * repeat moves to the next indicator color, and cancel() while visible lets the running cycle
 * finish before reporting the end to the stored callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.Interpolator;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

public final class LinearIndeterminateDrawer extends PointAnimator<ObjectAnimator> {
    /**
     * Indexed by point 0 to 3 together with TAIL_DELAYS_MS and interpolators, and passed as the
     * last argument of fraction() in updateSegmentFractions.
     */
    public static final int[] HEAD_DELAYS_MS = new int[]{533, 567, 850, 750};
    public static final int[] TAIL_DELAYS_MS = new int[]{1267, 1000, 333, 0};
    /**
     * The property the animator drives; set() sends every animated value to setAnimationFraction,
     * so each animator frame recomputes the points and redraws.
     */
    public static final Property<LinearIndeterminateDrawer, Float> ANIMATION_FRACTION =
            new Property<LinearIndeterminateDrawer, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(LinearIndeterminateDrawer object) {
                    return object.getFraction();
                }

                @Override
                public void set(LinearIndeterminateDrawer object, Float value) {
                    object.setAnimationFraction(value);
                }
            };
    public final IndicatorModel spec;
    public final Interpolator[] interpolators;
    public ObjectAnimator animator;
    /**
     * Index into spec.indicatorColors; resetColors() sets it to 0 and each animator repeat
     * advances it modulo the color count.
     */
    public int segmentIndex = 0;
    /**
     * Set on each repeat and cleared by applyColors() once the new color has been written, so the
     * color is recomputed only once per cycle.
     */
    public boolean dirty;
    public float fraction;
    /**
     * Marks that cancel() has cut the repeat count to 0 while visible; onAnimationEnd uses it to
     * restore infinite repeats and notify the callback.
     */
    public boolean restartPending;
    /**
     * Set by update() and cleared by resume(); onAnimationEnd calls it when restartPending is set.
     */
    public AnimationCallback callback = null;

    public LinearIndeterminateDrawer(Context context, LinearProgressIndicatorSpec spec) {
        super(2);
        this.spec = spec;
        this.interpolators = new Interpolator[]{
                AnimationUtils2.loadInterpolator(context, AnimatorIds.linear_indeterminate_line1_head_interpolator),
                AnimationUtils2.loadInterpolator(context, AnimatorIds.linear_indeterminate_line1_tail_interpolator),
                AnimationUtils2.loadInterpolator(context, AnimatorIds.linear_indeterminate_line2_head_interpolator),
                AnimationUtils2.loadInterpolator(context, AnimatorIds.linear_indeterminate_line2_tail_interpolator)};
    }

    @Override
    public void reset() {
        if (this.animator != null) {
            this.animator.cancel();
        }

    }

    @Override
    public void start() {
        this.resetColors();
    }

    @Override
    public void update(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        // While the indicator is visible, the animation is not cut off; with a repeat count of 0
        // the current cycle runs to its end and onAnimationEnd finishes the cancel. When not
        // visible, the animator is cancelled at once.
        if (this.listener.isVisible()) {
            this.restartPending = true;
            this.animator.setRepeatCount(0);
        } else {
            this.reset();
        }

    }

    @Override
    public void pause() {
        // The animator has to exist before start(), and the colors are reset first so every run
        // begins with the first indicator color.
        this.ensureAnimator();
        this.resetColors();
        this.animator.start();
    }

    @Override
    public void resume() {
        this.callback = null;
    }

    public final void ensureAnimator() {
        if (this.animator == null) {
            this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0F, 1.0F});
            this.animator.setDuration(1800L);
            // A null interpolator gives linear timing, so the fraction grows evenly and all easing
            // comes from the four per-point interpolators.
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    // Cycles through the colors; with three colors the index goes 0, 1, 2, 0.
                    LinearIndeterminateDrawer.this.segmentIndex = (LinearIndeterminateDrawer.this.segmentIndex + 1)
                            % LinearIndeterminateDrawer.this.spec.indicatorColors.length;
                    LinearIndeterminateDrawer.this.dirty = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (LinearIndeterminateDrawer.this.restartPending) {
                        // Restores endless repetition so the next start loops again after a cancel
                        // that let the cycle finish.
                        LinearIndeterminateDrawer.this.animator.setRepeatCount(ValueAnimator.INFINITE);
                        LinearIndeterminateDrawer.this.callback.onAnimationEnd(LinearIndeterminateDrawer.this.listener);
                        LinearIndeterminateDrawer.this.restartPending = false;
                    }

                }
            });
        }
    }

    public final float getFraction() {
        return this.fraction;
    }

    public final void applyColors() {
        if (this.dirty) {
            // Writes the current color into every entry of indices, with its alpha scaled by the
            // listener's alpha.
            Arrays.fill(this.indices, ThemeColors.modulateAlpha(this.spec.indicatorColors[this.segmentIndex], this.listener.getAlpha()));
            this.dirty = false;
        }

    }

    public void setAnimationFraction(float fraction) {
        this.fraction = fraction;
        // Converts the fraction back to play time in milliseconds against the 1800 ms duration;
        // for example, 0.25 becomes 450.
        this.updateSegmentFractions((int) (fraction * 1800.0F));
        // Points and colors are both updated before invalidating, so the next draw sees one
        // consistent frame.
        this.applyColors();
        this.listener.invalidateSelf();
    }

    public void resetColors() {
        this.segmentIndex = 0;
        // Starts from the first indicator color and writes it to both indices directly, without
        // waiting for the dirty flag.
        int color = ThemeColors.modulateAlpha(this.spec.indicatorColors[this.segmentIndex], this.listener.getAlpha());
        this.indices[0] = color;
        this.indices[1] = color;
    }

    public final void updateSegmentFractions(int currentPlayTime) {

        for (int i = 0; i < 4; ++i) {
            float segmentFraction = this.fraction(currentPlayTime, TAIL_DELAYS_MS[i], HEAD_DELAYS_MS[i]);
            float pointValue = this.interpolators[i].getInterpolation(segmentFraction);
            // Clamps each point to the range 0 to 1 in case an interpolator returns a value
            // outside it.
            this.points[i] = Math.max(0.0F, Math.min(1.0F, pointValue));
        }

    }
}

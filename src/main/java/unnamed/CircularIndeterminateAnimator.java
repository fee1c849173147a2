/*
 * Drives an indeterminate circular spinner by writing two arc positions into the inherited points
 * array and a color into indices[0], then asking the listener to redraw. A linear, endlessly
 * repeating 5400 ms animator feeds setAnimationFraction, which turns the fraction into
 * milliseconds and recomputes the angles and the color from fixed timetables. pause builds the
 * animators and starts the rotation. cancel either plays a 333 ms animation that closes the arc
 * before stopping, or stops at once when the listener is not visible. The callback stored by
 * update is invoked when that closing animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndeterminateAnimator extends PointAnimator<ObjectAnimator> {

    // All numbers are in milliseconds.
    private static final int ROTATION_DURATION = 5400;
    private static final int COMPLETE_END_DURATION = 333;
    private static final int CURVE_DURATION = 667;
    private static final int COLOR_FADE_DURATION = 333;

    /**
     * There are four cycles per rotation, each 1350 ms apart (5400 / 4); head offsets lag these by
     * 667 ms and tail offsets by 1000 ms (667 + 333).
     */
    private static final int[] ROTATION_START_OFFSETS = {
            0, 1350, 2700, 4050
    };
    private static final int[] HEAD_OFFSETS = {
            667, 2017, 3367, 4717
    };
    private static final int[] TAIL_OFFSETS = {
            1000, 2350, 3700, 5050
    };

    /**
     * Setter path for the rotation animator; on each frame it recomputes angles and color and
     * invalidates.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final Property<CircularIndeterminateAnimator, Float> ANIMATION_FRACTION =
            new Property<CircularIndeterminateAnimator, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(CircularIndeterminateAnimator animator) {
                    return animator.getAnimationFraction();
                }

                @Override
                public void set(CircularIndeterminateAnimator animator, Float value) {
                    animator.setAnimationFraction(value);
                }
            };

    /**
     * Only stores the value, which reaches the drawing on the next setAnimationFraction call; that
     * works because the rotation keeps running while the closing animation plays.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final Property<CircularIndeterminateAnimator, Float> COMPLETE_END_FRACTION =
            new Property<CircularIndeterminateAnimator, Float>(Float.class, "completeEndFraction") {
                @Override
                public Float get(CircularIndeterminateAnimator animator) {
                    return animator.getCompleteEndFraction();
                }

                @Override
                public void set(CircularIndeterminateAnimator animator, Float value) {
                    animator.setCompleteEndFraction(value);
                }
            };

    private ObjectAnimator rotationAnimator;

    private ObjectAnimator completeEndAnimator;

    private final IndicatorModel spec;
    private float animationFraction;
    private float completeEndFraction;
    /**
     * Offset into the color palette, advanced by four on each rotation repeat so the next rotation
     * continues where its four fades left off.
     */
    private int rotationIndex = 0;
    AnimationCallback endCallback = null;

    private final EasingInterpolator interpolator = new EasingInterpolator();

    public CircularIndeterminateAnimator(CircularProgressIndicatorSpec spec) {
        super(1);
        this.spec = spec;
    }

    @Override
    public void reset() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override
    public void start() {
        resetState();
    }

    @Override
    public void update(AnimationCallback endCallback) {
        this.endCallback = endCallback;
    }

    /**
     * Ignored while the closing animation is already running. completeEndAnimator is created in
     * setupAnimators, so pause must have run first.
     */
    @Override
    public void cancel() {
        if (completeEndAnimator.isRunning()) {
            return;
        }
        if (listener.isVisible()) {
            completeEndAnimator.start();
        } else {
            reset();
        }
    }

    @Override
    public void pause() {
        setupAnimators();
        resetState();
        rotationAnimator.start();
    }

    @Override
    public void resume() {
        endCallback = null;
    }

    private float getAnimationFraction() {
        return animationFraction;
    }

    private float getCompleteEndFraction() {
        return completeEndFraction;
    }

    /**
     * Fades the indicator color into the next color of the palette.
     */
    private void updateColor(int fractionInMs) {
        // Only the first window whose fraction lies in 0..1 is used; between windows indices[0]
        // keeps its last color. Example with three colors and rotationIndex 0: the fade at 1000 ms
        // goes from color 0 to 1, and the one at 2350 ms goes from 1 to 2.
        for (int i = 0; i < 4; i++) {
            float intervalFraction = fraction(fractionInMs, TAIL_OFFSETS[i], COLOR_FADE_DURATION);
            if (intervalFraction >= 0 && intervalFraction <= 1) {
                int index = i + rotationIndex;
                int currentColor = spec.indicatorColors[index % spec.indicatorColors.length];
                int nextColor =
                        spec.indicatorColors[(index + 1) % spec.indicatorColors.length];
                // Both endpoints take the listener's alpha before blending, so the fade follows
                // the current opacity.
                currentColor =
                        ThemeColors.modulateAlpha(
                                currentColor, listener.getAlpha());
                nextColor = ThemeColors.modulateAlpha(nextColor, listener.getAlpha());
                float interpolatedFraction = interpolator.getInterpolation(intervalFraction);
                indices[0] =
                        GammaColorEvaluator.getInstance()
                                .evaluate(interpolatedFraction, Integer.valueOf(currentColor), Integer.valueOf(nextColor));
                return;
            }
        }
    }

    private void setCompleteEndFraction(float completeEndFraction) {
        this.completeEndFraction = completeEndFraction;
    }

    public void setAnimationFraction(float animationFraction) {
        this.animationFraction = animationFraction;
        // Example: fraction 0.25 gives 1350 ms, the start of the second cycle.
        int fractionInMs = (int) (animationFraction * ROTATION_DURATION);
        updateDrawingAngles(fractionInMs);
        updateColor(fractionInMs);
        listener.invalidateSelf();
    }

    private void updateDrawingAngles(int fractionInMs) {
        // Basic rotation
        points[0] = animationFraction * 1520 + -20;
        // points[0] begins 20 degrees behind points[1], which gives a minimum arc; both advance
        // 1520 degrees per rotation.
        points[1] = animationFraction * 1520;

        // APPEARING & DISAPPEARING curves
        for (int i = 0; i < 4; i++) {
            // In each cycle points[1] gains up to 250 degrees over 667 ms, then points[0] gains
            // the same amount 667 ms later, so the arc widens to about 270 degrees and narrows
            // back. When every curve adds its full 250, points[1] totals 1520 + 4 × 250 = 2520
            // degrees, exactly seven turns.
            float intervalFraction = fraction(fractionInMs, ROTATION_START_OFFSETS[i], CURVE_DURATION);
            points[1] += 250 * interpolator.getInterpolation(intervalFraction);
            intervalFraction = fraction(fractionInMs, HEAD_OFFSETS[i], CURVE_DURATION);
            points[0] += 250 * interpolator.getInterpolation(intervalFraction);
        }

        // Complete end
        points[0] += (points[1] - points[0]) * completeEndFraction;
        // Convert degrees to fractions of a full turn
        points[0] /= 360f;
        points[1] /= 360f;
    }

    public void setupAnimators() {
        if (rotationAnimator == null) {
            rotationAnimator =
                    ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
            rotationAnimator.setDuration(ROTATION_DURATION);
            // A null interpolator makes the rotation linear, so the fraction maps evenly to
            // milliseconds.
            rotationAnimator.setInterpolator(null);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotationAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            super.onAnimationRepeat(animation);

                            // Move on to the next colors after each full cycle.
                            rotationIndex =
                                    (rotationIndex + 4) % spec.indicatorColors.length;
                        }
                    });
        }

        if (completeEndAnimator == null) {
            completeEndAnimator =
                    ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0f, 1f);
            completeEndAnimator.setDuration(COMPLETE_END_DURATION);
            completeEndAnimator.setInterpolator(interpolator);
            completeEndAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            // The rotation is cancelled before endCallback runs, so no further
                            // rotation frames follow the notification.
                            reset();
                            endCallback.onAnimationEnd(listener);
                        }
                    });
        }
    }

    /**
     * Restarts the palette at the first color with the listener's alpha and clears the closing
     * fraction so the arc is not collapsed.
     */
    public void resetState() {
        rotationIndex = 0;
        indices[0] =
                ThemeColors.modulateAlpha(spec.indicatorColors[0], listener.getAlpha());
        completeEndFraction = 0f;
    }
}

/*
 * Chooses and plays fragment enter and exit animations. loadTransitionAnimation returns a
 * TransitionAnimation holding exactly one Animation or Animator, or null. It looks first at the
 * fragment's own overrides, then its pending animation resource, then a standard transit code.
 * runFragmentTransition plays that result on the fragment's view while startViewTransition keeps
 * the view drawn in its container. It reports start and completion to the callback along with a
 * cancel signal. Animation-based runs are wrapped in TransitionAnimationSet so the view transition
 * ends only after the last frame.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.fragment.app.Fragment;

public class FragmentTransitions {
    /**
     * Requires the fragment's mView and mContainer to be set and transitionAnimation to be
     * non-null. startViewTransition keeps the view drawn even if it is removed from the container,
     * until a matching endViewTransition.
     */
    public static void runFragmentTransition(final Fragment fragment, FragmentTransitions.TransitionAnimation transitionAnimation, final TransitionCoordinator.TransitionCompleteCallback completeCallback) {
        View view = fragment.mView;
        ViewGroup container = fragment.mContainer;

        container.startViewTransition(view);

        final TransitionCancelSignal cancelSignal = new TransitionCancelSignal();
        // Cancelling clears the animating-away view, stopping its animation, and clears the
        // animator. Both completion paths check those fields, so a cancelled transition is not
        // reported as complete.
        cancelSignal.setOnCancelListener(new TransitionCancelSignal.TransitionCancelListener() {
            public void onCancel() {
                if (fragment.getAnimatingAway() != null) {
                    View v = fragment.getAnimatingAway();
                    fragment.setAnimatingAway(null);
                    v.clearAnimation();
                }

                fragment.setAnimator(null);
            }
        });
        completeCallback.onStart(fragment, cancelSignal);

        Animation animation = transitionAnimation.animation;
        Animator animator = transitionAnimation.animator;
        if (animator != null) {

            fragment.setAnimator(animator);
            // On end, the view transition is released and the animator cleared. Completion is
            // reported only if the animator was still set, meaning not cancelled, and the view is
            // no longer a child of the container.
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator anim) {
                    container.endViewTransition(view);
                    Animator animator = fragment.getAnimator();
                    fragment.setAnimator(null);
                    if (animator != null && container.indexOfChild(view) < 0) {
                        completeCallback.onComplete(fragment, cancelSignal);
                    }

                }
            });
            animator.setTarget(fragment.mView);
            animator.start();
        } else {
            // Wrapping lets the transformation continue past the inner animation's end until the
            // view transition has been ended.
            animation = new TransitionAnimationSet(animation, container, view);


            // Marks the view as animating away; AnimationEndRunnable checks this before reporting
            // completion.
            fragment.setAnimatingAway(fragment.mView);

            animation.setAnimationListener(new AnimationEndListener(container,fragment,completeCallback,cancelSignal));

            fragment.mView.startAnimation(animation);
        }

    }


    /**
     * Precedence is: none if the container has a LayoutTransition, then onCreateAnimation, then
     * onCreateAnimator, then the nextAnim resource, and last the standard animation for
     * nextTransition.
     */
    public static FragmentTransitions.TransitionAnimation loadTransitionAnimation(Context context, ContainerViewFinder factory, Fragment fragment, boolean enter) {
        int nextTransition = fragment.getNextTransition();
        int nextAnim = fragment.getNextAnim();
        // Clears the pending animation so a later call does not play it again.
        fragment.setNextAnim(0);
        View container = factory.createView(fragment.mContainerId);
        if (container != null && container.getTag(FragmentIds.visible_removing_fragment_view_tag) != null) {
            container.setTag(FragmentIds.visible_removing_fragment_view_tag, (Object) null);
        }

        // With a LayoutTransition on the container, null is returned, so no fragment animation is
        // run alongside it.
        if (fragment.mContainer != null && fragment.mContainer.getLayoutTransition() != null) {
            return null;
        } else {
            Animation animation = fragment.onCreateAnimation(nextTransition, enter, nextAnim);
            if (animation != null) {
                return new FragmentTransitions.TransitionAnimation(animation);
            } else {
                Animator animator = fragment.onCreateAnimator(nextTransition, enter, nextAnim);
                if (animator != null) {
                    return new FragmentTransitions.TransitionAnimation(animator);
                } else {
                    if (nextAnim != 0) {
                        // For an "anim" resource, an Animation is tried first. NotFoundException
                        // is rethrown, while other runtime failures fall through to the Animator
                        // attempt. successfulInflate becomes true only when loading returned null
                        // without throwing, and in that case the Animator attempt is skipped.
                        boolean isAnimResource = "anim".equals(context.getResources().getResourceTypeName(nextAnim));
                        boolean successfulInflate = false;
                        if (isAnimResource) {
                            try {
                                animation = AnimationUtils.loadAnimation(context, nextAnim);
                                if (animation != null) {
                                    return new FragmentTransitions.TransitionAnimation(animation);
                                }

                                successfulInflate = true;
                            } catch (Resources.NotFoundException e) {
                                throw e;
                            } catch (RuntimeException e) {
                            }
                        }

                        if (!successfulInflate) {
                            try {
                                Animator animator1 = AnimatorInflater.loadAnimator(context, nextAnim);
                                if (animator1 != null) {
                                    return new FragmentTransitions.TransitionAnimation(animator1);
                                }
                            } catch (RuntimeException e) {
                                // If an "anim" resource also fails as an Animator, that error is
                                // rethrown. For other resource types, the Animation loader is
                                // tried as the last resort.
                                if (isAnimResource) {
                                    throw e;
                                }

                                animation = AnimationUtils.loadAnimation(context, nextAnim);
                                if (animation != null) {
                                    return new FragmentTransitions.TransitionAnimation(animation);
                                }
                            }
                        }
                    }

                    // A zero transit code, or one getTransitionAnimRes does not map, means no
                    // animation.
                    if (nextTransition == 0) {
                        return null;
                    } else {
                        int styleIndex = getTransitionAnimRes(nextTransition, enter);
                        if (styleIndex < 0) {
                            return null;
                        } else {
                            // If loading returns null, the TransitionAnimation constructor throws
                            // IllegalStateException.
                            animation = AnimationUtils.loadAnimation(context, styleIndex);
                            return new FragmentTransitions.TransitionAnimation(animation);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the three transit codes handled here to the open, fade or close animation resources,
     * picking the enter or exit variant. Any other code yields -1.
     */
    public static int getTransitionAnimRes(int transit, boolean enter) {
        switch (transit) {
            case 4097:
                return enter ? FragmentAnims.fragment_open_enter: FragmentAnims.fragment_open_exit;
            case 4099:
                return enter ? FragmentAnims.fragment_fade_enter: FragmentAnims.fragment_fade_exit;
            case 8194:
                return enter ? FragmentAnims.fragment_close_enter: FragmentAnims.fragment_close_exit;
            default:
                return -1;
        }
    }


    /**
     * AnimationSet wrapper that keeps the view drawn after its single child animation finishes,
     * until run has called endViewTransition. animationFinished is set when the child animation
     * reports it is done, transitionEnded after the view transition is released, and awaitingFrame
     * on every drawn frame.
     */
    public static class TransitionAnimationSet extends AnimationSet implements Runnable {
        public final ViewGroup container;
        public final View view;
        public boolean animationFinished;
        public boolean transitionEnded;
        public boolean awaitingFrame = true;

        public TransitionAnimationSet(Animation animation, ViewGroup container, View view) {
            // False means the set does not impose its own interpolator on the child animation.
            super(false);
            this.container = container;
            this.view = view;
            this.addAnimation(animation);
            // The first post starts run's polling, so the view transition is ended even if no
            // frame is ever drawn.
            this.container.post(this);
        }

        /**
         * While the child animation runs, this always returns true. When the child finishes, a
         * pre-draw listener is registered to call run. After that, it keeps returning true until
         * transitionEnded is set, so the view stays visible until then.
         */
        public boolean getTransformation(long currentTime, Transformation t) {
            this.awaitingFrame = true;
            if (this.animationFinished) {
                return !this.transitionEnded;
            } else {
                if (!super.getTransformation(currentTime, t)) {
                    this.animationFinished = true;
                    ViewTransitionHelper.addPreDrawListener(this.container, this);
                }

                return true;
            }
        }

        public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
            this.awaitingFrame = true;
            if (this.animationFinished) {
                return !this.transitionEnded;
            } else {
                if (!super.getTransformation(currentTime, outTransformation, scale)) {
                    this.animationFinished = true;
                    ViewTransitionHelper.addPreDrawListener(this.container, this);
                }

                return true;
            }
        }

        /**
         * Polls between frames. If the animation is unfinished and a frame was drawn since the
         * last poll, the flag is cleared and the poll re-posted. Otherwise the transition is
         * ended. For example, the constructor starts with the flag true, so the first poll
         * re-posts; if no getTransformation call sets it again before the next poll, the view
         * transition ends there.
         */
        public void run() {
            if (!this.animationFinished && this.awaitingFrame) {
                this.awaitingFrame = false;
                this.container.post(this);
            } else {
                this.container.endViewTransition(this.view);
                this.transitionEnded = true;
            }

        }
    }


    /**
     * Holds exactly one of an Animation or an Animator, with the other field null. Each
     * constructor rejects a null argument with IllegalStateException.
     */
    public static class TransitionAnimation {
        public final Animation animation;
        public final Animator animator;

        public TransitionAnimation(Animation animation) {
            this.animation = animation;
            this.animator = null;
            if (animation == null) {
                throw new IllegalStateException("Animation cannot be null");
            }
        }

        public TransitionAnimation(Animator animator) {
            this.animation = null;
            this.animator = animator;
            if (animator == null) {
                throw new IllegalStateException("Animator cannot be null");
            }
        }
    }

}

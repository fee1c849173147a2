/*
 * Abstract transition that animates views appearing or disappearing. captureValues records each
 * view's visibility, parent and screen position. getVisibilityChangeInfo compares the start and
 * end captures to decide whether the view fades in or out, and createAnimator routes the result to
 * onAppear or onDisappear. Subclasses build the actual animators in createAppearAnimator and
 * createDisappearAnimator. For views leaving the hierarchy, onDisappear animates a view in the
 * scene root's overlay and removes it when the transition ends. ViewHider keeps a still-attached
 * view visible during the animation and applies its final visibility afterwards.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class Visibility extends Transition {
    private static final String PROPNAME_VISIBILITY = "android:visibility:visibility";
    public static final int MODE_IN = 1;
    public static final int MODE_OUT = 2;
    private static final String PROPNAME_PARENT = "android:visibility:parent";
    private static final String PROPNAME_SCREEN_LOCATION = "android:visibility:screenLocation";
    /**
     * Only visibility and parent are listed as transition properties; the screen location is
     * captured but is not part of this list.
     */
    public static final String[] TRANSITION_PROPERTIES = new String[]{PROPNAME_VISIBILITY, PROPNAME_PARENT};
    /**
     * Bit mask of MODE_IN and MODE_OUT. Both are enabled by default, and setMode rejects any other
     * bit.
     */
    public int mode = (MODE_IN|MODE_OUT);

    public Visibility() {}

    @Override
    public void captureStartValues(ViewState tv) {
        captureValues(tv);
    }

    @Override
    public void captureEndValues(ViewState tv) {
        captureValues(tv);
    }

    /**
     * Returns null unless a visibility change was detected and at least one capture has a parent;
     * mFadeIn then picks between onAppear and onDisappear.
     */
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, ViewState startValues, ViewState endValues) {
        final VisibilityInfo visInfo = getVisibilityChangeInfo(startValues, endValues);
        if (visInfo.mVisibilityChanged
                && (visInfo.mStartParent != null || visInfo.mEndParent != null)) {
            if (visInfo.mFadeIn) {
                return onAppear(sceneRoot, startValues, visInfo.mStartVisibility,
                        endValues, visInfo.mEndVisibility);
            } else {
                return onDisappear(sceneRoot, startValues, visInfo.mStartVisibility,
                        endValues, visInfo.mEndVisibility
                );
            }
        }
        return null;
    }

    /**
     * No transition is required when both captures are missing or when only one of them recorded a
     * visibility. Otherwise a change must be detected and one side must be VISIBLE. For example,
     * GONE to INVISIBLE returns false.
     */
    @Override
    public boolean isTransitionRequired(ViewState startValues, ViewState endValues) {
        if ((startValues == null) && (endValues == null)) {
            return false;
        } else if ((startValues != null) && (endValues != null)
                && (endValues.values.containsKey(PROPNAME_VISIBILITY)
                != startValues.values.containsKey(PROPNAME_VISIBILITY))) {
            return false;
        }
        VisibilityInfo changeInfo = getVisibilityChangeInfo(startValues, endValues);
        if (!changeInfo.mVisibilityChanged
                || (changeInfo.mEndVisibility != View.VISIBLE
                && changeInfo.mStartVisibility != View.VISIBLE)) {
            return false;
        }
        return true;
    }

    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    /**
     * getLocationOnScreen fills loc with the view's on-screen x and y; onDisappear later uses this
     * to place an overlay view at the old position.
     */
    public final void captureValues(ViewState tv) {
        int visibility = tv.view.getVisibility();
        tv.values.put(PROPNAME_VISIBILITY, visibility);
        tv.values.put(PROPNAME_PARENT, tv.view.getParent());
        int[] loc = new int[2];
        tv.view.getLocationOnScreen(loc);
        tv.values.put(PROPNAME_SCREEN_LOCATION, loc);
    }

    /**
     * Outcome of comparing two captures. A visibility is -1 and its parent is null when the
     * matching capture is missing or lacks a visibility entry.
     */
    public static class VisibilityInfo {
        public boolean mVisibilityChanged;
        public boolean mFadeIn;
        public int mStartVisibility;
        public int mEndVisibility;
        public ViewGroup mEndParent;
        public ViewGroup mStartParent;
    }

    public final VisibilityInfo getVisibilityChangeInfo(ViewState startValues, ViewState endValues) {
        final VisibilityInfo visInfo = new VisibilityInfo();
        visInfo.mVisibilityChanged = false;
        visInfo.mFadeIn = false;
        // Check start visibility
        if (startValues != null && startValues.values.containsKey(PROPNAME_VISIBILITY)) {
            visInfo.mStartVisibility = (Integer) startValues.values.get(PROPNAME_VISIBILITY);
            visInfo.mStartParent = (ViewGroup) startValues.values.get(PROPNAME_PARENT);
        } else {
            visInfo.mStartVisibility = -1;
            visInfo.mStartParent = null;
        }
        // Check end visibility
        if (endValues != null && endValues.values.containsKey(PROPNAME_VISIBILITY)) {
            visInfo.mEndVisibility = (Integer) endValues.values.get(PROPNAME_VISIBILITY);
            visInfo.mEndParent = (ViewGroup) endValues.values.get(PROPNAME_PARENT);
        } else {
            visInfo.mEndVisibility = -1;
            visInfo.mEndParent = null;
        }
        // With both captures, differing visibilities count only if one side is VISIBLE: VISIBLE to
        // GONE gives a fade out, and GONE to VISIBLE a fade in. With equal visibilities, a parent
        // lost means fade out and a parent gained means fade in.
        if (startValues != null && endValues != null) {
            // Nothing changed: neither the visibility nor the parent
            if (visInfo.mStartVisibility == visInfo.mEndVisibility
                    && visInfo.mStartParent == visInfo.mEndParent) {
                return visInfo;
            } else {
                if (visInfo.mStartVisibility != visInfo.mEndVisibility) {
                    if (visInfo.mStartVisibility == View.VISIBLE) {
                        visInfo.mFadeIn = false;
                        visInfo.mVisibilityChanged = true;
                    } else if (visInfo.mEndVisibility == View.VISIBLE) {
                        visInfo.mFadeIn = true;
                        visInfo.mVisibilityChanged = true;
                    }
                    // no visibilityChanged - wait for parent's to change also
                } else {
                    // Views are the same but the parents are different
                    // Track which parent is being removed or added
                    if (visInfo.mEndParent == null) {
                        visInfo.mFadeIn = false;
                        visInfo.mVisibilityChanged = true;
                    } else if (visInfo.mStartParent == null) {
                        visInfo.mFadeIn = true;
                        visInfo.mVisibilityChanged = true;
                    }
                }
            }
        } else if (startValues == null && visInfo.mEndVisibility == View.VISIBLE) {
            visInfo.mFadeIn = true;
            visInfo.mVisibilityChanged = true;
        } else if (endValues == null && visInfo.mStartVisibility == View.VISIBLE) {
            visInfo.mFadeIn = false;
            visInfo.mVisibilityChanged = true;
        }
        return visInfo;
    }

    /**
     * Requires MODE_IN and an end capture. A view with no start capture is skipped when its
     * parent's own captures show a visibility change, so the child is not animated separately.
     */
    public Animator onAppear(ViewGroup sceneRoot, ViewState startValues, int startVisibility, ViewState endValues, int endVisibility) {
        if ((mode & MODE_IN) != MODE_IN || endValues == null) {
            return null;
        }
        if (startValues == null) {
            View endParent = (View) endValues.view.getParent();
            VisibilityInfo parentVisibilityInfo = getVisibilityChangeInfo(getMatchedTransitionValues(endParent, false),
                    getTransitionValues(endParent, false));
            if (parentVisibilityInfo.mVisibilityChanged) {
                return null;
            }
        }
        return createAppearAnimator(sceneRoot, endValues.view, startValues, endValues);
    }

    /**
     * Picks what to animate. Either an overlay view saved earlier on the start view's tag is
     * reused, or a still-attached end view is kept in place via viewToKeep, or a new overlay view
     * is chosen: the detached end view, the detached start view, or the view from copyViewImage.
     */
    public Animator onDisappear(final ViewGroup sceneRoot, ViewState startValues, int startVisibility, ViewState endValues, int endVisibility) {
        if ((mode & MODE_OUT) != MODE_OUT) {
            return null;
        }

        if (startValues == null) {
            return null;
        }

        View startView = startValues.view;
        View endView = endValues != null ? endValues.view : null;
        View overlayView = null;
        View viewToKeep = null;
        // The tag is present while an earlier call's transition has not yet ended, so that overlay
        // view is reused and not added to the overlay again.
        View savedOverlayView = (View) startView.getTag(TransitionIds.save_overlay_view);
        boolean reusingOverlay = false;
        if (savedOverlayView != null) {
            endView = null; // Force use of overlayView
            overlayView = savedOverlayView;
            reusingOverlay = true;
        } else {
            boolean needOverlay = true;
            // An end view still attached is kept and animated in place when it ends INVISIBLE or
            // is the same view as at the start; otherwise its parent changed and the start view is
            // animated through the overlay instead.
            if (endView != null && endView.getParent() != null) {
                if (endVisibility == View.INVISIBLE) {
                    viewToKeep = endView;
                    needOverlay = false;
                    endView = null;
                } else {
                    if (startView == endView) {
                        viewToKeep = endView;
                        needOverlay = false;
                        endView = null;
                    } else {
                        endView = null; // endView parent changed, animating the overlay
                    }
                }
            } else if (endView != null) {
                overlayView = endView;
                needOverlay = false;
            }
            if (needOverlay) {
                // A detached start view goes into the overlay itself. If the start view still has
                // a parent and that parent is not changing visibility, copyViewImage supplies the
                // overlay view.
                if (startView.getParent() == null) {
                    overlayView = startView;
                } else if (startView.getParent() instanceof View) {
                    View startParent = (View) startView.getParent();
                    VisibilityInfo parentVisibilityInfo = getVisibilityChangeInfo(
                            getTransitionValues(startParent, true), getMatchedTransitionValues(startParent, true));

                    if (!parentVisibilityInfo.mVisibilityChanged) {
                        overlayView = TransitionUtils.copyViewImage(sceneRoot, startView, startParent);
                    } else {
                        // When the parent itself is changing visibility, the start view is used
                        // only if that parent is detached, has an id still found under sceneRoot,
                        // and canRemoveViews is set; otherwise nothing is animated.
                        int id = startParent.getId();
                        if (startParent.getParent() == null
                                && id != View.NO_ID
                                && sceneRoot.findViewById(id) != null
                                && canRemoveViews) {
                            overlayView = startView;
                        }
                    }
                }
            }
        }
        if (overlayView != null) {
            if (!reusingOverlay) {
                //这里是具体的偏移几哪个UI的View坐标
                int[] position = (int[]) startValues.values.get(PROPNAME_SCREEN_LOCATION);
                int screenX = position[0];
                int screenY = position[1];
                int[] loc = new int[2];
                sceneRoot.getLocationOnScreen(loc);
                // Each offset moves the overlay view from its current left or top to the captured
                // screen position, measured relative to sceneRoot. For example, captured x 300,
                // sceneRoot at x 100 and left 0 give an offset of 200.
                overlayView.offsetLeftAndRight(screenX - loc[0] - overlayView.getLeft());
                overlayView.offsetTopAndBottom(screenY - loc[1] - overlayView.getTop());

                //添加覆盖物，动画也是加在这个覆盖物下面
                ViewGroupUtils.getOverlay(sceneRoot).add(overlayView);
            }
            Animator animator = createDisappearAnimator(sceneRoot, overlayView, startValues, endValues);
            if (!reusingOverlay) {
                if (animator == null) {
                    //没有动画，移除这个覆盖物
                    ViewGroupUtils.getOverlay(sceneRoot).remove(overlayView);
                } else {
                    //动画完成之后移除这个覆盖物
                    startView.setTag(TransitionIds.save_overlay_view, overlayView);
                    final View finalOverlayView = overlayView;
                    // On pause the overlay view is taken off. On resume it is added back, or the
                    // whole transition is canceled if the view has gained a parent meanwhile. On
                    // end the tag is cleared, the overlay removed and this listener unregistered.
                    addListener(new NoopCallback() {
                        @Override
                        public void onTransitionPause(Transition transition) {
                            ViewGroupUtils.getOverlay(sceneRoot).remove(finalOverlayView);
                        }

                        @Override
                        public void onTransitionEnd(Transition transition) {
                            startView.setTag(TransitionIds.save_overlay_view, null);
                            ViewGroupUtils.getOverlay(sceneRoot).remove(finalOverlayView);
                            transition.removeListener(this);
                        }

                        @Override
                        public void onTransitionResume(Transition transition) {
                            if (finalOverlayView.getParent() == null) {
                                ViewGroupUtils.getOverlay(sceneRoot).add(finalOverlayView);
                            } else {
                                Visibility.this.cancel();
                            }
                        }
                    });
                }
            }
            return animator;
        } else if (viewToKeep != null) {
            // Make the kept view visible while the disappear animator runs
            int originalVisibility = viewToKeep.getVisibility();
            ViewUtils.setTransitionVisibility(viewToKeep, View.VISIBLE);
            Animator animator = createDisappearAnimator(sceneRoot, viewToKeep, startValues, endValues);
            if (animator != null) {
                // ViewHider listens to the animator, to its pauses and to the transition. It
                // applies endVisibility when the animation or the transition ends, and holds the
                // parent's layout suppressed in the meantime.
                ViewHider hider = new ViewHider(viewToKeep, endVisibility, true);
                animator.addListener(hider);
                AnimatorUtils.addPauseListener(animator, hider);
                addListener(hider);
            } else {
                //把设置可见性恢复到之前的样子
                ViewUtils.setTransitionVisibility(viewToKeep, originalVisibility);
            }
            return animator;
        }
        return null;
    }

    public abstract Animator createAppearAnimator(ViewGroup sceneRoot, View view,
                                                  ViewState startValues, ViewState endValues);

    public abstract Animator createDisappearAnimator(ViewGroup sceneRoot, View view,
                                                     ViewState startValues, ViewState endValues);

    /**
     * Any bit outside MODE_IN|MODE_OUT throws; 0 is accepted and turns off both appear and
     * disappear animations.
     */
    public void setMode(int mode) {
        if ((mode & ~(MODE_IN | MODE_OUT)) != 0) {
            throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
        }
        this.mode = mode;
    }

    /**
     * Keeps a view shown during a disappear animation and then applies its final visibility,
     * optionally suppressing the parent's layout while active. Once the animator is canceled,
     * mCanceled stops any further visibility changes.
     */
    public static class ViewHider extends AnimatorListenerAdapter implements Transition.TransitionListener, AnimatorUtils.AnimatorPauseListenerCompat {

        public final View mView;
        public final int mFinalVisibility;
        public final ViewGroup mParent;
        public final boolean mSuppressLayout;

        public boolean mCanceled = false;

        public boolean mSuppressed;

        public ViewHider(View view, int finalVisibility, boolean suppressLayout) {
            mView = view;
            mFinalVisibility = finalVisibility;
            // The parent is read once at construction; a null parent disables both layout
            // suppression and invalidation.
            mParent = (ViewGroup) view.getParent();
            mSuppressLayout = suppressLayout;
            // Suppression starts immediately and is lifted on transition pause, on hideView and at
            // the end.
            suppressLayout(true);
        }

        @Override
        public void onTransitionPause(Transition transition) {
            suppressLayout(false);
        }

        @Override
        public void onTransitionResume(Transition transition) {
            suppressLayout(true);
        }

        @Override
        public void onTransitionStart(Transition transition) {

        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // hideView can run from both onAnimationEnd and onTransitionEnd; the second call sets
            // the same visibility again, and suppressLayout ignores a repeated false.
            hideView();
            transition.removeListener(this);
        }

        @Override
        public void onTransitionCancel(Transition transition) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mCanceled = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            hideView();
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        /**
         * Pausing shows the final visibility and resuming shows VISIBLE again, unless the animator
         * was canceled.
         */
        @Override
        public void onAnimationPause(Animator animation) {
            if (!mCanceled) {
                ViewUtils.setTransitionVisibility(mView, mFinalVisibility);
            }
        }

        @Override
        public void onAnimationResume(Animator animation) {
            if (!mCanceled) {
                ViewUtils.setTransitionVisibility(mView, View.VISIBLE);
            }
        }

        /**
         * After a cancel the view's visibility is left as it is, but layout suppression is still
         * released.
         */
        public final void hideView() {
            if (!mCanceled) {
                ViewUtils.setTransitionVisibility(mView, mFinalVisibility);
                if (mParent != null) {
                    //让父容器也刷新绘制显示
                    mParent.invalidate();
                }
            }
            suppressLayout(false);
        }

        public final void suppressLayout(boolean suppress) {
            // mSuppressed records the last applied state, so the parent receives each change only
            // once, and nothing happens unless suppression was requested in the constructor.
            if (mSuppressLayout && mSuppressed != suppress && mParent != null) {
                mSuppressed = suppress;
                ViewGroupUtils.suppressLayout(mParent, suppress);
            }
        }
    }

}

/*
 * Animation listener used for Animation-based fragment transitions; only the end event does work.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

/**
 * Holds everything the deferred completion step needs, so AnimationEndRunnable can read it all
 * through this one object.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final ViewGroup container;

    public final Fragment fragment;

    public final TransitionCoordinator.TransitionCompleteCallback completeCallback;

    public final TransitionCancelSignal cancelSignal;

    public AnimationEndListener(ViewGroup container, Fragment fragment, TransitionCoordinator.TransitionCompleteCallback completeCallback, TransitionCancelSignal cancelSignal) {
        this.container = container;
        this.fragment = fragment;
        this.completeCallback = completeCallback;
        this.cancelSignal = cancelSignal;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Posting to the container runs the completion on a later turn of its message queue rather
        // than inside the animation callback itself.
        this.container.post(new AnimationEndRunnable(this));
    }


    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Completion step posted when a fragment's Animation ends.
 */
package unnamed;

public class AnimationEndRunnable implements Runnable {
    public final AnimationEndListener listener;

    public AnimationEndRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The non-null check means completion is reported at most once, and not at all if the
        // cancel listener already cleared the animating-away view.
        if (this.listener.fragment.getAnimatingAway() != null) {
            this.listener.fragment.setAnimatingAway(null);
            this.listener.completeCallback.onComplete(this.listener.fragment, this.listener.cancelSignal);
        }

    }
}

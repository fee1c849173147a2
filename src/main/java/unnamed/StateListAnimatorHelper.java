/*
 * Picks one animator per view state. Entries are checked in the order they were added, and the
 * first whose spec matches the state runs, replacing whatever was running. activeEntry remembers
 * the chosen entry, so repeated calls with a matching state do not restart it. The shared listener
 * clears runningAnimator when that animator finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

/**
 * 状态切换动画助手
 * 根据视图状态选择要运行的动画
 */
public final class StateListAnimatorHelper {

    public final ArrayList<StateAnimatorEntry> entries = new ArrayList<>();
    public StateAnimatorEntry activeEntry = null;
    public ValueAnimator runningAnimator = null;
    /**
     * Clears the field only when the finishing animator is still the current one, so an older
     * animator that ends late cannot wipe a newer one.
     */
    public final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            if (StateListAnimatorHelper.this.runningAnimator == animator) {
                StateListAnimatorHelper.this.runningAnimator = null;
            }
        }
    };

    public void addState(int[] specs, ValueAnimator animator) {
        StateAnimatorEntry entry = new StateAnimatorEntry(specs, animator);
        animator.addListener(animatorListener);
        entries.add(entry);
    }

    /**
     * 取消现有的动画
     */
    public final void cancelRunningAnimator() {
        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }
    }

    public void endRunningAnimator() {
        if (runningAnimator != null) {
            runningAnimator.end();
            runningAnimator = null;
        }
    }

    /**
     *
     * @param state 要将视图设置到的状态
     */
    public void setState(final int[] state) {
        StateAnimatorEntry entry = null;
        for (int i = 0, count = entries.size(); i < count; i++) {
            StateAnimatorEntry e = entries.get(i);
            // Order matters, because an earlier, broader spec shadows later ones; for example, an
            // empty spec added first matches every state.
            if (StateSet.stateSetMatches(e.states, state)) {
                entry = e;
                break;
            }
        }

        // The same entry, including no match twice in a row, leaves the current animation running
        // untouched.
        if (entry == activeEntry) {
            return;
        }

        if (activeEntry != null) {
            cancelRunningAnimator();
        }

        // Set even when nothing matched, so a later matching state starts fresh.
        activeEntry = entry;

        if (entry != null) {
            startAnimator(entry);
        }
    }

    /**
     * 开始动画
     * @param entry 包含要运行动画的条目
     */
    public final void startAnimator(StateAnimatorEntry entry) {
        runningAnimator = entry.animator;
        runningAnimator.start();
    }

    public static class StateAnimatorEntry {

        public final int[] states;

        public final ValueAnimator animator;

        public StateAnimatorEntry(int[] states, ValueAnimator animator) {
            this.states = states;
            this.animator = animator;
        }

    }
}

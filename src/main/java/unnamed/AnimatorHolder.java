/*
 * Holds at most one Animator, cancelling the current one before a new one replaces it; clearing
 * drops the reference without cancelling.
 */
package unnamed;

import android.animation.Animator;

public class AnimatorHolder {
    public Animator animator;

    public void cancelAnimator(){
        if (animator != null){
            animator.cancel();
        }
    }

    public void clearAnimator(){
        animator = null;
    }

    public void setAnimator(Animator a){
        cancelAnimator();
        animator = a;
    }
}

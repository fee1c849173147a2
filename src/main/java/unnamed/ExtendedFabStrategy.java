/*
 * Contract for one show or hide motion of an extended floating action button. It keeps a current
 * MotionSpec and a list of listeners, builds the AnimatorSet, and receives start and end callbacks
 * from that animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public interface ExtendedFabStrategy {

    MotionSpec getCurrentState();

    void setCurrentState(MotionSpec motionSpec);

    List<Animator.AnimatorListener> getListeners();

    AnimatorSet createAnimator();

    int getTargetWidth();

    void onAnimationStart(Animator animator);

    void onAnimationEnd();

    boolean isShowing();

    void show();

    void hide();

    void addChangeListener(ExtendedFloatingActionButton.OnChangedCallback changeListener);

}

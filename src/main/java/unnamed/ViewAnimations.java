package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

/**
 * Static helpers. Each call starts its animation at once, and only repeatScale returns a handle to
 * stop it.
 */
public class ViewAnimations {
	
	/**
	 * create a bouncing animation on any kind of view using property animator
	 * 
	 * @param view View
	 * @param toX int
	 * @param toY int
	 * @param time int
	 *
	 */
	public static void moveBounce(View view, int toX , int toY , int time) {
		// x and y are absolute positions in the parent, not offsets from the layout position; time
		// is in milliseconds.
		view.animate()
			.setInterpolator(new BounceInterpolator())
			.setDuration(time)
			.x(toX)
			.y(toY)
			.start();
	}
	

	/**
	 * slide a view horizontally using object animator
	 * 
	 * @param view View
	 * @param time int
	 * @param fromX float
	 * @param toX float
	 * @param listener Animator
	 *
	 */
	public static void slideX(View view, int time, float fromX,
									  float toX, Animator.AnimatorListener listener) {
		// translationX is relative to the layout position, and the view jumps to fromX when the
		// animation starts.
		ObjectAnimator xAnimator = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
		AnimatorSet set = new AnimatorSet();
		set.play(xAnimator);
		// The set's duration overrides the child's own duration.
		set.setDuration(time);
		if(listener!=null){
			set.addListener(listener);
		}

		set.start();
	}

	/**
	 * slide a view vertically using object animator
	 * 
	 * @param view View
	 * @param time int
	 * @param translationStart float
	 * @param translationEnd float
	 * @param listener Animator
	 *
	 */
	public static void slideY(View view, int time, float translationStart,
									  float translationEnd, Animator.AnimatorListener listener) {
		ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "translationY", translationStart, translationEnd);

		AnimatorSet set = new AnimatorSet();
		set.play(yAnimator);
		set.setDuration(time);
		if(listener!=null){
			set.addListener(listener);
		}

		set.start();
	}

	/**
	 * slowly show or hide any kind of view using object animator
	 * 
	 * @param view View
	 * @param time int
	 * @param startA float
	 * @param endA float 
	 * @param listener Animator
	 *
	 */
	public static void fadeAlpha(View view, int time, float startA,
			float endA, Animator.AnimatorListener listener) {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", startA, endA);
		AnimatorSet set = new AnimatorSet();
		set.play(objectAnimator);
		set.setDuration(time);
		if(listener!=null){
			set.addListener(listener);
		}
		set.start();
	}


	/** pulse animation scaling up to 1.5 and down to half it's size */
	public static void pulseScale(View view){

		// Four keyframes make three evenly spaced segments, about 333 ms each over 1000 ms.
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view,"scaleY", 1, 1.5f,0.5f, 1);
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.5f,0.5f, 1);

		AnimatorSet set1 = new AnimatorSet();
		set1.play(animatorY).with(animatorX);
		// An interpolator set on the set applies to both children.
		set1.setInterpolator(new BounceInterpolator());
		set1.setDuration(1000);
		set1.start();
	}

	/** pulse animation scaling down to 0.8 it's size */
	public static void pulseSmall(View view){

		// Three keyframes over 400 ms: 200 ms down to 0.8, then 200 ms back.
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view,"scaleY", 1, 0.8f, 1);
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.8f, 1);

		AnimatorSet set1 = new AnimatorSet();
		set1.play(animatorY).with(animatorX);
		set1.setDuration(400);
		set1.start();
	}


	public static void scaleXY(View view, float start, float end, int time){
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view,"scaleY", start, end);
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", start, end);

		AnimatorSet set1 = new AnimatorSet();
		set1.play(animatorY).with(animatorX);
		set1.setDuration(time);
		set1.start();
	}


	/**
	 * Returns the running set, the only handle to cancel it. The children repeat forever, so it
	 * never ends on its own.
	 */
	public static AnimatorSet repeatScale(View view, int time, float start, float end){

		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view,"scaleY", start, end, start);
		animatorY.setRepeatCount(ValueAnimator.INFINITE);
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", start, end, start);
		animatorX.setRepeatCount(ValueAnimator.INFINITE);

		AnimatorSet set1 = new AnimatorSet();
		set1.play(animatorY).with(animatorX);
		// Duration is per cycle: with time 1000, 500 ms from start to end, then 500 ms back.
		set1.setDuration(time);
		set1.start();
		return set1;
	}

	/**
	 * pop in animation: the view grows, fades in and moves
	 * by the given offset.
	 * 
	 * @param view View
	 * @param X int
	 * @param Y int
	 * @param listener Animator
	 *
	 */
	public static void popIn(View view, int X, int Y, Animator.AnimatorListener listener) {
		// Scale and alpha start at 0.1, not 0.
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1);
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1);
		// Moves from the layout position by X and Y, in pixels.
		ObjectAnimator animatorMoveX = ObjectAnimator.ofFloat(view, "translationX", 0 , X);
		ObjectAnimator animatorMoveY = ObjectAnimator.ofFloat(view, "translationY", 0 , Y);

		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 1);

		// These need to included in a set
		AnimatorSet set = new AnimatorSet();
		
		set.play(animatorY)
			.with(animatorX)
			.with(animatorMoveX)
			.with(animatorMoveY)
			.with(objectAnimator);
		set.setDuration(3800);
		if(listener!=null){
			set.addListener(listener);
		}
		set.start();
	}

	
	/**
	 * slide in form a given position 
	 * 
	 * @param view View
	 * @param fromX int
	 * @param fromY int
	 * @param listener Animator
	 *
	 */
	public static void slideInFrom(View view, int fromX, int fromY, Animator.AnimatorListener listener) {
		ObjectAnimator animatorMoveX = ObjectAnimator.ofFloat(view, "translationX", fromX , 0f);
		ObjectAnimator animatorMoveY = ObjectAnimator.ofFloat(view, "translationY", fromY , 0f);

		// Alpha starts at 0.4, so the view is partly visible from the first frame.
		ObjectAnimator animatorFadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.4f , 1.f);
		
		// These need to included in a set
				AnimatorSet set = new AnimatorSet();
				
				set.play(animatorMoveX).with(animatorMoveY).with(animatorFadeIn);
				set.setDuration(500);
				if(listener!=null){
					set.addListener(listener);
				}
				// The bounce applies to all three children, alpha included.
				set.setInterpolator(new BounceInterpolator());
				set.start();
		}
		
	/**
	 * move a view upwards and fade (visible -> invisible)
	 * 
	 * @param view View
	 * @param listener Animator
	 *
	 */
	public static void fadeOutUp(View view,  Animator.AnimatorListener listener) {
		int daley = 800;
		ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "translationY", 0, -100f);
		// The view ends at alpha 0 but keeps its layout space and still receives touches.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0);

		// These need to included in a set
		AnimatorSet set = new AnimatorSet();
		if(listener!=null){
			set.addListener(listener);
		}
		
		set.play(objectAnimatorY).with(objectAnimator);
		// 800 + 400 gives 1200 ms in total, while the view rises 100 px.
		set.setDuration(daley+400);
		set.start();
	}


	
	/**
	* make a view blink once: fade almost out and back in over 600 ms
	*/
	
	public static void blink(View view){
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f, 1f);
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f, 1f);
		
		AnimatorSet set = new AnimatorSet();
		set.play(anim1).with(anim2);
		set.setDuration(600);
		set.start();
	
}
}

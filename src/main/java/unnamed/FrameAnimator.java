package unnamed;

import android.widget.ImageView;

public class FrameAnimator {

	/*
	 * State of the animation. It is set to STOPPED once a stop request takes
	 * effect.
	 */
	private static final int STOPPED = 4;
	private int state;

	private ImageView view;

	private int[] frames;

	private int frameDuration, currentFrame, lastFrame;

	private boolean looping, stopRequested;

	private AnimationListener listener;

	/**
	 * Scheduling starts here, so a listener set right after construction on the view's thread
	 * still gets onAnimationStart.
	 */
	public FrameAnimator(ImageView view, int frames[], int frameDuration,
			boolean looping) {
		this.view = view;
		this.frames = frames;
		this.frameDuration = frameDuration;
		lastFrame = frames.length - 1;
		this.looping = looping;

		// start the scheduling.
		scheduleFrame(0);
	}

	/**
	 * Call this method to request the animation to stop. The animation stops
	 * when its next frame is due, without showing that frame.
	 */
	public void requestStop() {
		// Nothing clears this flag, so a stop is final and takes effect only when the pending
		// frame runs.
		stopRequested = true;
	}

	/**
	 * Convenience method to post runnables to the view's message queue
	 * that set the frame at a delayed time.
	 * @param frame The frame to set at the specified time
	 */
	private void scheduleFrame(final int frame) {
		// Every frame, the first included, shows frameDuration ms after it is posted; with 5
		// frames at 100 ms, frame 4 appears at 500 ms.
		view.postDelayed(new Runnable() {

			@Override
			public void run() {
				/*
				 * if the animation should stop, do so.
				 */
				if (stopRequested) {
					if (stopRequested) {
						state = STOPPED;
						// Records the frame that was due but never shown.
						currentFrame = frame;
						if (listener != null) // notify listener
							listener.onAnimationStop();
					}
				} else {
					// Frame 0 is also rescheduled on every loop, so onAnimationStart fires again
					// right after each onAnimationRepeat.
					if (frame == 0 && listener != null) // the animation just
														// started.
						listener.onAnimationStart();

					// display it.
					view.setImageResource(frames[frame]);

					/*
					 * check if the animation is at its last frame. If it is,
					 * and it is set to loop, loop it. Otherwise, end it.
					 */
					if (frame == lastFrame) {
						if (looping) {
							if (listener != null)
								listener.onAnimationRepeat();

							// The looped frame 0 still waits a full frameDuration after the last
							// frame.
							scheduleFrame(0); // start looping.
						} else {
							if (listener != null) // notify listener of end.
								listener.onAnimationEnd();
						}
					}
					/*
					 * The animation is not at its end. Schedule its next frame
					 * to happen here.
					 */
					else
						scheduleFrame(frame + 1);
				}
			}
		}, frameDuration);
	}

	/**
	 * Call this to stop the animation. Same as calling {@code requestStop()}
	 */
	public void stop() {
		requestStop();
	}

	/**
	 * Set the listener
	 * @param listener the listener.
	 */
	public void setListener(AnimationListener listener) {
		this.listener = listener;
	}

	public interface AnimationListener {

		/**
		 * Called when the animation begins, which is exactly when the first
		 * frame is set.
		 */
		public void onAnimationStart();

		/**
		 * Called when the animation ends
		 */
		public void onAnimationEnd();

		/**
		 * Called when the animation stops
		 */
		public void onAnimationStop();

		/**
		 * Called when the animation repeats. Notice this doesn't happen if the
		 * animation is not looping.
		 */
		public void onAnimationRepeat();
	}
}
